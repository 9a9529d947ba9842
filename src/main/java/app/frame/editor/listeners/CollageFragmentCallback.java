/*
 * Handles the crop fragment's result for the collage by applying the chosen rectangle or
 * discarding it, and removes the fragment in both cases.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import com.evrabex.photo.main.activity.CollageArtActivity;

import app.crop.fragment.CropFragment;

public class CollageFragmentCallback implements CropFragment.CropListener {
    public final CollageArtActivity activity;

    public CollageFragmentCallback(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, at the cost of losing it on restore.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.cropFragment).commitAllowingStateLoss();

    }

    @Override
    public void onApply(int x, int y, int w, int h) {
        // The crop rectangle (x, y, width, height) is forwarded unchanged to the collage layout.
        activity.collageLayout.applyCrop(x, y, w, h);
        // The fragment's bitmap reference is dropped before the fragment is removed.
        activity.cropFragment.setBitmap((Bitmap) null);
        activity.getSupportFragmentManager().beginTransaction().remove(activity.cropFragment).commitAllowingStateLoss();
    }
}
