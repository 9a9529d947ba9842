package com.evrabex.photo.widgets.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.callback.OffsetCallback;

/**
 * An ImageView that reports its measured width and height to an OffsetCallback each time they
 * change, so a photo can be loaded at the size of its slot.
 */
public class ImageViewListenerOnmesure extends ImageView {

    /**
     * Called after super.onMeasure, with the final measured size of this pass.
     */
    public OffsetCallback iMesureIsCalled;
    /**
     * Both start at 0, so the first non-empty size is always reported.
     */
    public int reportedWidth;
    public int reportedHeight;

    public ImageViewListenerOnmesure(Context context) {
        super(context);
    }

    public ImageViewListenerOnmesure(Context context, AttributeSet attrs) {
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
            // Recorded before the callback, so a measure the callback causes at the same size is
            // not reported again.
            reportedWidth = width;
            reportedHeight = height;
            iMesureIsCalled.onOffsetChanged(width, height);
        }
    }
}
