/*
 * Download status listener that calls refreshUpdateState on the activity after a successful
 * download and does nothing on failure.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.download.DownloadStatusReceiver;

public class MainPickListener implements DownloadStatusReceiver.DownloadStatusListener {

    public final MainActivity activity;

    public MainPickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess() {
        activity.refreshUpdateState();
    }

    @Override
    public void onFailure() {

    }

}
