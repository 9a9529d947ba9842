/*
 * Draws the editor's overlay onto the given bitmap, writes the result as a quality-100 JPEG to an
 * app-private file, and then hands the bitmap to BitmapRecycler on the handler. The drawing
 * changes the passed bitmap itself, so the bitmap must be mutable. The caller gives up the bitmap
 * once this task starts.
 */
package app.editor.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;

public class BitmapSaveTask implements Runnable {
    public final Bitmap bitmap;
    public final StringBuilder fileName;
    public final Handler handler;
    public final ImageEditor editor;

    public BitmapSaveTask(ImageEditor editor, Bitmap bitmap, StringBuilder fileName, Handler handler) {
        this.editor = editor;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public void run() {
        FileOutputStream  fos = null;
        try{
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(ImageEditor.getOverlayBitmap(editor), 0, 0, ImageEditor.getOverlayPaint(editor));

            fos = ImageEditor.getHostActivity(editor).openFileOutput(fileName.toString(), Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // A save index of -1 deletes the file just written, so in that state the file does not
            // remain after the task.
            if(ImageEditor.getSaveIndex(editor) == -1){
                ImageEditor.getHostActivity(editor).deleteFile(fileName.toString());
            }
        }
        catch (Exception e) {
            Log.d("My", "Error (save Bitmap): " + e.getMessage());
        }
        // This is posted outside the try, so the bitmap is recycled whether the save succeeded or
        // failed.
        handler.post(new BitmapRecycler(this));
    }
}
