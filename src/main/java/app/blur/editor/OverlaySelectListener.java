/*
 * Handles taps in the overlay list. While OverlayConfig.disabled is false, a position beyond
 * overlayAdapter.premiumStartIndex calls notifyFinished and stops. Every other tap syncs the
 * fragment's selections.
 */
package app.blur.editor;

import frame.editor.adapters.FilterAdapter;
import app.editor.overlay.OverlayConfig;

public class OverlaySelectListener implements FilterAdapter.ItemClickListener {

    public final EffectFragment fragment;

    public OverlaySelectListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    /**
     * Same gating as texture selection, but checked against overlayAdapter.premiumStartIndex.
     */
    @Override
    public void onItemClicked(int position) {
        if (!OverlayConfig.disabled) {
            // The comparison is strict: with premiumStartIndex 5, position 5 still syncs and
            // position 6 finishes.
            if (position > fragment.overlayAdapter.premiumStartIndex) {
                fragment.notifyFinished();
                return;
            }

        }
        fragment.syncSelections();
    }

}
