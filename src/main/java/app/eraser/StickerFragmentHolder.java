/*
 * Finds the sticker frame fragment by its tag, hides it and keeps the reference, so
 * closeStickerIfVisible can later refresh it while it is showing. It also builds the
 * bring-to-front callback for a container.
 */
package app.eraser;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import app.blur.editor.StickerFrameFragment;
import app.text.library.StickerListeners.FrontListener;

public class StickerFragmentHolder {
    public StickerFrameFragment stickerFragment;

    public void hideStickerFragment(FragmentActivity fragmentActivity, ViewGroup viewGroup) {
        if (fragmentActivity != null && viewGroup != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // Overwritten on every call with non-null arguments, including with null when no
            // fragment has the tag, which makes closeStickerIfVisible return false.
            stickerFragment = (StickerFrameFragment) supportFragmentManager
                    .findFragmentByTag("myStickerFragmentTag");
            if (stickerFragment != null) {
                supportFragmentManager.beginTransaction()
                        .hide(stickerFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    public boolean closeStickerIfVisible() {
        if (stickerFragment == null || !stickerFragment.isVisible()) {
            return false;
        }
        stickerFragment.onRefresh();
        return true;
    }

    public static FrontListener createFrontCallback(ViewGroup container) {
        return new ViewFrontCallback(container);
    }
}
