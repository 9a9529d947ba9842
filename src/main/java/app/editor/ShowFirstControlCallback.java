/*
 * Makes the choose image visible for the index read from AppConfig.lastStickerId when the action
 * fires.
 */
package app.editor;

import android.view.View;

import app.callback.ActionCallback;
import app.config.AppConfig;

public class ShowFirstControlCallback implements ActionCallback {
    public final PhotoTransformController editor;

    public ShowFirstControlCallback(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onAction() {
        // The index is read at call time, not at construction. The view is touched directly, so
        // onAction must run on the UI thread.
        PhotoTransformController.getChooseImage(editor, AppConfig.lastStickerId).setVisibility(View.VISIBLE);
    }
}
