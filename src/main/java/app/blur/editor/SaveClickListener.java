/*
 * On save, takes the paint view's original bitmap and hands it to the fragment's callback as the
 * applied result; the callback is not checked for null, so it must be set.
 */
package app.blur.editor;

import android.graphics.Bitmap;
import android.view.View;

import app.brush.view.MaskPaintView;

public class SaveClickListener implements View.OnClickListener {
    public final BlurFragment fragment;

    public SaveClickListener(BlurFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MaskPaintView mPaintView = BlurFragment.getBlurView(fragment);
        Bitmap bmResult = mPaintView.getOriginalBitmap();
        BlurFragment.getCallback(fragment).onApply(bmResult);
    }
}
