/*
 * Click handler that triggers onUndoClick on the eraser panel's callback and skips the call when
 * no callback is set.
 */
package app.blur.editor;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final EraserFragment panel;

    public ConfirmClickListener(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if (panel.callback != null) {
            panel.callback.onUndoClick();
        }
    }
}
