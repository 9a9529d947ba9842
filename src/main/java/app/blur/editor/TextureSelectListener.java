package app.blur.editor;

import frame.editor.adapters.FilterAdapter;
import app.editor.overlay.OverlayConfig;

public class TextureSelectListener implements FilterAdapter.OnSelectListener {

    public final EffectFragment fragment;

    public TextureSelectListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    /**
     * When overlays are enabled, a position beyond textureAdapter.maxIndex ends the flow through
     * notifyFinished and skips the selection sync.
     */
    @Override
    public void onSelected(int position) {
        if (!OverlayConfig.disabled) {
            if (position > fragment.textureAdapter.maxIndex) {
                fragment.notifyFinished();
                return;
            }

        }
        fragment.syncSelections();
    }
}
