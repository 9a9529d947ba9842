/*
 * Dialog button handler that calls proceed on the held PermissionRequest, which lets
 * PermissionsDispatcher go on to the system permission prompt; CancelClickListener gives the
 * opposite answer.
 */
package app.main;

import android.content.DialogInterface;

import com.evrabex.photo.main.MainActivity;

import permissions.dispatcher.PermissionRequest;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final PermissionRequest dialog;

    public ConfirmClickListener(MainActivity activity, PermissionRequest dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.proceed();
    }

}
