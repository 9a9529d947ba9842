/*
 * Runnable that calls initViews on the activity held by the given DecodePhotoTask.
 */
package app.velnevia.tasks;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

public class RefreshRunnable implements Runnable {
    public final VelneViaActivity.DecodePhotoTask saver;

    public RefreshRunnable(VelneViaActivity.DecodePhotoTask saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        saver.activity.initViews();
    }
}
