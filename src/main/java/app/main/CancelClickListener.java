/*
 * Dialog button handler that calls cancel on the held PermissionRequest, which tells
 * PermissionsDispatcher to abandon the request instead of showing the permission prompt.
 */
package app.main;

import android.content.DialogInterface;

import com.evrabex.photo.main.MainActivity;

import permissions.dispatcher.PermissionRequest;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final PermissionRequest dialog;

    public CancelClickListener(MainActivity activity, PermissionRequest dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }


}
