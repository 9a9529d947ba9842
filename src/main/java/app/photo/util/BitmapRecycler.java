package app.photo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.widget.SeekBar;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.Locale;
import java.util.Random;

import app.drarotra.DebugLog;
import app.editor.overlay.BitmapUtils;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * Static helpers for bitmaps, sizes, the app's storage folders, file sharing and seek bars.
 */
public class BitmapRecycler {

    /**
     * ARGB_8888 pixels take 4 bytes; an editor keeps about 8 full-size copies of each image
     * (source, working bitmap, masks, undo and preview).
     */
    private static final int BYTES_PER_PIXEL = 4;
    private static final int EDITOR_COPIES = 8;

    private static final Random random = new Random();

    public static void recycle(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so a second call does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Longest side, in pixels, for count images opened at once: the square root of the free heap
     * (BitmapUtils.getAvailableHeapBytes) over the bytes that each pixel costs in the editor. The
     * result is at most maxSize and, when memory is short, at least a quarter of it.
     */
    public static int getMaxImageSize(Context context, int count, float maxSize) {
        // A negative heap figure counts as 0, which gives the floor of maxSize / 4.
        double free = Math.max(0, BitmapUtils.getAvailableHeapBytes(context));
        // For example, 256 MB free and count 1 give sqrt(268435456 / 32) ≈ 2896. When count is 0
        // the divisor is 0, so a nonzero free heap gives maxSize and a free heap of 0 gives 0,
        // because NaN casts to 0.
        double side = Math.sqrt(free / ((double) count * BYTES_PER_PIXEL * EDITOR_COPIES));
        // The cast truncates toward zero.
        return (int) Math.max(maxSize / 4, Math.min(side, maxSize));
    }

    /**
     * Runs just before an editor starts, so the memory of the bitmaps that the caller has let go
     * is reclaimed before the editor decodes its image.
     */
    public static void prepareForEditor(Context context) {
        // System.gc() is only a request; the VM may not collect at once, or at all.
        System.gc();
    }

    /**
     * The folder folder + subFolder under the app's external files folder (its internal files
     * folder when there is no external storage), created when missing.
     */
    public static File getDirectory(Context context, String folder, String subFolder) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available.
        if (root == null) {
            root = context.getFilesDir();
        }
        // folder and subFolder are joined with no separator, so one of them must supply the "/"
        // for a nested folder.
        File dir = new File(root, folder + subFolder);
        // The result is ignored, so the returned folder may not exist if creation failed.
        dir.mkdirs();
        return dir;
    }

    /**
     * The file name in getDirectory(context, folder, subFolder); only the folder is created.
     */
    public static File getFile(String name, Context context, String folder, String subFolder) {
        return new File(getDirectory(context, folder, subFolder), name);
    }

    /**
     * A downloaded item is complete when its data file (the folder's name + ".dat", beside it)
     * has arrived and its archive (".io") has been extracted into the folder.
     */
    public static boolean isComplete(File dir) {
        // The data file sits beside the folder, at its path plus ".dat", not inside it.
        if (!new File(dir.getAbsolutePath() + ".dat").exists()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Any entry not ending in ".io" counts, whether file or folder. An empty folder,
                // or one holding only archives, is not complete.
                if (!file.getName().endsWith(".io")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This deletes recursively, depth first, so each folder is empty before its own delete. A
     * plain file path is deleted directly, and a missing path does nothing. Failed deletes are
     * ignored.
     */
    public static void deleteDirectory(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * Removes what a cancelled download left: its data file and its folder.
     */
    public static void deleteFiles(File dataFile, String folderPath) {
        // A null dataFile is allowed. folderPath must not be null, since new File(null) throws.
        if (dataFile != null) {
            dataFile.delete();
        }
        deleteDirectory(folderPath);
    }

    /**
     * Picture names; ".bin" is what UnzipTask renames the extracted pictures of a download to.
     */
    public static boolean isImageFile(String name) {
        // Locale.US keeps case mapping fixed; in a Turkish locale, for example, "I" would not
        // lowercase to "i".
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".webp") || lower.endsWith(".bin");
    }

    /**
     * Extracts each archive (".io") found in folder into path. An archive that cannot be read
     * is left as it is.
     */
    public static void extractTo(File folder, String path) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".io")) {
                try {
                    // Files are extracted with their archive paths under path, and a later archive
                    // can overwrite earlier files. Only ZipException is caught; the loop then
                    // moves on to the next archive.
                    new ZipFile(file).extractAll(path);
                } catch (ZipException e) {
                    DebugLog.logDebug("extract " + file.getName() + ": " + e.getMessage());
                }
            }
        }
    }

    /**
     * "1.5 MB / 4.0 MB", or only the received size when the total is unknown.
     */
    public static String formatProgress(long done, long total) {
        // A megabyte here is 1024 × 1024 bytes, so 1572864 bytes prints as "1.5 MB".
        float mb = 1024f * 1024f;
        // A total of 0 or less means unknown.
        if (total > 0) {
            return String.format(Locale.US, "%.1f MB / %.1f MB", done / mb, total / mb);
        }
        return String.format(Locale.US, "%.1f MB", done / mb);
    }

    /**
     * A file:// Uri when asFile is set (the caller reads the path back) or before API 24;
     * otherwise a content:// Uri from the app's FileProvider that another app can be granted.
     */
    public static Uri getUriForFile(Context context, File file, boolean asFile) {
        if (asFile || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        // The authority must match the one declared for the app's FileProvider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void initSeekBar(Context context, SeekBar seekBar) {
        int color = ContextCompat.getColor(context, R.color.colorAccent);
        // SRC_IN replaces the colour but keeps each drawable's own alpha shape.
        seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Seek bar progress 0..100 to a blur radius 0..25, the largest that a blur script takes.
     */
    public static float progressToRadius(int progress) {
        // For example, 50 gives 12.5 and 100 gives 25.
        return progress / 4f;
    }

    /**
     * Sends the picture at path with text to the Twitter app.
     */
    public static void shareToTwitter(Activity activity, String text, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // When the Twitter app is not installed, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.twitter.android");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(activity, new File(path), false));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * A random value from the smaller to the larger of a and b, both included.
     */
    public static int randomBetween(int a, int b) {
        // When a equals b the result is a. The span |b - a| + 1 must fit in an int; a wider range
        // overflows and nextInt throws.
        return Math.min(a, b) + random.nextInt(Math.abs(b - a) + 1);
    }
}
