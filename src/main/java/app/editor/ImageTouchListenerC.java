/*
 * Applies drag, pinch and twist gestures on the slot-3 image view to a Matrix held by the shared
 * PhotoTransformController. Each gesture backs up the matrix at its start. Drag and pinch moves
 * restore that backup before adding their total change, so nothing drifts between events. Slot
 * mode 0, 1 or 2 marks idle, drag or pinch. After every event the updated matrix goes to the view,
 * and the view is rendered into a fresh bitmap stored on the controller.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrabex.photo.widgets.imageview.ImageViewListenerOnmesure;

public class ImageTouchListenerC implements android.view.View.OnTouchListener {
    public final PhotoTransformController editor;

    public ImageTouchListenerC(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Each event records the touched view as the slot-3 image; the cast assumes the listener
        // sits only on ImageViewListenerOnmesure views.
        PhotoTransformController.setImage3(editor, (ImageViewListenerOnmesure) view);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A first touch selects slot 3, backs up the matrix and keeps the touch position,
                // through getMidPoint3, as the drag origin.
                PhotoTransformController.selectSlotStatic(editor, 3);
                PhotoTransformController.setTransparentImage(editor, (ImageView) view);
                PhotoTransformController.getMatrixBackup3(editor).set(PhotoTransformController.getMatrix3(editor));
                PhotoTransformController.getMidPoint3(editor).set(event.getX(), event.getY());
                PhotoTransformController.setSlotMode3(editor, 1);
                // Clearing the stored coordinates prevents two-finger rotation until a second
                // finger lands again.
                PhotoTransformController.setPointerCoords3(editor, null);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The finger spacing at this moment is the pinch reference. Only a spacing above
                // 10 takes a new backup, computes the pivot and switches to pinch mode.
                PhotoTransformController.setZoomScale3(editor, PhotoTransformController.computeSpacingStatic(editor, event));
                if (PhotoTransformController.getZoomScale3(editor) > 10f) {
                    PhotoTransformController.getMatrixBackup3(editor).set(PhotoTransformController.getMatrix3(editor));
                    PhotoTransformController.computeMidpointStatic(editor, PhotoTransformController.getPivot3(editor), event);
                    PhotoTransformController.setSlotMode3(editor, 2);
                }
                // Both pointers' positions are saved as x0, x1, y0, y1; reading pointer 1 is valid
                // because a second finger has just gone down.
                PhotoTransformController.setPointerCoords3(editor, new float[4]);
                PhotoTransformController.getPointerCoords3(editor)[0] = event.getX(0);
                PhotoTransformController.getPointerCoords3(editor)[1] = event.getX(1);
                PhotoTransformController.getPointerCoords3(editor)[2] = event.getY(0);
                PhotoTransformController.getPointerCoords3(editor)[3] = event.getY(1);
                // This rotation reading is the baseline for the twist angle computed on later
                // moves.
                PhotoTransformController.setOffsetX3(editor, PhotoTransformController.computeRotationStatic(editor, event));
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting any one finger ends the gesture, and later moves are ignored until a
                // fresh ACTION_DOWN.
                PhotoTransformController.setSlotMode3(editor, 0);
                PhotoTransformController.setPointerCoords3(editor, null);
                break;
            case MotionEvent.ACTION_MOVE:
                if (PhotoTransformController.getSlotMode3(editor) == 1) {
                    PhotoTransformController.getMatrix3(editor).set(PhotoTransformController.getMatrixBackup3(editor));
                    // The total offset from the first touch is applied to the backup: a start of
                    // (10,10) and a current point of (25,5) translate it by (15,-5).
                    float dx = event.getX() - PhotoTransformController.getMidPoint3(editor).x;
                    float dy = event.getY() - PhotoTransformController.getMidPoint3(editor).y;
                    PhotoTransformController.getMatrix3(editor).postTranslate(dx, dy);
                } else if (PhotoTransformController.getSlotMode3(editor) == 2) {
                    float newDist = PhotoTransformController.computeSpacingStatic(editor, event);
                    if (newDist > 10f) {
                        PhotoTransformController.getMatrix3(editor).set(PhotoTransformController.getMatrixBackup3(editor));
                        // The pinch ratio compares the current spacing with the pointer-down
                        // spacing about the stored pivot, so 80 over 100 shrinks to 0.8x; spacing
                        // of 10 or less skips the step.
                        float scale = newDist / PhotoTransformController.getZoomScale3(editor);
                        PhotoTransformController.getMatrix3(editor).postScale(scale, scale, PhotoTransformController.getPivot3(editor).x, PhotoTransformController.getPivot3(editor).y);
                    }
                    // Rotation applies on a two-finger move after pointer-down has filled the
                    // coordinates, or whenever three fingers move.
                    if (((PhotoTransformController.getPointerCoords3(editor) != null) && (event.getPointerCount() == 2))
                            || (event.getPointerCount() == 3)) {

                        PhotoTransformController.setOffsetY3(editor, PhotoTransformController.computeRotationStatic(editor, event));
                        // The value named scale is the twist angle in degrees: the current
                        // rotation reading minus the baseline saved at pointer-down.
                        float scale = PhotoTransformController.getOffsetY3(editor) - PhotoTransformController.getOffsetX3(editor);
                        float[] f = new float[9];
                        PhotoTransformController.getMatrix3(editor).getValues(f);
                        float tx = f[Matrix.MTRANS_X];
                        float ty = f[Matrix.MTRANS_Y];
                        // The pivot's centre offsets come from integer halves of the view size, so
                        // a height of 401 contributes 200 before scaling.
                        float sx = f[Matrix.MSCALE_X];
                        // Rotates about the image centre, mapped through the full matrix, including
                        // any rotation already applied.
                        PhotoTransformController.getMatrix3(editor).postRotate(scale, tx + (sx * (PhotoTransformController.getImage3(editor).getWidth() / 2)) + (f[Matrix.MSKEW_X] * (PhotoTransformController.getImage3(editor).getHeight() / 2)), ty + (f[Matrix.MSKEW_Y] * (PhotoTransformController.getImage3(editor).getWidth() / 2)) + (f[Matrix.MSCALE_Y] * (PhotoTransformController.getImage3(editor).getHeight() / 2)));
                    }
                }

                break;
        }
        // The matrix is pushed to the view, which is then drawn into a newly allocated RGB_565
        // bitmap on every event; createBitmap requires the view to have a non-zero size.
        PhotoTransformController.getImage3(editor).setImageMatrix(PhotoTransformController.getMatrix3(editor));
        PhotoTransformController.setBitmap3(editor, Bitmap.createBitmap(PhotoTransformController.getImage3(editor).getWidth(), PhotoTransformController.getImage3(editor).getHeight(),
                Bitmap.Config.RGB_565));
        Canvas canva = new Canvas(PhotoTransformController.getBitmap3(editor));
        PhotoTransformController.getImage3(editor).draw(canva);
        // Returning true keeps Android routing the remaining events of the gesture to this
        // listener.
        return true;
    }
}
