package com.evrabex.photo.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.callback.OffsetCallback;

/**
 * A LinearLayout that reports its measured width and height to an OffsetCallback each time they
 * change.
 */
public class LinearLayoutListenerOnmesure extends LinearLayout {

    public OffsetCallback iMesureIsCalled;
    /**
     * Both start at 0, so the first non-empty size is always reported.
     */
    public int reportedWidth;
    public int reportedHeight;

    public LinearLayoutListenerOnmesure(Context context) {
        super(context);
    }

    public LinearLayoutListenerOnmesure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiMesureIsCalled(OffsetCallback callback) {
        this.iMesureIsCalled = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Only a new, non-empty size is reported, so a listener that resizes views does not loop.
        if (iMesureIsCalled != null && width > 0 && height > 0
                && (width != reportedWidth || height != reportedHeight)) {
            // Recorded before the callback, so a later pass at the same size reports nothing.
            reportedWidth = width;
            reportedHeight = height;
            iMesureIsCalled.onOffsetChanged(width, height);
            // The listener may resize children (the editor fits its photo area to the frame): they
            // are measured again in this pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
