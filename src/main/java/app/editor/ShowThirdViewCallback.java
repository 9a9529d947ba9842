/*
 * Posts a ShowThirdViewRunnable to the editor activity's UI thread, which lets onAction be
 * triggered from any thread while the view change runs on the UI thread.
 */
package app.editor;

import app.callback.ActionCallback;

public class ShowThirdViewCallback implements ActionCallback {
    public final PhotoTransformController editor;

    public ShowThirdViewCallback(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onAction() {
        editor.getActivity().runOnUiThread(new ShowThirdViewRunnable(this));
    }
}
