/*
 * Swaps the image view to the pressed bitmap while a finger is held down, and back to the source
 * bitmap on release or cancel. While pressed, the image's touch handler, the seek bar and the top
 * container are switched off, and they are restored together afterwards.
 */
package app.velnevia.touch;

import android.view.MotionEvent;
import android.view.View;

public class TouchStateListener implements View.OnTouchListener {
    public final HeightEditor controller;

    public TouchStateListener(HeightEditor controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                controller.getImageView().setImageBitmap(controller.getPressedBitmap());
                controller.getImageView().setOnTouchInterface(null);
                controller.getSeekBar().setEnabled(false);
                controller.getTopContainer().setVisibility(View.INVISIBLE);
                break;
            }
            case MotionEvent.ACTION_UP:
            // Cancel is handled like release so the controls are not left disabled when the
            // gesture is taken away.
            case MotionEvent.ACTION_CANCEL: {
                controller.getImageView().setImageBitmap(controller.getSourceBitmap());
                controller.getImageView().setOnTouchInterface(controller);
                controller.getSeekBar().setEnabled(true);
                controller.getTopContainer().setVisibility(View.VISIBLE);
                break;
            }
            default:
        }
        // Returning true for every action keeps the touch stream coming, so the later up or cancel
        // arrives here.
        return true;
    }
}
