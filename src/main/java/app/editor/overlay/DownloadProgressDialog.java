/*
 * Wraps a ProgressDialog as a horizontal bar from 0 to 100 that the back key and outside taps
 * cannot close, so closing is left to dismiss() or the optional Cancel button.
 */
package app.editor.overlay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DownloadProgressDialog {
    public ProgressDialog dialog;

    public DownloadProgressDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Downloading...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setProgress(0);
    }

    public void dismiss() {
        // The isShowing guard makes a second call, or a call before show(), do nothing.
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
    }

    @SuppressWarnings("deprecation")
    public void setCancelButton(DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", listener);
    }

    public void setMessageText(String message) {
        // Appends a fixed suffix, so "Fonts" is shown as "Fonts. Downloading...".
        dialog.setMessage(message + ". Downloading...");
    }

    public void setProgressFormat(String format) {
        dialog.setProgressNumberFormat(format);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
