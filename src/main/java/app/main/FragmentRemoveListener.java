/*
 * When the sticker shop reports that it has closed, looks up the shop fragment in the owner's
 * activity and removes it.
 */
package app.main;

import app.blur.editor.StickerShopFragment;

import app.editor.overlay.FragmentHelper;

public class FragmentRemoveListener implements StickerShopFragment.ShopCloseListener {

    public final StickerShopCloseListener owner;
    public FragmentRemoveListener(StickerShopCloseListener stickerShopCloseListener) {
        this.owner = stickerShopCloseListener;
    }

    @Override
    public void onClose() {
        StickerShopFragment shopFragment = FragmentHelper.findShopFragment(owner.activity);
        if (shopFragment != null) {
            // commitAllowingStateLoss lets the removal proceed even after the activity's state has
            // been saved; a null lookup leaves nothing to remove.
            owner.activity.getSupportFragmentManager().beginTransaction().remove(shopFragment)
                    .commitAllowingStateLoss();
        }
    }
}
