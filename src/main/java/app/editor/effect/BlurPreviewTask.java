/*
 * Fills the color canvas with the chosen hair color, passes the renderer's bitmap through b_2 with
 * an e_2 of 0.3f, and draws the result onto the effect bitmap through the effect canvas. It then
 * posts the editor's effect-done task to the image view, so the UI step runs on that view's
 * thread.
 */
package app.editor.effect;

import android.graphics.Bitmap;

import app.main.ColorPalette;

public class BlurPreviewTask implements Runnable {
    public final BlurPickListener owner;
    public final int colorIndex;

    public BlurPreviewTask(BlurPickListener owner, int colorIndex) {
        this.owner = owner;
        this.colorIndex = colorIndex;
    }

    @Override
    public void run() {
        ImageEditor.getColorCanvas(owner.editor).drawColor(ColorPalette.hairColors[colorIndex]);

        Bitmap bitmap = ImageEditor.getColorRenderer(owner.editor).getBitmap();

        // run the rendered bitmap through the image filter
        h.a.a.a.a.b_2 blurEffect = new h.a.a.a.a.b_2(ImageEditor.getHostActivity(owner.editor));
        blurEffect.b(bitmap);
        blurEffect.a(new h.a.a.a.a.e_2(0.3f));
        Bitmap blurBitmap = blurEffect.b();

        // Draws at 0,0 with no paint, so the result is composited over the effect bitmap's current
        // pixels. The effect canvas must already exist, and ApplyEffectTask creates it.
        ImageEditor.getEffectCanvas(owner.editor).drawBitmap(blurBitmap, 0, 0, null);

        ImageEditor.getImageView(owner.editor).post(ImageEditor.getEffectDoneTask(owner.editor));
    }
}
