/*
 * Rotates the frame editor's edit matrix by the change in gesture angle since the last event, and
 * sets a snapped flag when the angle sits near a multiple of 90 degrees.
 */
package app.frame.editor.listeners;

import android.graphics.PointF;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.gesture.RotateGestureDetector;

public class FrameRotateListener implements RotateGestureDetector.OnRotateListener {
    public final FrameEditorActivity.FrameRotateHolder holder;

    public FrameRotateListener(FrameEditorActivity.FrameRotateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRotate(RotateGestureDetector rotateGestureDetector) {
        float angle = rotateGestureDetector.getRotationAngle();
        float currentAngle = holder.getMatrixRotation(holder.activity.editMatrix);
        // Exact float comparison: only when the matrix angle is exactly 0, ±90 or 180 can small
        // gestures be held back.
        if (currentAngle == 0f || currentAngle == 90f || currentAngle == 180f || currentAngle == -180f || currentAngle == -90f) {
            // Returns without rotating and without updating lastAngle, so small moves add up
            // against the stored angle. With a threshold of 5, lastAngle 10 and angle 12, the
            // difference is 2, so nothing turns until it reaches 5.
            if (Math.abs(holder.lastAngle - angle) < holder.snapThreshold) {
                holder.snapped = true;
                return;
            }
        }
        holder.snapped = false;
        // Each check tests the sum currentAngle - lastAngle + angle against 0, 90, 180, -180 and
        // -90. They only set the flag; the rotation below happens either way.
        if (Math.abs(currentAngle - holder.lastAngle + angle) < holder.snapThreshold) {
            holder.snapped = true;
        }
        if (Math.abs(90 - (currentAngle - holder.lastAngle + angle)) < holder.snapThreshold)
            holder.snapped = true;

        if (Math.abs(180 - (currentAngle - holder.lastAngle + angle)) < holder.snapThreshold)
            holder.snapped = true;

        if (Math.abs(-180 - (currentAngle - holder.lastAngle + angle)) < holder.snapThreshold)
            holder.snapped = true;
        if (Math.abs(-90 - (currentAngle - holder.lastAngle + angle)) < holder.snapThreshold)
            holder.snapped = true;

        PointF diagonalPoint = holder.getCenter();
        // Rotates by the delta lastAngle - angle around the holder's center, then stores the angle
        // so the next event measures from here.
        holder.activity.editMatrix.postRotate(holder.lastAngle - angle, diagonalPoint.x, diagonalPoint.y);
        holder.lastAngle = angle;
        holder.invalidate();
    }
}
