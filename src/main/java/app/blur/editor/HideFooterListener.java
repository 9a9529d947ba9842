/*
 * When an eraser stroke starts, hides the PIP editor's blur panel and clears its blurVisible flag
 * so the two stay in agreement.
 */
package app.blur.editor;

import android.view.View;

import app.brush.view.EraserView;

public class HideFooterListener implements EraserView.EraserTouchListener {
    public final PipFragment editor;

    public HideFooterListener(PipFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onTouchStart() {
        editor.blurLayout.setVisibility(View.GONE);
        editor.blurVisible = false;
    }
}
