package app.text.library;

import android.graphics.Matrix;

/**
 * Data of a decorated view that is moved through a transformation matrix.
 */
public abstract class MatrixTarget {

    /**
     * The matrix the view draws the data through.
     */
    public abstract TransformMatrix getMatrix();

    /**
     * In TextData this stays null until applyTransform has run.
     */
    public abstract TransformMatrix getInverseMatrix();

    /**
     * Called with the matrix of the view's canvas when a touch ends.
     */
    public abstract void applyTransform(Matrix matrix);
}
