/*
 * Fills the color canvas with the chosen skin color and draws the renderer's bitmap straight onto
 * the effect canvas, with no filter step. It then posts the editor's effect-done task to the image
 * view's thread.
 */
package app.editor.effect;

import app.main.ColorPalette;

public class ColorPreviewTask implements Runnable {
    public final int colorIndex;
    public final ColorPickListener listener;

    public ColorPreviewTask(ColorPickListener listener, int colorIndex) {
        this.listener = listener;
        this.colorIndex = colorIndex;
    }

    @Override
    public void run() {
        // colorIndex must be within ColorPalette.skinColors.
        ImageEditor.getColorCanvas(listener.editor).drawColor(ColorPalette.skinColors[colorIndex]);
        // Needs the effect canvas created by ApplyEffectTask. A null paint composites the bitmap
        // over the effect bitmap's current pixels.
        ImageEditor.getEffectCanvas(listener.editor).drawBitmap(ImageEditor.getColorRenderer(listener.editor).getBitmap(), 0, 0, null);
        ImageEditor.getImageView(listener.editor).post(ImageEditor.getEffectDoneTask(listener.editor));
    }
}
