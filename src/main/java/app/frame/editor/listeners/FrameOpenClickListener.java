/*
 * On click, marks that a frame open was requested and opens the frame category for the activity's
 * current frame source.
 */
package app.frame.editor.listeners;

import android.view.View;

import com.evrabex.photo.main.activity.FrameEditorActivity;

public class FrameOpenClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    public FrameOpenClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clickable) {
        // The flag is set before the category opens, so it is already true while that call runs.
        activity.frameOpenRequested = true;
        activity.openFrameCategory(activity.getFrameSource(), true);
    }
}
