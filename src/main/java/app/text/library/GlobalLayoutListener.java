package app.text.library;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Gives the font and colour panels the height of the soft keyboard once it has shown, so a panel
 * takes the keyboard's place when a tab hides it.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextLibFragment fragment;
    public final View mainLayout;
    public final RelativeLayout container;

    public GlobalLayoutListener(TextLibFragment fragment, View mainLayout, RelativeLayout container) {
        this.fragment = fragment;
        this.mainLayout = mainLayout;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mainLayout.getWindowVisibleDisplayFrame(visible);
        // The root height hidden below the visible frame: 1920 - 1200 = 720 pixels of keyboard.
        int keyboard = mainLayout.getRootView().getHeight() - visible.bottom;
        // below a sixth of the screen it is a navigation bar, not a keyboard
        if (keyboard > mainLayout.getRootView().getHeight() / 6) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Setting an unchanged height would request another layout and call this listener
            // again. When the keyboard closes, the panel keeps the last height.
            if (params.height != keyboard) {
                params.height = keyboard;
                container.setLayoutParams(params);
            }
        }
    }
}
