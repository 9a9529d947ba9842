/*
 * Refreshes the brush preview image whenever its seek bar moves, drawing either a size ring or a
 * hardness disk from the current progress, depending on the mode given at construction. Both
 * EraserHelper bitmap builders also save the value to preferences, so every drag step persists the
 * setting.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;

public final class BrushPreviewListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserHelper.BrushMode mode;
    public final ImageView preview;

    public BrushPreviewListener(EraserHelper.BrushMode brushMode, ImageView imageView) {
        mode = brushMode;
        preview = imageView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //not used
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
        Bitmap bitmap;
        if (mode == EraserHelper.BrushMode.SIZE) {
            bitmap = EraserHelper.createSizeBitmap(seekBar.getProgress());
        } else {
            bitmap = EraserHelper.createHardnessBitmap(seekBar.getProgress());
        }
        preview.setImageBitmap(bitmap);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //not used
    }
}
