/*
 * Maps touches on the slot-2 image view to a Matrix kept on the shared PhotoTransformController. A
 * single finger drags, two fingers pinch about their midpoint, and a two- or three-finger twist
 * rotates about the image centre. At gesture start the live matrix is backed up, and drag and
 * pinch moves rebuild from that backup so their offsets are totals since the start. Slot mode 0, 1
 * or 2 records idle, drag or pinch. After every event the view takes the matrix and is painted
 * into a new bitmap held by the controller.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrabex.photo.widgets.imageview.ImageViewListenerOnmesure;

public class ImageTouchListenerB implements android.view.View.OnTouchListener {
    public final PhotoTransformController editor;

    public ImageTouchListenerB(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The cast records the touched view as the slot-2 image, so the listener must be attached
        // only to ImageViewListenerOnmesure views.
        PhotoTransformController.setImage2(editor, (ImageViewListenerOnmesure) view);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The first finger selects slot 2 and snapshots the matrix. The point stored
                // through getMidPoint2 is the drag's start position, not a midpoint.
                PhotoTransformController.selectSlotStatic(editor, 2);
                PhotoTransformController.setTransparentImage(editor, (ImageView) view);
                PhotoTransformController.getMatrixBackup2(editor).set(PhotoTransformController.getMatrix2(editor));
                PhotoTransformController.getMidPoint2(editor).set(event.getX(), event.getY());
                PhotoTransformController.setSlotMode2(editor, 1);
                // Null coordinates keep a two-finger move from rotating until a pointer-down
                // stores new ones.
                PhotoTransformController.setPointerCoords2(editor, null);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The spacing at the second touch is the reference for the pinch ratio; pinch mode
                // and a fresh backup happen only when it exceeds 10.
                PhotoTransformController.setZoomScale2(editor, PhotoTransformController.computeSpacingStatic(editor, event));
                if (PhotoTransformController.getZoomScale2(editor) > 10f) {
                    PhotoTransformController.getMatrixBackup2(editor).set(PhotoTransformController.getMatrix2(editor));
                    PhotoTransformController.computeMidpointStatic(editor, PhotoTransformController.getPivot2(editor), event);
                    PhotoTransformController.setSlotMode2(editor, 2);
                }
                // The first two pointers are saved as x0, x1, y0, y1; getX(1) depends on a second
                // pointer being present, which holds at pointer-down.
                PhotoTransformController.setPointerCoords2(editor, new float[4]);
                PhotoTransformController.getPointerCoords2(editor)[0] = event.getX(0);
                PhotoTransformController.getPointerCoords2(editor)[1] = event.getX(1);
                PhotoTransformController.getPointerCoords2(editor)[2] = event.getY(0);
                PhotoTransformController.getPointerCoords2(editor)[3] = event.getY(1);
                // The rotation value taken here is the baseline that every later move subtracts.
                PhotoTransformController.setOffsetX2(editor, PhotoTransformController.computeRotationStatic(editor, event));
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Any finger lifting drops the slot to mode 0, so a remaining finger does not
                // resume dragging until a new ACTION_DOWN.
                PhotoTransformController.setSlotMode2(editor, 0);
                PhotoTransformController.setPointerCoords2(editor, null);
                break;
            case MotionEvent.ACTION_MOVE:
                if (PhotoTransformController.getSlotMode2(editor) == 1) {
                    PhotoTransformController.getMatrix2(editor).set(PhotoTransformController.getMatrixBackup2(editor));
                    // The offset is measured from the first touch, not from the previous move: a
                    // finger moving from (50,50) to (80,90) shifts the snapshot by (30,40).
                    float dx = event.getX() - PhotoTransformController.getMidPoint2(editor).x;
                    float dy = event.getY() - PhotoTransformController.getMidPoint2(editor).y;
                    PhotoTransformController.getMatrix2(editor).postTranslate(dx, dy);
                } else if (PhotoTransformController.getSlotMode2(editor) == 2) {
                    float newDist = PhotoTransformController.computeSpacingStatic(editor, event);
                    if (newDist > 10f) {
                        PhotoTransformController.getMatrix2(editor).set(PhotoTransformController.getMatrixBackup2(editor));
                        // The ratio is relative to the pinch-start spacing, e.g. 200 over 100
                        // doubles the size about the pivot; spacing of 10 or less skips scaling
                        // for that move.
                        float scale = newDist / PhotoTransformController.getZoomScale2(editor);
                        PhotoTransformController.getMatrix2(editor).postScale(scale, scale, PhotoTransformController.getPivot2(editor).x, PhotoTransformController.getPivot2(editor).y);
                    }
                    // Rotation needs two fingers plus coordinates stored at pointer-down, or three
                    // fingers in any case.
                    if (((PhotoTransformController.getPointerCoords2(editor) != null) && (event.getPointerCount() == 2))
                            || (event.getPointerCount() == 3)) {

                        PhotoTransformController.setOffsetY2(editor, PhotoTransformController.computeRotationStatic(editor, event));
                        // Despite its name, scale holds the twist angle in degrees for postRotate:
                        // the current rotation value minus the pointer-down baseline.
                        float scale = PhotoTransformController.getOffsetY2(editor) - PhotoTransformController.getOffsetX2(editor);
                        float[] f = new float[9];
                        PhotoTransformController.getMatrix2(editor).getValues(f);
                        float tx = f[Matrix.MTRANS_X];
                        float ty = f[Matrix.MTRANS_Y];
                        float sx = f[Matrix.MSCALE_X];
                        float kx = f[Matrix.MSKEW_X];
                        float ky = f[Matrix.MSKEW_Y];
                        float sy = f[Matrix.MSCALE_Y];
                        // The halves use integer division before conversion to float, so a width
                        // of 301 gives cx 150.
                        float cx = PhotoTransformController.getImage2(editor).getWidth() / 2;
                        float cy = PhotoTransformController.getImage2(editor).getHeight() / 2;
                        // The pivot is the image centre in screen space, found by mapping the
                        // centre through the full matrix, including any rotation already applied.
                        PhotoTransformController.getMatrix2(editor).postRotate(scale, tx + (sx * cx) + (kx * cy), ty + (ky * cx) + (sy * cy));
                    }

                }

                break;

        }
        // On every event the matrix is applied and a new RGB_565 bitmap the size of the view
        // receives a redraw; the view must have a non-zero width and height for createBitmap.
        PhotoTransformController.getImage2(editor).setImageMatrix(PhotoTransformController.getMatrix2(editor));
        PhotoTransformController.setBitmap2(editor, Bitmap.createBitmap(PhotoTransformController.getImage2(editor).getWidth(), PhotoTransformController.getImage2(editor).getHeight(),
                Bitmap.Config.RGB_565));
        Canvas canva = new Canvas(PhotoTransformController.getBitmap2(editor));
        PhotoTransformController.getImage2(editor).draw(canva);
        // Returning true claims the gesture, so Android keeps delivering the moves and pointer
        // events that follow ACTION_DOWN.
        return true;
    }
}
