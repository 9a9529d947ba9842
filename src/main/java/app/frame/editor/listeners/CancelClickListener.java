/*
 * Dialog button handler that cancels the permission request it was built with, instead of
 * proceeding to the system permission prompt.
 */
package app.frame.editor.listeners;

import android.content.DialogInterface;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import permissions.dispatcher.PermissionRequest;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final FrameEditorActivity editor;
    public final PermissionRequest dialogCallback;

    public CancelClickListener(FrameEditorActivity editor, PermissionRequest dialogCallback) {
        this.editor = editor;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any click routed here cancels.
        dialogCallback.cancel();
    }
}
