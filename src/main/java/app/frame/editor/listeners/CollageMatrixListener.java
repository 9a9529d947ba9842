/*
 * When a decorate view reports a touch-up, copies the activity's collage matrix onto the touched
 * target, reaching the activity through a single holder.
 */
package app.frame.editor.listeners;

import android.graphics.Matrix;

import com.evrabex.photo.main.activity.CollageArtActivity;
import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

import app.text.library.MatrixTarget;

public class CollageMatrixListener implements DecorateView.OnTouchUpListener {
    public final CollageArtActivity.CollageMatrixHolder holder;

    public CollageMatrixListener(CollageArtActivity.CollageMatrixHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTouchUp(MatrixTarget target) {
        // A null matrix means no transform is applied to the target.
        Matrix matrix = holder.activity.getCollageMatrix();
        if (matrix != null) {
            target.applyTransform(matrix);
        }
    }
}
