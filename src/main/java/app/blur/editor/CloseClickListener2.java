/*
 * Two steps in fixed order: notify the panel listener with onEraserSelected, then call
 * selectEraser on the panel.
 */
package app.blur.editor;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {

    public final EraserFragment panel;

    public CloseClickListener2(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.listener.onEraserSelected();
        panel.selectEraser();
    }
}
