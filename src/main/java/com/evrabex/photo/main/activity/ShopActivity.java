/*
 * Hosts the sticker shop fragment full screen and reports the chosen or downloaded sticker to the
 * caller as an activity result. onDownloaded records the download and refreshes the fragment's
 * lists, while onItemEdit records the sticker and closes through finishWithResult. Both closing
 * paths call setResultData, which sets RESULT_OK only when a download finished or a sticker was
 * chosen. A plain back with neither leaves the caller's default result.
 */
package com.evrabex.photo.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import app.blur.editor.StickerShopFragment;
import app.editor.overlay.FragmentHelper;
import app.eraser.OnItemEditListener;
import app.eraser.StickerInfo;
import app.frame.editor.listeners.ShopDownloadCallback;

import photoinphoto.pipcamera.blurphoto.R;

public class ShopActivity extends AppCompatActivity implements OnItemEditListener {

    /**
     * Once true it stays true for this activity, even if another sticker is picked later;
     * stickerName holds the sort key of the last sticker handled.
     */
    public boolean downloadCompleted;
    public String stickerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shop);
        final int ids = R.id.fml_shop_fragment_container;
        boolean isFrameShop = false;
        if (getIntent() != null) {
            isFrameShop = getIntent().getBooleanExtra("is_frame_shop", false);
        }
        FragmentHelper.showShopFragment(this, ids, new ShopDownloadCallback(this));
    }

    @Override
    public void onItemEdit(StickerInfo sticker, int position) {
        stickerName = sticker.getSortKey();
        finishWithResult();
    }

    @Override
    public void onDownloaded(StickerInfo sticker, int position) {
        downloadCompleted = true;
        stickerName = sticker.getSortKey();
        StickerShopFragment stickerShopFragment = FragmentHelper.findShopFragment(this);
        if (stickerShopFragment != null) {
            // Refreshes the row in the section matching the sticker's tier, then marks it kind 2
            // before rebuilding the downloaded section.
            if (sticker.isPremium()) {
                stickerShopFragment.refreshPremiumItem(position);
            } else {
                stickerShopFragment.refreshFreeItem(position);
            }
            sticker.setKind(2);
            stickerShopFragment.refreshDownloadedSection();
        }
    }

    public final void finishWithResult() {
        StickerShopFragment stickerShopFragment = FragmentHelper.findShopFragment(this);
        if (stickerShopFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity state
            // has been saved.
            getSupportFragmentManager().beginTransaction().remove(stickerShopFragment).commitAllowingStateLoss();
        }
        setResultData();
        finish();
    }

    public static void closeShop(final ShopActivity activity) {
        activity.finishWithResult();
    }

    public final void setResultData() {
        // For example, picking sticker x with no download gives RESULT_OK with is_use_sticker x
        // and is_download_completed false; a null or empty name with no download sets no result.
        if ((downloadCompleted || (stickerName != null && !stickerName.equals("")))) {
            setResult(RESULT_OK, new Intent().putExtra("is_use_sticker", stickerName).putExtra("is_download_completed", downloadCompleted));
        }
    }

    @Override
    public void onBackPressed() {
        StickerShopFragment stickerShopFragment = FragmentHelper.findShopFragment(this);
        // Back closes the activity when the fragment is missing or hidden, or when its closeShop()
        // returns true; otherwise the fragment has handled it and the shop stays open.
        if (stickerShopFragment == null || (!stickerShopFragment.isVisible() || stickerShopFragment.closeShop())) {
            setResultData();
            super.onBackPressed();
        }
    }
}
