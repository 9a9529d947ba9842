package app.photo.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * A dialog that asks before an action: the message, a button that runs the action and, when asked
 * for, a Cancel button that only closes the dialog.
 */
public final class ConfirmDialogHelper {

    /**
     * Static helper only; no instances.
     */
    private ConfirmDialogHelper() {
    }

    /**
     * A null title shows none.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, String okText,
                                         boolean cancelable, boolean withCancel,
                                         DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // With false, the back key and a touch outside do not close the dialog. Without a Cancel
        // button, only the action button closes it.
        builder.setCancelable(cancelable);
        builder.setPositiveButton(okText, okListener);
        if (withCancel) {
            // A null listener makes Cancel only close the dialog.
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }
}
