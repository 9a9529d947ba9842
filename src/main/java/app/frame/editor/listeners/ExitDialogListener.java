/*
 * Finishes the collage activity when any button of the dialog is pressed, ignoring which one.
 */
package app.frame.editor.listeners;

import android.content.DialogInterface;

import com.evrabex.photo.main.activity.CollageArtActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final CollageArtActivity activity;

    public ExitDialogListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
