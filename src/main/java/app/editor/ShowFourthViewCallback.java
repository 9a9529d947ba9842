/*
 * Posts a ShowFourthViewRunnable to the editor activity's UI thread, so onAction can be called
 * from any thread while the view work stays on the UI thread.
 */
package app.editor;

import app.callback.ActionCallback;

public class ShowFourthViewCallback implements ActionCallback {
    public final PhotoTransformController editor;

    public ShowFourthViewCallback(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onAction() {
        editor.getActivity().runOnUiThread(new ShowFourthViewRunnable(this));
    }
}
