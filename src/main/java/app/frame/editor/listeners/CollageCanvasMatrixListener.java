/*
 * When a decorate view reports a touch-up, copies the activity's collage matrix onto the touched
 * target. It reaches the activity through two nested holders.
 */
package app.frame.editor.listeners;

import android.graphics.Matrix;

import com.evrabex.photo.main.activity.CollageArtActivity;
import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

import app.text.library.MatrixTarget;

public class CollageCanvasMatrixListener implements DecorateView.OnTouchUpListener {
    public final CollageArtActivity.CollageTransformHolder.CollageTransformItem holder;

    public CollageCanvasMatrixListener(CollageArtActivity.CollageTransformHolder.CollageTransformItem holder) {
        this.holder = holder;
    }

    @Override
    public void onTouchUp(MatrixTarget target) {
        // If the activity has no collage matrix, the target is left with its current transform.
        Matrix matrix = holder.holder.activity.getCollageMatrix();
        if (matrix != null) {
            target.applyTransform(matrix);
        }
    }
}
