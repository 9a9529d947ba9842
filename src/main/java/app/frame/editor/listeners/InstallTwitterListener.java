/*
 * Passes the package name that SaveAndShareActivity.getTwitterPackage returns for the activity to
 * InstallAppListener, so the store app, or else the browser, opens that package's page.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.SaveAndShareActivity;

import app.drarotra.DialogHelper;

/**
 * Confirms the install offer for Twitter: opens its store page.
 */
public class InstallTwitterListener implements DialogHelper.OnConfirmListener {
    public final SaveAndShareActivity activity;

    public InstallTwitterListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        new InstallAppListener(activity, SaveAndShareActivity.getTwitterPackage(activity)).onConfirm();
    }
}
