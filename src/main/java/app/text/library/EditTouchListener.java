package app.text.library;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the text field goes back to typing: the panels close for the keyboard.
 */
public class EditTouchListener implements View.OnTouchListener {
    public final TextLibFragment fragment;

    public EditTouchListener(TextLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first touch of a gesture switches tabs. Moves and the lift change nothing here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.showTab(fragment.tabKeyboard);
        }
        // the field still takes the touch, to place the cursor and show the keyboard
        return false;
    }
}
