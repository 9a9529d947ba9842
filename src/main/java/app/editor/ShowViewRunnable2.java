/*
 * Runs on the UI thread: first calls showLoadErrorStatic on the editor, then makes choose button 1
 * visible, reaching the editor through its callback.
 */
package app.editor;

import android.view.View;

public class ShowViewRunnable2 implements Runnable {
    public final ShowViewCallback callback;

    public ShowViewRunnable2(ShowViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PhotoTransformController.showLoadErrorStatic(callback.editor);
        PhotoTransformController.getChooseButton1(callback.editor).setVisibility(View.VISIBLE);
    }
}
