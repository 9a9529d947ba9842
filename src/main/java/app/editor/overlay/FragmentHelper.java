/*
 * Shows or looks up the editor's fragments by fixed tags. Each show method searches the activity's
 * support FragmentManager for its tag, adds a new instance into the given container if none
 * exists, and otherwise just shows the existing one; each find method uses the same tag, so the
 * strings must stay in step. Every transaction is committed with commitAllowingStateLoss, so it
 * can run after the activity saved its state, at the cost of the change being dropped if that
 * state is later restored.
 */
package app.editor.overlay;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.blur.editor.BuyPremiumDialog;
import app.blur.editor.PreviewThumbnailFragment;
import app.blur.editor.StickerShopFragment;
import app.gallery.grid.GalleryFragment;
import app.eraser.StickerInfo;

import java.util.List;

public class FragmentHelper {

    /**
     * Wraps the activity and fragment in a GalleryCallbackImpl, which hides that fragment and
     * opens the collage screen.
     */
    public static GalleryFragment.GalleryFragmentListener createGalleryCallback(final FragmentActivity activity,
                                                                                final GalleryFragment galleryFragment,
                                                                                boolean opensFromCollage) {
        return new GalleryCallbackImpl(activity, galleryFragment);
    }

    public static GalleryFragment showGalleryFragment(final FragmentActivity activity,
                                                      int fragmentContainer,
                                                      boolean opensFromCollage) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The tag is the identity of the single gallery instance; findGalleryFragment relies on
        // this exact string.
        GalleryFragment fragment = (GalleryFragment) manager.findFragmentByTag("GalleryFragmentTag");
        if(fragment == null) {
            fragment = new GalleryFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragmentContainer, fragment, "GalleryFragmentTag");
            transaction.commitAllowingStateLoss();
            // The listener is set only on a newly created fragment; a fragment found by tag keeps
            // whatever listener it already had.
            fragment.setListener(createGalleryCallback(activity, fragment, opensFromCollage));
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(fragment)
                    .commitAllowingStateLoss();
        }

        return fragment;
    }

    public static PreviewThumbnailFragment showPreviewThumbnailFragment(final FragmentActivity activity,
                                                                        int fragmentContainer,
                                                                        List<StickerInfo> items,
                                                                        int url_type,
                                                                        boolean isCollage) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // url_type, isCollage and items reach only a newly created fragment; an existing one is
        // shown with its earlier items and arguments.
        PreviewThumbnailFragment fragment = (PreviewThumbnailFragment) manager.findFragmentByTag("PreviewThumbnailFragmentTag");
        FragmentTransaction transaction;
        if(fragment == null) {
            fragment = PreviewThumbnailFragment.newInstance(url_type, isCollage);
            fragment.setItems(items);
            transaction = manager.beginTransaction().add(fragmentContainer, fragment, "PreviewThumbnailFragmentTag");
        } else {
            transaction = manager.beginTransaction().show(fragment);
        }
        // One commit serves both branches, since each path only builds its transaction.
        transaction.commitAllowingStateLoss();

        return fragment;
    }

    /**
     * Returns null when nothing is attached under the tag; the cast assumes only BuyPremiumDialog
     * uses it.
     */
    public static BuyPremiumDialog findBuyPremiumDialog(final FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        return(BuyPremiumDialog)  manager.findFragmentByTag("BuyPremiumDialogFragment");
    }

    public static BuyPremiumDialog showBuyPremiumDialog(final FragmentActivity activity,
                                                        int fragmentContainer,
                                                        boolean fromCollage,
                                                        BuyPremiumDialog.DismissListener dismissLstener) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // As with the other helpers, an existing dialog is only shown again and the passed dismiss
        // listener is not attached to it.
        BuyPremiumDialog fragment = (BuyPremiumDialog) manager.findFragmentByTag("BuyPremiumDialogFragment");
        if(fragment == null) {
            fragment = BuyPremiumDialog.newInstance(fromCollage);
            fragment.setDismissListener(dismissLstener);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragmentContainer, fragment, "BuyPremiumDialogFragment");
            transaction.commitAllowingStateLoss();
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(fragment)
                    .commitAllowingStateLoss();
        }

        return fragment;
    }

    public static StickerShopFragment showShopFragment(final FragmentActivity activity,
                                                       int fragmentContainer,
                                                       final StickerShopFragment.ShopCloseListener closeListener) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The close listener likewise goes only to a new shop fragment.
        StickerShopFragment fragment = (StickerShopFragment) manager.findFragmentByTag("ShopFragmentTag");
        if(fragment == null) {
            fragment = new StickerShopFragment();
            fragment.setCloseListener(closeListener);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragmentContainer, fragment, "ShopFragmentTag");
            transaction.commitAllowingStateLoss();
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(fragment)
                    .commitAllowingStateLoss();
        }

        return fragment;
    }

    /**
     * Returns null if no gallery fragment was added or its add transaction has not run yet, since
     * commits are carried out asynchronously.
     */
    public static GalleryFragment findGalleryFragment(final FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        return(GalleryFragment)  manager.findFragmentByTag("GalleryFragmentTag");
    }

    public static PreviewThumbnailFragment findPreviewThumbnailFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        return(PreviewThumbnailFragment)  manager.findFragmentByTag("PreviewThumbnailFragmentTag");
    }

    public static StickerShopFragment findShopFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        return (StickerShopFragment) manager.findFragmentByTag("ShopFragmentTag");
    }

}
