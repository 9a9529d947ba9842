/*
 * Sets one entry of the image matrix to the animated value each frame. It reads the image's
 * current matrix first, so other entries changed in the meantime are kept.
 */
package app.photo.io;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.evrabex.photo.main.velnevia.controls.ScaleImage;

public class ScaleIndexAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final ScaleImage image;
    public Matrix matrix;
    public final float[] values;

    public ScaleIndexAnimator(ScaleImage image, int index) {
        this.image = image;
        this.index = index;
        this.matrix = new Matrix();
        this.values = new float[9];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        matrix.set(image.getImageMatrix());
        matrix.getValues(values);
        // index must be from 0 to 8. With Matrix.MSCALE_X and a value of 1.5, the horizontal scale
        // becomes 1.5 and the translation stays as it was.
        values[index] = (Float)animation.getAnimatedValue();
        matrix.setValues(values);
        image.setImageMatrix(matrix);
    }
}
