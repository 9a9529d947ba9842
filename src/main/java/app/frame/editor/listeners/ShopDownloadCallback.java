package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.ShopActivity;

import app.blur.editor.StickerShopFragment;

/**
 * Closes the shop once the shop fragment reports it is ready.
 */
public class ShopDownloadCallback implements StickerShopFragment.ShopCloseListener {
    public final ShopActivity activity;

    public ShopDownloadCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShopReady() {
        activity.closeShop();
    }
}
