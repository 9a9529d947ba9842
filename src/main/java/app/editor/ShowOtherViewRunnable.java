/*
 * Runs on the UI thread: calls showLoadErrorStatic on the editor, then reveals choose button 2,
 * taking the editor from the posting callback.
 */
package app.editor;

import android.view.View;

public class ShowOtherViewRunnable implements Runnable {
    public final ShowOtherViewCallback callback;

    public ShowOtherViewRunnable(ShowOtherViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PhotoTransformController.showLoadErrorStatic(callback.editor);
        PhotoTransformController.getChooseButton2(callback.editor).setVisibility(View.VISIBLE);
    }
}
