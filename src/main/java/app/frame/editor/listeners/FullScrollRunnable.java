/*
 * Runnable that scrolls a horizontal scroll view all the way to its left edge. fullScroll works
 * from the current content width, so it only has effect once the content has been laid out.
 */
package app.frame.editor.listeners;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Scrolls the view fully to the left.
 */
public class FullScrollRunnable implements Runnable {
    public final FrameEditorActivity editor;
    public final HorizontalScrollView scrollView;

    public FullScrollRunnable(FrameEditorActivity editor, HorizontalScrollView scrollView) {
        this.editor = editor;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_LEFT);
    }
}
