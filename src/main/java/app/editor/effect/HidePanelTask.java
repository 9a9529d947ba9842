/*
 * Ends the loading state and unlocks input. It then draws the effect bitmap onto the layer canvas
 * with the effect paint and calls invalidateSelf on layer 1, so that drawable redraws with the new
 * pixels.
 */
package app.editor.effect;

import android.view.View;

public class HidePanelTask implements Runnable {
    public final ImageEditor editor;

    public HidePanelTask(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        ImageEditor.getHostActivity(editor).loadingView.setVisibility(View.GONE);
        ImageEditor.getHostActivity(editor).inputLocked = false;
        ImageEditor.getLayerCanvas(editor).drawBitmap(ImageEditor.getEffectBitmap(editor), 0, 0, ImageEditor.getEffectPaint(editor));
        ImageEditor.getLayers(editor)[1].invalidateSelf();
    }
}
