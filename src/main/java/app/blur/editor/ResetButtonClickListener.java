/*
 * Click handler whose only action is switching the eraser panel to zoom mode through selectZoom;
 * no listener is notified.
 */
package app.blur.editor;

import android.view.View;

public class ResetButtonClickListener  implements View.OnClickListener {

    public final EraserFragment panel;

    public ResetButtonClickListener(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.selectZoom();
    }
}
