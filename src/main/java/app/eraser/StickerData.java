/*
 * Holds a placed sticker's transform, offsets, mode and name, and travels between components as a
 * Parcelable via NoneOptionAdapter. As a MatrixTarget it exposes matrix and an inverseMatrix that
 * applyTransform recomputes. The String and int constructors start matrix as identity and leave
 * inverseMatrix null until applyTransform runs.
 */
package app.eraser;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.text.library.MatrixTarget;
import app.text.library.TransformMatrix;

public class StickerData extends MatrixTarget implements Serializable,Parcelable {

    public static final Creator<StickerData> CREATOR = new NoneOptionAdapter();

    public TransformMatrix matrix;
    public TransformMatrix inverseMatrix;
    public String name;
    public String label;

    public float offsetX, offsetY;

    public int mode;

    public StickerData(String stickerName) {
        matrix = new TransformMatrix();
        matrix.reset();
        name = stickerName;
    }

    public StickerData(int kind) {
        matrix = new TransformMatrix();
        matrix.reset();
        mode = kind;
    }

    public StickerData(int kind, String label) {
        matrix = new TransformMatrix();
        matrix.reset();
        mode = kind;
        this.label = label;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change on one side needs
     * the same change on the other. label is not parcelled, so it comes back null.
     */
    public StickerData(Parcel in) {
        offsetX = in.readFloat();
        offsetY = in.readFloat();
        matrix = in.readParcelable(TransformMatrix.class.getClassLoader());
        inverseMatrix = in.readParcelable(TransformMatrix.class.getClassLoader());
        mode = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
        parcel.writeParcelable(matrix, flags);
        parcel.writeParcelable(inverseMatrix, flags);
        parcel.writeInt(mode);
        parcel.writeString(name);
    }

    /**
     * Copies transform, offsets and mode, building new TransformMatrix objects from the source's;
     * name and label keep their current values, and null source matrices leave the existing ones
     * in place.
     */
    public void copyFrom(StickerData source) {
        if (source.matrix != null)
            matrix = new TransformMatrix(source.matrix);
        if (source.inverseMatrix != null)
            inverseMatrix = new TransformMatrix(source.inverseMatrix);
        offsetX = source.offsetX;
        offsetY = source.offsetY;
        mode = source.mode;

    }

    @Override
    public TransformMatrix getMatrix() {
        return matrix;
    }

    /**
     * The stored result maps a point through matrix first and then through the inverse of
     * transformMatrix. A null argument leaves inverseMatrix unchanged.
     */
    @Override
    public void applyTransform(Matrix transformMatrix) {
        if (transformMatrix != null) {
            TransformMatrix newInverse = new TransformMatrix();
            transformMatrix.invert(newInverse);
            TransformMatrix temp = new TransformMatrix();
            temp.set(matrix);
            newInverse.preConcat(temp);
            inverseMatrix = newInverse;
        }

    }

    @Override
    public TransformMatrix getInverseMatrix() {
        return inverseMatrix;
    }

    public String getName() {
        return  name;
    }

    public String getLabel() {
        return  label;
    }
}
