/*
 * Notifies the eraser panel's listener with onRedrawSelected, then calls selectRedraw on the
 * panel, always in that order.
 */
package app.blur.editor;

import android.view.View;

public class ApplyClickListener implements View.OnClickListener {

    public final EraserFragment panel;

    public ApplyClickListener(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.listener.onRedrawSelected();
        panel.selectRedraw();
    }

}
