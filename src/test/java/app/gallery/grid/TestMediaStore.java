/*
 * Stands in as the MediaStore content provider: install registers it under the MediaStore
 * authority and empties its two static lists, and each addPhoto appends one row and one file at
 * the same index. query ignores the URI, selection and sort order and returns every added photo in
 * the order added, filling only the path, id, album and orientation columns that are asked for.
 * openFile opens the file whose id matches the URI's last segment, read-only. Ids start at 10 and
 * go up by one for each photo.
 */
package app.gallery.grid;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's photos for the tests: a MediaStore provider over PNG files that a test adds, newest
 * first.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Each row is {id, album, orientation} and lines up by index with files; both lists are
     * static, so the provider instance and the test see the same data.
     */
    static final List<Object[]> rows = new ArrayList<>();
    static final List<File> files = new ArrayList<>();

    /**
     * Registers the provider with no photos.
     */
    public static void install() {
        // Because the lists are static, clearing them keeps photos from an earlier test out of
        // this one.
        rows.clear();
        files.clear();
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Adds a photo of one colour to album; returns its MediaStore id.
     */
    public static long addPhoto(String album, int width, int height, int color, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return addPhoto(album, bitmap, orientation);
    }

    public static long addPhoto(String album, Bitmap bitmap, int orientation) throws Exception {
        // The file is named after the id it is about to get, rows.size() + 10, so the first photo
        // is written as photo10.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + (rows.size() + 10) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return addPhoto(album, file, orientation);
    }

    /**
     * Adds a picture file of the device to album; returns its MediaStore id.
     */
    public static long addPhoto(String album, File file, int orientation) {
        // The id is the row index plus 10, so the first photo gets 10 and the third 12; within one
        // install ids never repeat, since rows only grow.
        long id = rows.size() + 10;
        rows.add(new Object[]{id, album, orientation});
        files.add(file);
        return id;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns follow the caller's projection; a requested column other than the four handled
        // below is left null.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Every row is returned, whatever the selection, its arguments or the sort order.
        for (int r = 0; r < rows.size(); r++) {
            Object[] row = rows.get(r);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (projection[i].equals(MediaStore.Images.Media.DATA)) {
                    values[i] = files.get(r).getPath();
                } else if (projection[i].equals(MediaStore.Images.Media._ID)) {
                    values[i] = row[0];
                } else if (projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) {
                    values[i] = row[1];
                } else if (projection[i].equals(MediaStore.Images.Media.ORIENTATION)) {
                    values[i] = row[2];
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseId reads the last path segment as the id; a segment that is not a number makes it
        // throw NumberFormatException.
        long id = ContentUris.parseId(uri);
        for (int i = 0; i < rows.size(); i++) {
            // The boxed Long is unboxed and compared as a long value, not by reference.
            if ((Long) rows.get(i)[0] == id) {
                return ParcelFileDescriptor.open(files.get(i), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        // An id with no row gives FileNotFoundException, which is what the caller sees when
        // opening a stream for it.
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports PNG, the format that the bitmap addPhoto writes.
        return "image/png";
    }

    /**
     * The provider is read-only: insert returns null, and delete and update report zero rows
     * changed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
