/*
 * On click, hands the brush view's source bitmap to the fragment's callback as the finished
 * result.
 */
package app.blur.editor;

import android.graphics.Bitmap;
import android.view.View;

public class SaveClickListener2 implements View.OnClickListener {
    private final BrushFragment fragment;

    public SaveClickListener2(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The source bitmap is passed as returned, with no copy made here.
        Bitmap bitmap = fragment.getBrushView().getSourceBitmap();
        fragment.getCallback().onBitmapReady(bitmap);
    }
}
