/*
 * Shows the choose image at the stored index when onAction fires; the call updates the view
 * directly, so the action has to be raised on the UI thread.
 */
package app.editor;

import android.view.View;

import app.callback.ActionCallback;

public class ShowIndexedViewCallback implements ActionCallback {
    public final PhotoTransformController editor;
    public final int index;

    public ShowIndexedViewCallback(PhotoTransformController editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onAction() {
        PhotoTransformController.getChooseImage(editor, index).setVisibility(View.VISIBLE);
    }
}
