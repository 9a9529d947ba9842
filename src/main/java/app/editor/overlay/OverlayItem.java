package app.editor.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the editable state of one placed overlay (position, flip, strength, color, pattern and
 * texture indexes, opacity, mode, scale, rotation, flags) and carries it between components
 * through Parcelable or Serializable. New items take a process-wide increasing id from idCounter,
 * while copies and unparceled items keep the id they were given, so two objects can share an
 * itemId.
 */
public class OverlayItem implements Serializable, Parcelable {
    /**
     * Static, so it is neither serialized nor parceled, and ids restart from 0 in a new process.
     */
    public static AtomicInteger idCounter = new AtomicInteger(); // first id will be 0.

    public int itemId;
    public int posX;
    public int posY;
    public int flipMode;
    public int strength;
    public int colorIndex;
    public int patternIndex;
    public int textureIndex;
    public int mode = 0;
    public float scale = 0f;
    public float rotation = 0f;
    public int flags = 0;

    public float opacity = 0f;

    public OverlayItem() {
        // reset() leaves flags and itemId alone, so they are set here; getAndIncrement hands out
        // 0, 1, 2 in creation order.
        reset();

        itemId = idCounter.getAndIncrement();
        flags = 0;
    }

    public OverlayItem(OverlayItem overlay) {
        copyFrom(overlay);
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isSameAs(final OverlayItem other) {
        return false;
    }

    public void reset() {
        posX = 0;
        posY = 0;
        flipMode = 0;
        // Strength returns to 50 while every other field returns to zero.
        strength = 50;
        colorIndex = 0;
        patternIndex = 0;
        textureIndex = 0;
        opacity = 0f;
        mode = 0;
        scale = 0f;
        rotation = 0f;
    }

    public void copyFrom(final OverlayItem other) {
        posX = other.posX;
        flipMode = other.flipMode;
        posY = other.posY;
        strength = other.strength;
        colorIndex = other.colorIndex;
        patternIndex = other.patternIndex;
        textureIndex = other.textureIndex;
        opacity = other.opacity;
        mode = other.mode;
        scale = other.scale;
        rotation = other.rotation;
        flags = other.flags;
        itemId = other.itemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the read order in the Parcel constructor exactly, ints and floats
        // alike; the parameter named flags shadows the field, hence this.flags.
        out.writeInt(posX);
        out.writeInt(posY);
        out.writeInt(flipMode);
        out.writeInt(strength);
        out.writeInt(colorIndex);
        out.writeInt(patternIndex);
        out.writeInt(textureIndex);
        out.writeInt(this.flags);
        out.writeFloat(opacity);
        out.writeInt(mode);
        out.writeFloat(scale);
        out.writeFloat(rotation);
        out.writeInt(itemId);

    }

    /**
     * Android looks up this static CREATOR field to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<OverlayItem> CREATOR = new OverlayItemCreator();

    public OverlayItem(Parcel in) {
        posX = in.readInt();
        posY = in.readInt();
        flipMode = in.readInt();
        strength = in.readInt();
        colorIndex = in.readInt();
        patternIndex = in.readInt();
        textureIndex = in.readInt();
        flags = in.readInt();
        opacity = in.readFloat();
        mode = in.readInt();
        scale = in.readFloat();
        rotation = in.readFloat();
        itemId = in.readInt();
    }

    static class OverlayItemCreator implements android.os.Parcelable.Creator<OverlayItem> {

        public OverlayItemCreator() {
        }

        @Override
        public OverlayItem createFromParcel(Parcel source) {
            return new OverlayItem(source);
        }

        @Override
        public OverlayItem[] newArray(int size) {
            return new OverlayItem[size];
        }

    }
}
