/*
 * Drives the overlay layer's opacity from a slider. Each progress change is turned into an alpha,
 * stored on the editor and applied to layer 1, while start and stop tracking do nothing.
 */
package app.editor.effect;

import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

public class AlphaSeekListener implements StartPointSeekBar.SeekBarListener {
    public final ImageEditor editor;

    public AlphaSeekListener(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onStartTracking(StartPointSeekBar slider) {
    }

    @Override
    public void onProgressChanged(StartPointSeekBar slider, long progress) {
        // The progress is multiplied by 2.55 and rounded, so 100 gives 255 and 50 gives 127.5,
        // which rounds to 128. AlphaTouchListener restores this stored value after a press.
        ImageEditor.setOverlayAlpha(editor, Math.round(progress * 2.55f));
        ImageEditor.getLayers(editor)[1].setAlpha(ImageEditor.getOverlayAlpha(editor));
    }

    @Override
    public void onStopTracking(StartPointSeekBar slider) {
    }
}
