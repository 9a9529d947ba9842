package app.blur.editor;

import frame.editor.adapters.FilterAdapter;
import app.editor.overlay.OverlayConfig;

public class OverlaySelectListener implements FilterAdapter.OnSelectListener {

    public final EffectFragment fragment;

    public OverlaySelectListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    /**
     * Same gating as texture selection, but checked against overlayAdapter.maxIndex.
     */
    @Override
    public void onSelected(int position) {
        if (!OverlayConfig.disabled) {
            if (position > fragment.overlayAdapter.maxIndex) {
                fragment.notifyFinished();
                return;
            }

        }
        fragment.syncSelections();
    }

}
