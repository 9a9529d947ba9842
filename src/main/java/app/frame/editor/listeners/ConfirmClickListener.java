package app.frame.editor.listeners;

import android.content.DialogInterface;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import permission.request.DialogController;

/**
 * Positive button of the permission rationale dialog. The controller's onRationale then makes the
 * actual system permission request.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final FrameEditorActivity editor;
    public final DialogController dialogCallback;

    public ConfirmClickListener(FrameEditorActivity editor, DialogController dialogCallback) {
        this.editor = editor;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogCallback.onRationale();
    }
}
