/*
 * Checks whether the camera output file exists yet. If it does, it sets editor mode one, hands
 * EditorActivity to ToastHelper.launchActivity and cancels the pending exitResetTask. Otherwise it
 * posts exitResetTask one second later.
 */
package app.main;

import android.util.Log;

import com.evrabex.photo.main.MainActivity;

import app.drarotra.ToastHelper;

import app.config.AppConfig;

import app.editor.EditorActivity;

public class ImageWaitRunnable implements Runnable {

    public final MainActivity activity;

    public ImageWaitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.photoFile.exists()) {
            AppConfig.selectedIndex = AppConfig.modeOne;
            ToastHelper.launchActivity(activity.context, EditorActivity.class);
            activity.handler.removeCallbacks(activity.exitResetTask);
            Log.e("camera", "image exists");
            return;
        }
        Log.e("camera", "image =null");
        // Reposts exitResetTask, not this runnable.
        activity.handler.postDelayed(activity.exitResetTask, 1000);
    }

}
