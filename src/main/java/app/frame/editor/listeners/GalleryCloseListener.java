/*
 * Closes the gallery activity when the attached view is clicked.
 */
package app.frame.editor.listeners;

import android.view.View;

import com.evrabex.photo.main.activity.GalleryActivity;

public class GalleryCloseListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryCloseListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
