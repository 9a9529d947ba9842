/*
 * Loads bitmaps from assets or file paths with little memory by first reading only the image
 * bounds and then decoding with a power-of-two inSampleSize. It also corrects camera orientation
 * from the EXIF tag. loadOrientedBitmap chains loadSampledBitmap and rotateBitmap, and
 * rotateBitmap recycles its input whenever it returns a new bitmap. The directory helpers build a
 * save path from external storage plus a string resource and prefer a custom directory stored in
 * default shared preferences, which isDirectoryWritable confirms by writing and deleting a probe
 * file.
 */
package app.editor.overlay.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.drarotra.DebugLog;
import app.drawable.StringIds;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class ImageUtils
{
    /**
     * When maxDimension is positive, the sample size doubles until the longest side fits; for
     * example, 1800x1200 with a limit of 500 gives scale 4 and a decode of about 450x300. An
     * IOException is printed and null is returned, and the finally block closes the stream on
     * every path, including the early return.
     */
    public static Bitmap loadAssetBitmap( Context context, String string, int maxDimension )
    {
        AssetManager assets = context.getAssets();
        InputStream stream = null;
        Bitmap bmp = null;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // In bounds-only mode the decode fills outWidth and outHeight and returns no pixels.
            options.inJustDecodeBounds = true;
            stream = assets.open( string );

            if( maxDimension <= 0 )
            {
                return BitmapFactory.decodeStream( stream );
            }
            bmp = BitmapFactory.decodeStream( stream, null, options );

            int scale = 1;
            int width = options.outWidth;
            int height = options.outHeight;
            while( Math.max( width, height ) > (maxDimension) )
            {
                scale *= 2;
                width /= 2;
                height /= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            o2.inJustDecodeBounds = false;

            // The bounds pass has already read the stream, so it is reset before the full decode.
            stream.reset();
            bmp = BitmapFactory.decodeStream( stream, null, o2 );
        }
        catch( IOException e )
        {
            e.printStackTrace();
        }
        finally
        {
            if( stream != null )
            {
                try
                {
                    stream.close();
                }
                catch( IOException e )
                {
                    e.printStackTrace();
                }
            }
        }

        return bmp;
    }

    /**
     * Codes 2 to 8 map to a rotation, a horizontal mirror, or both; for example, 6 rotates by 90
     * degrees and 5 rotates by 90 and then mirrors. Code 1, 0 and any other value return the same
     * bitmap untouched.
     */
    public static Bitmap rotateBitmap( Bitmap bitmap, int i )
    {
        // i is an EXIF orientation code
        Matrix matrix = new Matrix();
        switch( i )
        {
            case 1:
            default:
                return bitmap;
            case 2:
                matrix.setScale( -1, 1 );
                break;
            case 3:
                matrix.setRotate( 180 );
                break;
            case 4:
                matrix.setRotate( 180 );
                matrix.postScale( -1, 1 );
                break;
            case 5:
                matrix.setRotate( 90 );
                matrix.postScale( -1, 1 );
                break;
            case 6:
                matrix.setRotate( 90 );
                break;
            case 7:
                matrix.setRotate( -90 );
                matrix.postScale( -1, 1 );
                break;
            case 8:
                matrix.setRotate( -90 );
                break;
        }

        try
        {
            // If createBitmap returns a new object, the source is recycled, so callers must not
            // use the bitmap they passed in. On OutOfMemoryError the source is left as is and null
            // is returned.
            final Bitmap oriented = Bitmap.createBitmap( bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true );
            if( oriented != bitmap )
                bitmap.recycle();
            return oriented;
        }
        catch( OutOfMemoryError e )
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If the EXIF data cannot be read, orientation stays 0, so rotateBitmap applies no transform.
     * Returns null when decoding or rotation yields null.
     */
    public static Bitmap loadOrientedBitmap( String path, int maxDimensionPixels )
    {
        int orientation = 0;
        try
        {
            final ExifInterface exifInterface = new ExifInterface( path );
            orientation = exifInterface.getAttributeInt( ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED );

            // ExifInterface.ORIENTATION_ROTATE_90 is 6

        }
        catch( IOException e )
        {
            e.printStackTrace();
        }

        Bitmap bitmap = loadSampledBitmap( path, maxDimensionPixels );
        if( bitmap == null )
        {
            return null;
        }

        final Bitmap oriented = rotateBitmap( bitmap, orientation );
        // Only below HONEYCOMB_MR2 is the result replaced by an immutable ARGB_8888 copy, and the
        // original is recycled when the copy is a distinct object.
        if( oriented != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2 )
        {
            // Older platforms get an ARGB_8888 copy
            Bitmap sampled = oriented.copy( Bitmap.Config.ARGB_8888, false );
            if( oriented != sampled )
            {
                oriented.recycle();
            }
            return sampled;
        }

        return oriented;
    }

    /**
     * The directory resource is appended directly, with no separator added after the storage root.
     */
    static public String getDefaultDirectory( Context context )
    {
        return Environment.getExternalStorageDirectory().toString() + context.getString( StringIds.directory );
    }

    /**
     * The default path gets a trailing separator before the resource only for the public Pictures
     * folder. The custom directory wins when skipCheck is true, or when it passes the read, write
     * and probe checks. Otherwise the default is returned, and with alert set a toast naming it is
     * posted on the UI thread, which needs context to be an Activity.
     */
    public static String getSaveDirectory( Context context , boolean alert, boolean skipCheck, boolean getPublicDir )
    {

        String imageSaveDirectory = getPublicDir ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator : Environment.getExternalStorageDirectory().getAbsolutePath();
        imageSaveDirectory += context.getResources().getString( StringIds.directory );

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( context );
        String customSaveDirectory = sp.getString( "save_image_directory_custom", null );
        if( customSaveDirectory != null )
        {
            customSaveDirectory += File.separator;
            if (skipCheck)
                return customSaveDirectory;

            File d = new File( customSaveDirectory );
            if( d.canRead() && d.canWrite() && isDirectoryWritable( customSaveDirectory ) )
                imageSaveDirectory = customSaveDirectory;
            else if( alert )
                ((Activity) context).runOnUiThread( new SaveErrorToast( context, imageSaveDirectory ) );
        }
        return imageSaveDirectory;
    }

    /**
     * The probe file is named dirname plus mpp, so dirname needs a trailing separator to put it
     * inside the directory. The result becomes true once the write succeeds, and a failed delete
     * is only logged.
     */
    public static boolean isDirectoryWritable( String dirname )
    {
        boolean directoryIsWriteable = false;
        BufferedWriter writer = null;
        try
        {
            File d = new File( dirname );
            String filename = dirname + "mpp";
            d.mkdirs();
            writer = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( filename ), "utf-8" ) );
            writer.write( "Something" );
            directoryIsWriteable = true;
            writer.close();
            boolean deleted = new File( filename ).delete();
            DebugLog.logDebug( "delete() = " + deleted );
        }
        catch( IOException ex )
        {
            DebugLog.logDebug( ex.toString() );
        }
        finally
        {
            if( writer != null )
            {
                try
                {
                    writer.close();
                }
                catch( Exception ex )
                {
                }
            }
        }

        return directoryIsWriteable;
    }

    /**
     * The loop stops once half the longest side fits, so the result can reach twice the limit; for
     * example, 1800x1200 with a limit of 500 gives scale 2 and about 900x600.
     */
    public static Bitmap loadSampledBitmap( String path, int maxDimensionPixels )
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( path, options );

        int scale = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        while( Math.max( width, height ) / 2 > maxDimensionPixels )
        {
            scale *= 2;
            width /= 2;
            height /= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        return BitmapFactory.decodeFile( path, o2 );
    }

    /**
     * A limit of zero or less decodes at full size. Otherwise, for example, 4000x3000 with a limit
     * of 1000 gives scale 4 and about 1000x750.
     */
    public static Bitmap loadScaledBitmap( String path, int maxDimensionPixels )
    {
        if( maxDimensionPixels <= 0 )
        {
            return BitmapFactory.decodeFile( path );
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( path, options );

        int scale = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        while( Math.max( width, height ) > maxDimensionPixels )
        {
            scale *= 2;
            width /= 2;
            height /= 2;
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile( path, options );
    }
}
