/*
 * Lets a Matrix travel in a Parcel or through Java serialization by flattening it to its nine
 * values with getValues and rebuilding it with setValues. Parcels are written by writeToParcel and
 * read back by CREATOR, while serialization goes through the private writeObject and readObject
 * hooks.
 */
package app.text.library;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Matrix that can be put into a Parcel or a Bundle; both forms carry its nine values.
 */
public class TransformMatrix extends Matrix implements Parcelable, Serializable {

    /**
     * Android finds this field by the name CREATOR when it unparcels the class.
     */
    public static final Creator<TransformMatrix> CREATOR = new MatrixCreator();

    public TransformMatrix() {
    }

    public TransformMatrix(Matrix source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        float[] values = new float[9];
        getValues(values);
        parcel.writeFloatArray(values);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        float[] values = new float[9];
        getValues(values);
        out.writeObject(values);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Matrix is not Serializable, so its no-arg constructor runs first and gives an identity
        // matrix, which setValues then overwrites.
        setValues((float[]) in.readObject());
    }

    public static final class MatrixCreator implements Creator<TransformMatrix> {
        @Override
        public TransformMatrix createFromParcel(Parcel parcel) {
            TransformMatrix matrix = new TransformMatrix();
            // createFloatArray reads the length and values in the order writeFloatArray wrote
            // them.
            matrix.setValues(parcel.createFloatArray());
            return matrix;
        }

        @Override
        public TransformMatrix[] newArray(int size) {
            return new TransformMatrix[size];
        }
    }
}
