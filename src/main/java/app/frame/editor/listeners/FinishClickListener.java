/*
 * Dialog button handler that finishes the frame editor activity, whatever button index is
 * reported.
 */
package app.frame.editor.listeners;

import android.content.DialogInterface;

import com.evrabex.photo.main.activity.FrameEditorActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {
    public final FrameEditorActivity editor;

    public FinishClickListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.finish();
    }
}
