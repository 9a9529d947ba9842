/*
 * On close, shows the shop fragment in fml_main_sticker_shop_fragment and passes it a
 * FragmentRemoveListener, which reaches back through this object's activity to remove the
 * fragment.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.editor.overlay.FragmentHelper;

import app.ads.CloseListener;

import photoinphoto.pipcamera.blurphoto.R;

public class StickerShopCloseListener implements CloseListener {

    public final MainActivity activity;

    public StickerShopCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        FragmentHelper.showShopFragment(activity, R.id.fml_main_sticker_shop_fragment, new FragmentRemoveListener(this));
    }

}
