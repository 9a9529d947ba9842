/*
 * Holds one photo entry and makes it Parcelable through type, name, timestamp, selected, size and
 * position. activity and label are not parcelled, so an item rebuilt from a Parcel has a null
 * activity and a null label.
 */
package app.photo.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.editor.overlay.ThumbnailLoader;

public class PhotoItem implements android.os.Parcelable
{
    public int type;
    public String name;
    public long timestamp;
    public boolean selected;
    public Activity activity;
    public int position = 0;
    public String label;
    public int size;


    public static final Parcelable.Creator<PhotoItem> CREATOR = new PhotoItemCreator();

    public PhotoItem( Activity c, int size, String label )
    {
        activity = c;
        this.size = size;
        this.label = label;
    }

    public PhotoItem( Activity c, String name, int type, boolean selected, long timestamp, int size )
    {
        this.name = name;
        this.selected = selected;
        this.type = type;
        activity = c;
        this.timestamp = timestamp;
        this.size = size;
    }

    public PhotoItem( Parcel parcel )
    {
        type = parcel.readInt();
        name = parcel.readString();
        timestamp = parcel.readLong();
        // selected is stored as a byte: 1 for true, 0 for false.
        selected = parcel.readByte() != 0;
        size = parcel.readInt();
        position = parcel.readInt();
    }

    public int getType()
    {
        return type;
    }

    public void setPosition( final int position )
    {
        this.position = position;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Passes activity, timestamp and size to ThumbnailLoader. activity is null for an item rebuilt
     * from a Parcel.
     */
    public Bitmap loadThumbnail()
    {
        return ThumbnailLoader.loadThumbnail( activity, timestamp, size );
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public int getPosition()
    {
        return position;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags )
    {
        // Same order as the Parcel constructor reads
        dest.writeInt( type );
        dest.writeString( name );
        dest.writeLong( timestamp );
        dest.writeByte( (byte) ( selected ? 1 : 0 ) );
        dest.writeInt( size );
        dest.writeInt( position );
    }
}
