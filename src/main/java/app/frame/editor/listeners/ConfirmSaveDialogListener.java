package app.frame.editor.listeners;

import android.content.DialogInterface;

import com.evrabex.photo.main.activity.SaveAndShareActivity;

/**
 * Any dialog button starts a new wallpaper task; which button it was is ignored.
 */
public class ConfirmSaveDialogListener implements DialogInterface.OnClickListener {
    public final SaveAndShareActivity activity;

    public ConfirmSaveDialogListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.new WallpaperTask().execute();
    }
}
