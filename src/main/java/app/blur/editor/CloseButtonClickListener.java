/*
 * Tells the eraser panel's listener that the eraser was chosen, then switches the panel into
 * eraser mode; the listener must already be set.
 */
package app.blur.editor;

import android.view.View;

public class CloseButtonClickListener implements View.OnClickListener {

    public final EraserFragment panel;

    public CloseButtonClickListener(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.listener.onEraserSelected();
        panel.selectEraser();
    }
}
