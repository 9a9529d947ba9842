/*
 * On the UI thread, calls showLoadErrorStatic on the editor and then makes choose button 3
 * visible, using the editor held by the posting callback.
 */
package app.editor;

import android.view.View;

public class ShowThirdViewRunnable implements Runnable {
    public final ShowThirdViewCallback callback;

    public ShowThirdViewRunnable(ShowThirdViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PhotoTransformController.showLoadErrorStatic(callback.editor);
        PhotoTransformController.getChooseButton3(callback.editor).setVisibility(View.VISIBLE);
    }
}
