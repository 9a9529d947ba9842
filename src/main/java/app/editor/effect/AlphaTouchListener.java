/*
 * Lets the user look beneath the overlay. Pressing the view sets layer 1's alpha to 0, and lifting
 * or cancelling restores the alpha stored on the editor, which AlphaSeekListener keeps current.
 */
package app.editor.effect;

import android.view.MotionEvent;
import android.view.View;

public class AlphaTouchListener implements View.OnTouchListener {
    public final ImageEditor editor;

    public AlphaTouchListener(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageEditor.getLayers(editor)[1].setAlpha(0);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ImageEditor.getLayers(editor)[1].setAlpha(ImageEditor.getOverlayAlpha(editor));
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming here, so the UP or CANCEL that restores the alpha is delivered.
        return true;
    }
}
