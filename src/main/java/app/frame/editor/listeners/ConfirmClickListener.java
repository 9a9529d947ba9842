package app.frame.editor.listeners;

import android.content.DialogInterface;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Positive button of the permission rationale dialog. The request's proceed then makes the
 * actual system permission request.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final FrameEditorActivity editor;
    public final PermissionRequest dialogCallback;

    public ConfirmClickListener(FrameEditorActivity editor, PermissionRequest dialogCallback) {
        this.editor = editor;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogCallback.proceed();
    }
}
