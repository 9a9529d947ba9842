/*
 * Hands a bitmap delivered through BitmapCallback to PhotoTransformController.placeBitmapInSlot,
 * always with slot code 2 and the index given to the constructor.
 */
package app.editor;

import android.graphics.Bitmap;

import app.callback.BitmapCallback;

public class ApplyBitmapToPanelCallback implements BitmapCallback {
    public final PhotoTransformController editor;
    public final int index;

    public ApplyBitmapToPanelCallback(PhotoTransformController editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // This callback differs from ApplyBitmapToOverlayCallback only by passing slot code 2 here
        // instead of 3.
        PhotoTransformController.placeBitmapInSlot(editor, 2, bitmap, index);
    }
}
