package app.frame.editor.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.drarotra.DialogHelper;

/**
 * Confirms the install offer for an app that is not there: opens its store page, in the store app
 * or else in the browser.
 */
public class InstallAppListener implements DialogHelper.OnConfirmListener {
    public final Activity activity;
    public final String packageName;

    public InstallAppListener(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onConfirm() {
        try {
            // The market scheme opens the store app. Without an app for it, the
            // ActivityNotFoundException sends the offer to the store web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
