/*
 * Parcelable creator behind StickerData.CREATOR: it rebuilds a StickerData through its Parcel
 * constructor and sizes arrays as asked.
 */
package app.eraser;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoneOptionAdapter implements Parcelable.Creator <StickerData > {

    @Override
    public StickerData createFromParcel(Parcel parcel) {
        return new StickerData(parcel);
    }

    @Override
    public StickerData[] newArray(int size) {
        return new StickerData[size];
    }
}
