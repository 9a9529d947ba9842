/*
 * Builds the first effect bitmap from palette color 0, using the hair or skin palette according to
 * the host activity's mode. It then puts a canvas over that bitmap for later preview tasks to draw
 * on, and posts HideOverlayTask to the image view's thread to end the loading state.
 */
package app.editor.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.main.ColorPalette;

public class ApplyEffectTask implements Runnable {

    public final ImageEditor editor;

    public ApplyEffectTask(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        try {
            // Hair mode passes the rendered bitmap through b_2 with an e_2 of 0.3f before storing
            // the result. Skin mode stores the renderer's bitmap as it is.
            if (ImageEditor.getHostActivity(editor).hairColorMode) {
                ImageEditor.getColorCanvas(editor).drawColor(ColorPalette.hairColors[0]);
                Bitmap bitmap = ImageEditor.getColorRenderer(editor).getBitmap();

                // run the rendered bitmap through the image filter
                h.a.a.a.a.b_2 blurEffect = new h.a.a.a.a.b_2(ImageEditor.getHostActivity(editor));
                blurEffect.b(bitmap);
                blurEffect.a(new h.a.a.a.a.e_2(0.3f));
                Bitmap blurBitmap = blurEffect.b();

                ImageEditor.setEffectBitmap(editor, blurBitmap);
            } else {
                ImageEditor.getColorCanvas(editor).drawColor(ColorPalette.skinColors[0]);
                ImageEditor.setEffectBitmap(editor, ImageEditor.getColorRenderer(editor).getBitmap());
            }

            // BlurPreviewTask and ColorPreviewTask draw through this canvas, so they depend on
            // this task having run first. new Canvas throws on an immutable bitmap, and that
            // exception lands in the catch below.
            ImageEditor.setEffectCanvas(editor, new Canvas(ImageEditor.getEffectBitmap(editor)));
            ImageEditor.getImageView(editor).post(new HideOverlayTask(this));

        } catch (Exception e) {
            // On any exception HideOverlayTask is not posted, so the loading view and inputLocked
            // stay as the caller left them.
            e.printStackTrace();
        }
    }
}
