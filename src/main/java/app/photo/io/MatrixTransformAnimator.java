/*
 * Animates an image matrix from a fixed start matrix toward the start plus given offsets. Each
 * frame rebuilds the matrix from startMatrix, adds progress times each translation and scale
 * delta, and applies the result to the ScaleImage.
 */
package app.photo.io;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.evrabex.photo.main.velnevia.controls.ScaleImage;

public class MatrixTransformAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final float translateX;
    public final float translateY;
    public final float scaleX;
    public final float scaleY;
    public final ScaleImage image;
    public final Matrix startMatrix;
    public final Matrix matrix;
    public final float[] values;

    public MatrixTransformAnimator(ScaleImage image, Matrix startMatrix, float translateX, float translateY,
                                   float scaleX, float scaleY) {
        this.image = image;
        this.startMatrix = startMatrix;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // This copy is overwritten on the first frame. The matrix and values array are reused so
        // that frames allocate nothing.
        this.matrix = new Matrix(image.getImageMatrix());
        this.values = new float[9];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does. Progress 0 gives
        // the start matrix, and progress 1 gives the start plus the full deltas.
        float progress = (Float)animation.getAnimatedValue();
        // Resetting from startMatrix each frame stops the deltas from piling up. With a start
        // scale of 1, a scaleX of 0.5 and progress 0.4, MSCALE_X is 1.2, and a translateX of 100
        // adds 40 to MTRANS_X.
        matrix.set(startMatrix);
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X] + progress * translateX;
        values[Matrix.MTRANS_Y] = values[Matrix.MTRANS_Y] + progress * translateY;
        values[Matrix.MSCALE_X] = values[Matrix.MSCALE_X] + progress * scaleX;
        values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_Y] + progress * scaleY;
        matrix.setValues(values);
        image.setImageMatrix(matrix);
    }
}
