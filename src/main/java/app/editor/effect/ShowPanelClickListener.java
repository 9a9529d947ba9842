/*
 * Opens the adjust panel. It records the shown state on the editor, makes the panel visible and
 * hides the button that opened it.
 */
package app.editor.effect;

import android.view.View;

public class ShowPanelClickListener implements View.OnClickListener {
    public final ImageEditor editor;

    public ShowPanelClickListener(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        ImageEditor.setPanelShown(editor, true);
        ImageEditor.getAdjustPanel(editor).setVisibility(View.VISIBLE);
        ImageEditor.getPanelButton(editor).setVisibility(View.GONE);
    }
}
