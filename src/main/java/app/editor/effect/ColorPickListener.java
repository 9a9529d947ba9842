/*
 * Counterpart of BlurPickListener for skin colors. It shows the loading view, locks input, and
 * recolors the mask with the chosen skin color using SRC_IN, so the mask's alpha shape is kept. It
 * then starts ColorPreviewTask on a new thread.
 */
package app.editor.effect;

import android.graphics.PorterDuff;
import android.view.View;

import app.main.ColorPalette;
import app.velnevia.adapters.SkinColorAdapter;

public class ColorPickListener implements SkinColorAdapter.OnSkinColorSelectedListener {
    public final ImageEditor editor;

    public ColorPickListener(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onColorSelected(int index) {
        ImageEditor.getHostActivity(editor).loadingView.setVisibility(View.VISIBLE);
        ImageEditor.getHostActivity(editor).inputLocked = true;
        ImageEditor.getMaskCanvas(editor).drawColor(ColorPalette.skinColors[index], PorterDuff.Mode.SRC_IN);
        ImageEditor.getMaskView(editor).invalidate();
            // The index is passed on unchanged and must be within ColorPalette.skinColors, because
            // ColorPreviewTask indexes that array again.
            new Thread(new ColorPreviewTask(ColorPickListener.this, index)).start();
    }
}
