/*
 * Runnable that shows the app's error string as a long Toast. Toast.makeText needs a Looper
 * thread, so post it to the main thread.
 */
package app.velnevia.tasks;

import android.widget.Toast;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

import photoinphoto.pipcamera.blurphoto.R;

public class ErrorToastRunnable implements Runnable {
    public final VelneViaActivity activity;

    public ErrorToastRunnable(VelneViaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
    }
}
