/*
 * Moves its work onto the editor activity's UI thread by posting a ShowOtherViewRunnable, so
 * onAction can be fired from a background thread.
 */
package app.editor;

import app.callback.ActionCallback;

public class ShowOtherViewCallback implements ActionCallback {
    public final PhotoTransformController editor;

    public ShowOtherViewCallback(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onAction() {
        editor.getActivity().runOnUiThread(new ShowOtherViewRunnable(this));
    }
}
