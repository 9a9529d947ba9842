/*
 * Reports the redraw choice to the eraser panel's listener, then switches the panel into redraw
 * mode; the panel's listener must already be set.
 */
package app.blur.editor;

import android.view.View;

public class ApplyButtonClickListener implements View.OnClickListener {

    public final EraserFragment panel;

    public ApplyButtonClickListener(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.listener.onRedrawSelected();
        panel.selectRedraw();
    }
}
