/*
 * Decodes image files at reduced size and estimates memory for caches. decodeSampledFile reads
 * only the bounds first, picks a power-of-two sample size from the larger side, then decodes again
 * from a fresh stream. decodeOrientedFile wraps it and rotates the result to match the file's EXIF
 * orientation tag. getSampledSize repeats the bounds step without decoding pixels, and
 * getCacheSize turns getAvailableHeapBytes into a side length.
 */
package app.editor.overlay;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Memory class is in megabytes, so it is scaled to bytes before the native allocation is
     * subtracted; a class of 256 gives 268,435,456 bytes minus what native code holds, and the
     * result can be negative.
     */
    public static long getAvailableHeapBytes(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        return 1024 * 1024 * am.getMemoryClass() - Debug.getNativeHeapAllocatedSize();
    }

    public static Bitmap decodeSampledFile(File file, int maxSize, int[] sampleSizeOut) {
        FileInputStream fileInputStream;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and
            // allocates no pixels, so the stream is closed and a new one opened for the real
            // decode.
            options.inJustDecodeBounds = true;
            fileInputStream = new FileInputStream(file);
            try {
                BitmapFactory.decodeStream(fileInputStream, null, options);
            } finally {
                closeQuietly(fileInputStream);
            }

            int width = options.outWidth;
            int height = options.outHeight;
            int scale = 1;
            // Halves while half the larger side still reaches maxSize: 4000x3000 with maxSize 1000
            // goes to 2000x1500 (scale 2), then 1000x750 (scale 4), and stops because 500 is below
            // 1000.
            while (true) {
                if (Math.max(width, height) / 2 >= maxSize) {
                    width /= 2;
                    height /= 2;
                    scale *= 2;
                } else {
                    break;
                }
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The sample size is reported through the first slot of the array, which must hold at
            // least one element.
            sampleSizeOut[0] = scale;
            fileInputStream = new FileInputStream(file);
            try {
                return BitmapFactory.decodeStream(fileInputStream, null, o2);
            } finally {
                closeQuietly(fileInputStream);
            }
        } catch (FileNotFoundException e) {
            return null;
        }

    }

    public static Bitmap decodeOrientedFile(String fileName,
                                            int maxSize,
                                            int[] sampleSizeOut,
                                            int[] orientationOut) {
        if (fileName == null) {
            return null;
        }

        // A read failure or a missing tag leaves the string empty, which falls through to a plain,
        // unrotated decode.
        String orientation = "";
        try {
            ExifInterface exif = new ExifInterface(fileName);
            orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (orientation == null) {
            orientation = "";
        }

        File file = new File(fileName);
        Bitmap originalBitmap = null;
        Bitmap adjustedBitmap;
        // EXIF values 6, 8 and 3 become 90, 270 and 180 degree rotations; orientationOut is
        // written only in these three cases and otherwise keeps what the caller put there.
        if (orientation.contentEquals("6")) {
            orientationOut[0] = 90;
            originalBitmap = BitmapUtils.decodeSampledFile(file, maxSize, sampleSizeOut);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            adjustedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, false);
            // The rotated copy is a separate bitmap, so the sampled original is recycled at once
            // to free its pixels.
            originalBitmap.recycle();
        } else if(orientation.contentEquals("8")) {
            orientationOut[0] = 270;
            originalBitmap = BitmapUtils.decodeSampledFile(file, maxSize, sampleSizeOut);
            Matrix matrix = new Matrix();
            matrix.postRotate(270);
            adjustedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, false);
            originalBitmap.recycle();
        } else if(orientation.contentEquals("3")) {
            orientationOut[0] = 180;
            originalBitmap = BitmapUtils.decodeSampledFile(file, maxSize, sampleSizeOut);
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            adjustedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, false);
            originalBitmap.recycle();
        } else {
            adjustedBitmap = BitmapUtils.decodeSampledFile(file, maxSize, sampleSizeOut);
        }
        return adjustedBitmap;
    }

    public static Point getSampledSize(File file, int maxSize) {
        FileInputStream fileInputStream;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            fileInputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileInputStream, null, options);

            int width = options.outWidth;
            int height = options.outHeight;
            int scale = 1;
            while(true){
                // The comparison is strict, so at an exact boundary this stops one step before
                // decodeSampledFile: 4000x3000 with maxSize 1000 ends at 2000x1500 here but at
                // 1000x750 there.
                if(Math.max(width, height)/2 > maxSize){
                    width /= 2;
                    height /= 2;
                    scale *= 2;
                } else {
                    break;
                }
            }

            // (-1, -1) means the image already fits and needs no sampling; otherwise the halved
            // size is returned.
            if (scale == 1) {
                return new Point(-1, -1);
            }
            return new Point(width, height);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * An IOException from close is only logged, so it never replaces the value returned from a
     * surrounding finally block.
     */
    private static void closeQuietly(FileInputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, 80,000,000 available bytes give sqrt(1,000,000) = 1000; a negative estimate
     * gives NaN, which the int cast turns into 0.
     */
    public static int getCacheSize(Context context) {
        double memory = getAvailableHeapBytes(context);

        // Square root of the available memory divided by 80
        double cacheSize = Math.sqrt(memory/(2*4*10));

        return (int) cacheSize;
    }
}
