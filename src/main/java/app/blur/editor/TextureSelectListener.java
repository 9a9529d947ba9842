package app.blur.editor;

import frame.editor.adapters.FilterAdapter;
import app.editor.overlay.OverlayConfig;

public class TextureSelectListener implements FilterAdapter.ItemClickListener {

    public final EffectFragment fragment;

    public TextureSelectListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    /**
     * When overlays are enabled, a position beyond textureAdapter.premiumStartIndex ends the flow through
     * notifyFinished and skips the selection sync.
     */
    @Override
    public void onItemClicked(int position) {
        if (!OverlayConfig.disabled) {
            if (position > fragment.textureAdapter.premiumStartIndex) {
                fragment.notifyFinished();
                return;
            }

        }
        fragment.syncSelections();
    }
}
