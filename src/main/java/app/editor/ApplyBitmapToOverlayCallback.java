/*
 * Forwards a bitmap delivered through BitmapCallback to
 * PhotoTransformController.placeBitmapInSlot, always with slot code 3 and the index fixed when the
 * callback was built.
 */
package app.editor;

import android.graphics.Bitmap;

import app.callback.BitmapCallback;

public class ApplyBitmapToOverlayCallback implements BitmapCallback {
    public final PhotoTransformController editor;
    public final int index;

    public ApplyBitmapToOverlayCallback(PhotoTransformController editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The slot code 3 is the only thing that separates this callback from
        // ApplyBitmapToPanelCallback.
        PhotoTransformController.placeBitmapInSlot(editor, 3, bitmap, index);
    }
}
