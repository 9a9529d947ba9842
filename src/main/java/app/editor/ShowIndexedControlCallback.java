/*
 * Makes the choose image at the index fixed at construction visible when onAction fires.
 */
package app.editor;

import android.view.View;

import app.callback.ActionCallback;

public class ShowIndexedControlCallback implements ActionCallback {
    public final PhotoTransformController editor;
    public final int index;

    public ShowIndexedControlCallback(PhotoTransformController editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onAction() {
        // setVisibility is called directly here, so the caller must already be on the UI thread.
        PhotoTransformController.getChooseImage(editor, index).setVisibility(View.VISIBLE);
    }
}
