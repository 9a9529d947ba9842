/*
 * Handles a hair color choice. It shows the loading view, locks input, recolors the mask at once
 * on the calling thread, and starts BlurPreviewTask on a new thread to rebuild the effect bitmap
 * for that index.
 */
package app.editor.effect;

import android.graphics.PorterDuff;
import android.view.View;

import app.main.ColorPalette;
import app.velnevia.adapters.HairColorAdapter;

public class BlurPickListener implements HairColorAdapter.OnHairColorSelectedListener {
    public final ImageEditor editor;

    public BlurPickListener(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onColorSelected(int index) {
        ImageEditor.getHostActivity(editor).loadingView.setVisibility(View.VISIBLE);
        ImageEditor.getHostActivity(editor).inputLocked = true;
        // index must be within ColorPalette.hairColors.
        ImageEditor.getMaskCanvas(editor).drawColor(ColorPalette.hairColors[index], PorterDuff.Mode.SRC_IN);
        ImageEditor.getMaskView(editor).invalidate();

        new Thread(new BlurPreviewTask(this, index)).start();
    }
}
