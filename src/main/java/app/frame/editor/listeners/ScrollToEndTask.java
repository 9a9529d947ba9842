/*
 * A runnable that scrolls a horizontal scroll view to its right end. It uses the width of the
 * view's first child, so it needs to run after layout.
 */
package app.frame.editor.listeners;

import android.widget.HorizontalScrollView;

import com.evrabex.photo.main.activity.CollageArtActivity;

public class ScrollToEndTask implements Runnable {

    public final CollageArtActivity activity;
    public final HorizontalScrollView view;

    public ScrollToEndTask(CollageArtActivity activity, HorizontalScrollView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // HorizontalScrollView clamps the x to its furthest scroll. If the child has not been
        // measured yet, the width is 0 and the view stays at the start.
        view.scrollTo(view.getChildAt(0).getMeasuredWidth(), 0);
    }
}
