/*
 * Recycles the bitmap of a BitmapSaveTask. That task posts this through its handler after the
 * write has finished or failed.
 */
package app.editor.effect;

public class BitmapRecycler implements Runnable {
    public final BitmapSaveTask saveTask;

    public BitmapRecycler(BitmapSaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        saveTask.bitmap.recycle();
    }
}
