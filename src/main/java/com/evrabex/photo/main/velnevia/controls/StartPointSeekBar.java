/*
 * Maps values to x positions between two insets of thumbRadius, so the thumb never leaves the
 * view: the track runs between them, and a pink fill runs from zero to the value. Touches follow a
 * fixed order: ACTION_DOWN calls onStartTracking, each ACTION_MOVE sets a whole-number value, and
 * UP or CANCEL calls onStopTracking. Only a drag changes the value, so a tap with no move leaves
 * it as it was. setProgress and setRange never call the listener.
 */
package com.evrabex.photo.main.velnevia.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar from minValue to maxValue (-100 to 100 unless set) whose fill starts at zero, so it
 * grows to the right for positive values and to the left for negative ones.
 */
public class StartPointSeekBar extends View {

    public interface SeekBarListener {
        void onStartTracking(StartPointSeekBar seekBar);

        void onProgressChanged(StartPointSeekBar seekBar, long progress);

        void onStopTracking(StartPointSeekBar seekBar);
    }

    public double minValue = -100;
    public double maxValue = 100;
    public double value;
    public SeekBarListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float thumbRadius;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten density-independent pixels, so 20 px on a density-2 screen. It serves as the thumb's
        // radius, the inset at each end and, divided by three, the track's stroke width.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setRange(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Brings the current value into the new range. For a range of 0 to 50, a value of -30
        // becomes 0. This goes through setProgress, so no listener hears of it.
        setProgress(Math.max(minValue, Math.min(maxValue, value)));
    }

    /**
     * Moves the thumb without telling the listener.
     */
    public void setProgress(double progress) {
        value = progress;
        invalidate();
    }

    public double getProgress() {
        return value;
    }

    public float toX(double v) {
        // With thumbRadius 10, width 220 and range -100 to 100, a value of 0 gives 10 + 100 / 200
        // * 200 = 110, the middle of the track.
        return (float) (thumbRadius + (v - minValue) / (maxValue - minValue) * (getWidth() - 2 * thumbRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2.0F;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(isEnabled() ? Color.LTGRAY : Color.DKGRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(isEnabled() ? Color.parseColor("#FA326B") : Color.GRAY);
        // Zero is first clamped into the range. For a range of 10 to 50, the fill starts at 10,
        // the left end of the track.
        canvas.drawLine(toX(Math.max(minValue, Math.min(maxValue, 0))), y, toX(value), y, paint);
        canvas.drawCircle(toX(value), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is no wider than two radii, there is no track length to divide by, so
        // touches are refused and pass on.
        if (!isEnabled() || getWidth() <= 2 * thumbRadius) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the drag while the thumb is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTracking(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double fraction = (event.getX() - thumbRadius) / (getWidth() - 2 * thumbRadius);
                // The fraction is clamped to 0..1, so a finger past either end gives minValue or
                // maxValue. Worked case: x = 160 on a 220-wide view with radius 10 gives (160 -
                // 10) / 200 = 0.75, so -100 + 0.75 * 200 = 50.
                long progress = Math.round(minValue + Math.max(0, Math.min(1, fraction)) * (maxValue - minValue));
                // The rounded value is compared with the new one, so the listener hears only
                // whole-number changes and not every pixel of movement.
                if (progress != Math.round(value)) {
                    setProgress(progress);
                    if (listener != null) {
                        listener.onProgressChanged(this, progress);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking(this);
                }
                break;
        }
        return true;
    }
}
