/*
 * Tracks two touch pointers by id and reports how far the line between them has turned since the
 * second finger went down. ACTION_POINTER_DOWN records both start positions, each ACTION_MOVE
 * recomputes the angle from those starts and calls the listener, and the up and cancel cases clear
 * ids so moves are ignored until a new pair forms. The angle is not accumulated; it is always
 * measured against the latest start positions.
 */
package app.gesture;

import android.view.MotionEvent;

public class RotateGestureDetector {
    public float rotationAngle, startX1, startY1, startX2, startY2;
    /**
     * -1 means no pointer is tracked in that slot.
     */
    public int pointerId1 = -1, pointerId2 = -1;

    public OnRotateListener listener;
    
    public interface OnRotateListener {
        void onRotate(RotateGestureDetector detector);
    }

    public RotateGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * Takes the direction of each segment with atan2, subtracts the end direction from the start
     * and wraps the result into -180..180; a segment turning from 0 to 90 degrees gives -90.
     */
    public final float calculateAngle(float startFirstX, float startFirstY, float startSecondX, float startSecondY,
                                 float endFirstX, float endFirstY, float endSecondX, float endSecondY) {
        
        float angleStart = (float) Math.atan2(startFirstY - startSecondY, startFirstX - startSecondX);
        float angleEnd = (float) Math.atan2(endFirstY - endSecondY, endFirstX - endSecondX);

        // The difference of two atan2 results lies within -360..360, and % keeps its sign, so the
        // two adjustments below are enough to bring it into range; 270 becomes -90.
        float degrees = (float) Math.toDegrees(angleStart - angleEnd) % 360;
        
        if (degrees < -180)
            degrees += 360f;
        if (degrees > 180)
            degrees -= 360f;
        
        return degrees;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pointerId1 = event.getPointerId(event.getActionIndex());
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A third finger overwrites the second slot and restarts the measurement from
                // fresh start positions.
                pointerId2 = event.getPointerId(event.getActionIndex());

                // The first tracked pointer may already be gone; if either id has no valid index
                // the pair is dropped.
                int pid = event.findPointerIndex(pointerId1);
                int sid = event.findPointerIndex(pointerId2);

                int count = event.getPointerCount();

                if (pid < 0 || pid >= count || sid < 0 || sid >= count) {
                    pointerId2 = -1;
                    break;
                }

                startX1 = event.getX(pid);
                startY1 = event.getY(pid);
                startX2 = event.getX(sid);
                startY2 = event.getY(sid);

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pointerId1 == -1 || pointerId2 == -1) {
                    break;
                }

                int pid = event.findPointerIndex(pointerId1);
                int sid = event.findPointerIndex(pointerId2);

                int count = event.getPointerCount();

                if (pid < 0 || pid >= count || sid < 0 || sid >= count) {
                    break;
                }

                float newX1 = event.getX(event.findPointerIndex(pointerId1));
                float newY1 = event.getY(event.findPointerIndex(pointerId1));
                float newX2 = event.getX(event.findPointerIndex(pointerId2));
                float newY2 = event.getY(event.findPointerIndex(pointerId2));

                // The arguments are in second-then-first order, which reverses both segments by
                // the same half turn and so leaves their difference unchanged.
                rotationAngle = calculateAngle(startX2, startY2, startX1, startY1, newX2, newY2, newX1, newY1);

                // The listener is optional; it receives this detector and can read
                // getRotationAngle.
                if (listener != null) {
                    listener.onRotate(this);
                }

                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only the first slot is cleared here; the second is reset by ACTION_POINTER_UP,
                // ACTION_CANCEL or the next ACTION_POINTER_DOWN.
                pointerId1 = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int upId = event.getPointerId(event.getActionIndex());
                // If the first finger lifts, the second takes its slot so a later finger can pair
                // with it, but no angle is measured until that new ACTION_POINTER_DOWN sets fresh
                // start positions.
                if (upId == pointerId1) {
                    pointerId1 = pointerId2;
                    pointerId2 = -1;
                } else if (upId == pointerId2) {
                    pointerId2 = -1;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                pointerId1 = -1;
                pointerId2 = -1;
                break;
            }
        }

        // Every action returns true, so the result says nothing about whether a rotation was
        // measured.
        return true;
    }

}
