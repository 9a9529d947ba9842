package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.ShopActivity;

import app.blur.editor.StickerShopFragment;

/**
 * The shop's back button: closes the shop and returns its result.
 */
public class ShopDownloadCallback implements StickerShopFragment.ShopCloseListener {
    public final ShopActivity activity;

    public ShopDownloadCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        ShopActivity.closeShop(activity);
    }
}
