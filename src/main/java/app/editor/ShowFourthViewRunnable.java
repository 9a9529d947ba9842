/*
 * On the UI thread, calls showLoadErrorStatic on the editor and then makes choose button 4
 * visible, reaching the editor through the callback that posted it.
 */
package app.editor;

import android.view.View;

public class ShowFourthViewRunnable implements Runnable {
    public final ShowFourthViewCallback callback;

    public ShowFourthViewRunnable(ShowFourthViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PhotoTransformController.showLoadErrorStatic(callback.editor);
        PhotoTransformController.getChooseButton4(callback.editor).setVisibility(View.VISIBLE);
    }
}
