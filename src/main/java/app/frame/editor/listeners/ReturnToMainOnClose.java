/*
 * When an ad-close callback fires, finishes the save screen and starts the main activity.
 */
package app.frame.editor.listeners;

import android.content.Intent;

import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.activity.SaveAndShareActivity;

import app.ads.CloseListener;

public class ReturnToMainOnClose implements CloseListener {
    public final SaveAndShareActivity activity;

    public ReturnToMainOnClose(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
        // The intent is built with the application context and started from the activity.
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing main activity in the task is brought forward
        // and the activities above it are cleared, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
