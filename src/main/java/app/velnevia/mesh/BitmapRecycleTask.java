/*
 * Recycles the bitmap of a finished save task when run through its handler.
 */
package app.velnevia.mesh;

public class BitmapRecycleTask implements Runnable {

    public final BitmapSaveTask saver;

    public BitmapRecycleTask(BitmapSaveTask saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        saver.bitmap.recycle();
    }

}
