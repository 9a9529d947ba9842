/*
 * Runnable that finishes the activity held by the given RestoreTask, so that task can close the
 * screen from a posted callback.
 */
package app.velnevia.tasks;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

public class FinishActivityRunnable implements Runnable {
    public final VelneViaActivity.RestoreTask loader;

    public FinishActivityRunnable(VelneViaActivity.RestoreTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.finish();
    }
}
