/*
 * Runnable that sets MainActivity.backPressed back to false when it runs, after whatever delay the
 * poster chose.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

public class DelayedRefreshTask implements Runnable {

    public final MainActivity activity;

    public DelayedRefreshTask(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
    }

}
