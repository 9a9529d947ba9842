/*
 * Routes raw touches on the collage to the activity's touch helper, choosing the selected or
 * default mode on each new press first.
 */
package app.frame.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.evrabex.photo.main.activity.CollageArtActivity;

public class CollageTouchListener implements View.OnTouchListener {

    public final CollageArtActivity activity;

    public CollageTouchListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Each press picks a mode before the helper sees it. A selectedIndex of 0 or less counts
        // as no selection and falls back to the default mode.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (activity.selectedIndex > 0) {
                activity.switchToSelected();
            } else {
                activity.switchToDefault();
            }
            activity.touchHelper.onDown(x, y);

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.touchHelper.onMove(x, y);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.touchHelper.onUp(x, y);
        }
        // Returning true for every event, including the first DOWN, is what keeps the following
        // MOVE and UP events coming to this listener. Actions such as CANCEL reach none of the
        // helper calls.
        return true;


    }
}
