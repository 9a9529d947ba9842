/*
 * Pushes each bitmap the effect child reports into the owning FilterFragment. Each one is shown in
 * its image view and kept as its sourceBitmap, which the apply button later hands to the apply
 * listener. Ready and updated images are handled the same way.
 */
package app.blur.editor;

import android.graphics.Bitmap;

public class BitmapUpdateListener implements EffectFragment.ImageListener {

    public final FilterFragment owner;

    public BitmapUpdateListener(FilterFragment applyFilterFragment) {
        this.owner = applyFilterFragment;
    }

    @Override
    public void onImageReady(Bitmap image) {
        owner.imageView.setImageBitmap(image);
        owner.sourceBitmap = image;
    }

    @Override
    public void onImageUpdated(Bitmap image) {
        owner.imageView.setImageBitmap(image);
        owner.sourceBitmap = image;
    }
}
