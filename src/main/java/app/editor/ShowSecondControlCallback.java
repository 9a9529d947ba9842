/*
 * Makes the choose image at the index held in AppConfig.lastFrameId visible when the action fires.
 */
package app.editor;

import android.view.View;

import app.callback.ActionCallback;
import app.config.AppConfig;

public class ShowSecondControlCallback implements ActionCallback {
    public final PhotoTransformController editor;

    public ShowSecondControlCallback(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onAction() {
        // The index is read at call time, and the view is changed directly, so onAction must be
        // invoked on the UI thread.
        PhotoTransformController.getChooseImage(editor, AppConfig.lastFrameId).setVisibility(View.VISIBLE);
    }
}
