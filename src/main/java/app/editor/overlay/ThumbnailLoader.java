/*
 * Fetches a media store mini thumbnail by image id and turns it upright using a rotation in
 * degrees supplied by the caller.
 */
package app.editor.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

public class ThumbnailLoader {
    public static Bitmap loadThumbnail(Context context, long id, int orientation) {

        if (context == null) {
            return null;
        }

        Bitmap thumbnail = null;
        try {
            thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
                    context.getContentResolver(),
                    id,
                    MediaStore.Images.Thumbnails.MINI_KIND,
                    null);
        } catch (Exception e) {
            // A failed thumbnail lookup is treated as no thumbnail
        }

        if (thumbnail == null) {
            return null;
        }

        // rotateBitmap returns null for 0 degrees, and createBitmap can return the source itself
        // when nothing changes, so the thumbnail is recycled only when a distinct rotated copy
        // exists.
        Bitmap rotatedBitmap = rotateBitmap(thumbnail, orientation);
        if (rotatedBitmap == null) {
            return thumbnail;
        } else if (rotatedBitmap != thumbnail) {
            thumbnail.recycle();
            return rotatedBitmap;
        } else {
            return rotatedBitmap;
        }
    }

    /**
     * Only 0, 90, 180 and 270 are recognised; any other value keeps an identity matrix, and
     * filtering smooths the rotated pixels.
     */
    public static Bitmap rotateBitmap(Bitmap source, int orientation) {
        Matrix matrix = new Matrix();
        if (orientation == 0) {
            return null;
        } else if (orientation == 90) {
            matrix.postRotate(90);
        } else if (orientation == 180) {
            matrix.postRotate(180);
        } else if (orientation == 270) {
            matrix.postRotate(270);
        }

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
