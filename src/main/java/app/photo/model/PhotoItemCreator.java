/*
 * Rebuilds PhotoItem instances through the Parcel constructor and supplies typed arrays for
 * Android's Parcelable machinery.
 */
package app.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

final public class PhotoItemCreator implements Parcelable.Creator<PhotoItem> {
    @Override
    public PhotoItem[] newArray( int size )
    {
        return new PhotoItem[ size ];
    }

    @Override
    public PhotoItem createFromParcel( Parcel source ) {
        return new PhotoItem( source );
    }

}
