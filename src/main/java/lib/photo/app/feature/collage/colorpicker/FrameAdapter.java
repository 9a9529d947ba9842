/*
 * Parcelable creator for ColorListPicker.SavedState: each Parcel goes straight to the state's
 * Parcel constructor, and newArray gives a typed array of the requested size with its slots null.
 */
package lib.photo.app.feature.collage.colorpicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrabex.photo.main.collageFunction.colorpicker.ColorListPicker;

/**
 * Rebuilds a ColorListPicker's saved selection from a Parcel.
 */
public class FrameAdapter implements Parcelable.Creator<ColorListPicker.SavedState> {
    @Override
    public ColorListPicker.SavedState createFromParcel(Parcel in) {
        return new ColorListPicker.SavedState(in);
    }

    @Override
    public ColorListPicker.SavedState[] newArray(int size) {
        return new ColorListPicker.SavedState[size];
    }
}
