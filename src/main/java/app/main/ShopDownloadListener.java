/*
 * When the premium dialog is dismissed, calls StoragePermissions.withWriteStorage on the owner's
 * activity with 409 and 1, the same call ShopOpenCloseListener otherwise makes directly.
 */
package app.main;

import app.blur.editor.BuyPremiumDialog;

public class ShopDownloadListener implements BuyPremiumDialog.DismissListener {

    public final ShopOpenCloseListener owner;

    public ShopDownloadListener(ShopOpenCloseListener shopOpenCloseListener) {
        owner = shopOpenCloseListener;
    }

    @Override
    public void onDismiss() {
        StoragePermissions.withWriteStorage(owner.activity, 409, 1);
    }
}
