/*
 * Runs the frame editor's save on a separate thread, passing the activity's pending bitmap to its
 * saver.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

public class FrameSaveThread extends Thread {
    public final FrameEditorActivity activity;

    public FrameSaveThread(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pendingBitmap != null) {
            activity.getSaver().save(activity.pendingBitmap);
            // The saving flag is cleared only after a save runs; with no pending bitmap it keeps
            // its previous value.
            activity.saving = false;
        }
    }

}
