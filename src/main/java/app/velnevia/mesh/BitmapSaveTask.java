/*
 * Writes a bitmap to a private app file as PNG, then posts a task to the given handler that
 * recycles the bitmap. The file is deleted right after writing if the editor's save flag reads -1
 * at that moment.
 */
package app.velnevia.mesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;

public class BitmapSaveTask implements Runnable {

    public final HipsEditor editor;

    public final Bitmap bitmap;
    public final String fileName;

    public final Handler handler;

    public BitmapSaveTask(HipsEditor editor, String fileName, Bitmap bitmap, Handler handler) {
        this.editor = editor;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            FileOutputStream out = HipsEditor.getContext(editor).openFileOutput(fileName, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            if (HipsEditor.getSaveFlag(editor) == -1)
                HipsEditor.getContext(editor).deleteFile(fileName);
        } catch (Exception e) {
            Log.d("My", "Error (save Bitmap): " + e.getMessage());
        }

        // Posted even when saving throws, so the bitmap is recycled on the handler's thread only
        // after this task has stopped using it.
        handler.post(new BitmapRecycleTask(this));
    }

}
