/*
 * On click, asks the StickerShopFragment's closeListener to close, if one is set; with no listener
 * set, the click does nothing.
 */
package app.blur.editor;

import android.view.View;

public class ClearSearchClickListener implements View.OnClickListener {
    public final StickerShopFragment searchFragment;

    public ClearSearchClickListener(StickerShopFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        if (searchFragment.closeListener != null) {
            searchFragment.closeListener.onClose();
        }
    }
}
