/*
 * Defers its work to the editor activity's UI thread by posting a ShowViewRunnable2, so the
 * callback can fire from any thread.
 */
package app.editor;

import app.callback.ActionCallback;

public class ShowViewCallback implements ActionCallback {
    public final PhotoTransformController editor;

    public ShowViewCallback(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onAction() {
        editor.getActivity().runOnUiThread(new ShowViewRunnable2(this));
    }
}
