/*
 * When a decorate view reports a touch-up on the frame editor, applies the activity's decorate
 * matrix to the touched target.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

import app.text.library.MatrixTarget;

public class FrameDecorateListener implements DecorateView.OnTouchUpListener {
    public final FrameEditorActivity.FrameDecorateHolder holder;

    public FrameDecorateListener(FrameEditorActivity.FrameDecorateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTouchUp(MatrixTarget target) {
        // Unlike the collage listeners, there is no null check here; the matrix is passed on as
        // returned.
        target.applyTransform(holder.activity.getDecorateMatrix());
    }
}
