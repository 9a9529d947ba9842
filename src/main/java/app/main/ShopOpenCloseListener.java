/*
 * On close, either goes straight to StoragePermissions.withWriteStorage or first shows the
 * buy-premium dialog in the sticker shop container. The flag from AppPrefs.getDeviceIdFlag decides
 * which path runs, and dismissing the dialog makes the same storage call through
 * ShopDownloadListener.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.editor.overlay.AppPrefs;

import app.editor.overlay.FragmentHelper;

import app.ads.CloseListener;

import photoinphoto.pipcamera.blurphoto.R;

public class ShopOpenCloseListener implements CloseListener {

    public final MainActivity activity;

    public ShopOpenCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        if (AppPrefs.getDeviceIdFlag(activity)) {
            StoragePermissions.withWriteStorage(activity, 409, 1);
        } else {
            FragmentHelper.showBuyPremiumDialog(activity,  R.id.fml_main_sticker_shop_fragment, true, new ShopDownloadListener(this));
        }
    }
}
