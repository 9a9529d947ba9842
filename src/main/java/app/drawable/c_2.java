/*
 * Reads and writes values through an Android Parcel, grouping them into keyed entries that each
 * start with a length int and a key int. A writer opens an entry with b(key) and then writes
 * values with the typed methods. The entry's length is patched in when the next entry opens or
 * when a() is called. A reader calls a(key), which walks forward from g entry by entry using the
 * stored lengths and leaves the parcel just past the matching key. b() returns a nested instance
 * over the same parcel, bounded by the entry last found.
 */
package app.drawable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class c_2 extends b_2 {

    public final Parcel b;

    public final int c;

    public final int d;

    /**
     * Start of the next entry to read; it begins at c and moves forward by each entry's length in
     * d(int).
     */
    public int g = 0;

    /**
     * Maps each key to the parcel position of that entry's length placeholder; b(int) fills it and
     * a() reads it.
     */
    public final SparseIntArray a = new SparseIntArray();

    /**
     * Key of the entry being written; -1 means none is open, so the first b(int) call patches
     * nothing.
     */
    public int f = -1;

    public final String e;

    public c_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    public c_2(Parcel parcel, int offset, int limit, String prefix) {
        this.b = parcel;
        this.c = offset;
        this.d = limit;
        g = c;
        this.e = prefix;
    }

    @Override
    public void c(int value) {
        b.writeInt(value);
    }

    @Override
    public void a(Parcelable value) {
        b.writeParcelable(value, 0);
    }

    @Override
    public void a(String value) {
        b.writeString(value);
    }

    @Override
    public void a(byte[] bytes) {
        // Null is written as length -1, which d() reads back as null.
        if (bytes != null) {
            b.writeInt(bytes.length);
            b.writeByteArray(bytes);
        }
        else {
            b.writeInt(-1);
        }
    }

    // Each entry starts with a length placeholder followed by its key.
    @Override
    public void b(int key) {
        a();
        f = key;
        a.put(key, b.dataPosition());
        c(0);
        c(key);
    }

    // Writes the final length of the currently open entry into its placeholder.
    @Override
    public void a() {
        int key = f;
        if (key >= 0) {
            int position = a.get(key);
            int currentPosition = b.dataPosition();
            b.setDataPosition(position);
            // The length includes the placeholder and key ints: an entry opened at 100 with one
            // int value ends at 112, so 12 is stored.
            b.writeInt(currentPosition - position);
            b.setDataPosition(currentPosition);
        }
    }

    @Override
    public int e() {
        return b.readInt();
    }

    @Override
    public byte[] d() {
        int length = b.readInt();
        if (length < 0) {
            return null;
        }
        byte[] result = new byte[length];
        b.readByteArray(result);
        return result;
    }

    @Override
    public String g() {
        return b.readString();
    }

    @Override
    public <T extends Parcelable> T f() {
        return b.readParcelable(c_2.class.getClassLoader());
    }

    @Override
    public boolean a(int key) {
        int position = d(key);
        if (position == -1) {
            return false;
        }
        b.setDataPosition(position);
        return true;
    }

    @Override
    public b_2 b() {
        // The child starts at the current position and stops at the end of the entry last found by
        // d(int), or at this reader's limit if none has been found yet.
        return new c_2(
            b,
            b.dataPosition(),
            g == c ? d : g,
            e + "  "
        );
    }

    // Skips entry by entry until the requested key is found.
    public final int d(int key) {
        while (g < d) {
            b.setDataPosition(g);
            int length = b.readInt();
            int currentKey = b.readInt();
            // g moves past the whole entry before the key is compared, so a later search starts at
            // the next entry.
            g += length;

            if (currentKey == key) {
                // Returns the position just after the key int, which is the entry's first value,
                // for example 108 for an entry that starts at 100.
                return b.dataPosition();
            }
        }
        return -1;
    }
}
