/*
 * A runnable that scrolls a horizontal scroll view all the way to its left edge.
 */
package app.frame.editor.listeners;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.evrabex.photo.main.activity.CollageArtActivity;

public class ScrollToStartTask implements Runnable {
    public final CollageArtActivity activity;
    public final HorizontalScrollView view;

    public ScrollToStartTask(CollageArtActivity activity, HorizontalScrollView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // fullScroll jumps to the left edge, and can also move focus to a view there.
        view.fullScroll(View.FOCUS_LEFT);
    }
}
