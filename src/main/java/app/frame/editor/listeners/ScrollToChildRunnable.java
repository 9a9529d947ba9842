/*
 * Runnable that scrolls a horizontal scroll view so that its left edge sits at the measured width
 * of one container child. That child is the first one when startFromEnd is true, and the second
 * otherwise.
 */
package app.frame.editor.listeners;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Scrolls the view by the measured width of one of the container's children.
 */
public class ScrollToChildRunnable implements Runnable {
    public final FrameEditorActivity editor;
    public final HorizontalScrollView scrollView;
    public final LinearLayout container;
    public final boolean startFromEnd;

    public ScrollToChildRunnable(FrameEditorActivity editor, HorizontalScrollView scrollView,
                                 LinearLayout container, boolean startFromEnd) {
        this.editor = editor;
        this.scrollView = scrollView;
        this.container = container;
        this.startFromEnd = startFromEnd;
    }

    @Override
    public void run() {
        // Example: with startFromEnd false and a second child measured at 180 px, the view scrolls
        // to x = 180. The container must hold a child at the chosen index, and measured widths
        // stay 0 until layout has run.
        int index = startFromEnd ? 0 : 1;
        View child = container.getChildAt(index);
        scrollView.scrollTo(child.getMeasuredWidth(), 0);
    }
}
