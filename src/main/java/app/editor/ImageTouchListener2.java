/*
 * Turns touch gestures on the slot-1 image view into a Matrix kept on the shared
 * PhotoTransformController: a one-finger drag, a two-finger pinch, and a two- or three-finger
 * twist. At the start of each gesture the live matrix is copied into a backup. Drag and pinch then
 * rebuild the live matrix from that backup on every move, so each offset is measured from the
 * gesture's start. The slot mode holds 0 for idle, 1 for drag and 2 for pinch. After every event
 * the matrix is applied to the view and the view is redrawn into a new bitmap stored on the
 * controller.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrabex.photo.widgets.imageview.ImageViewListenerOnmesure;

public class ImageTouchListener2 implements android.view.View.OnTouchListener {
    public final PhotoTransformController editor;

    public ImageTouchListener2(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The view is stored as the slot-1 image on every event, so the cast needs this listener
        // to be attached only to ImageViewListenerOnmesure views.
        PhotoTransformController.setImage1(editor, (ImageViewListenerOnmesure) view);
        // Masking with 0xFF strips the pointer-index bits so that multi-touch actions compare by
        // type alone; the case value 5 is MotionEvent.ACTION_POINTER_DOWN.
        switch (event.getAction() & 0xFF) {
            case 5:
                // The spacing measured when the second finger lands becomes the divisor for later
                // scaling; pinch mode starts only when it exceeds 10, which keeps that divisor
                // away from zero.
                PhotoTransformController.setZoomScale1(editor, PhotoTransformController.computeSpacingStatic(editor, event));
                if (PhotoTransformController.getZoomScale1(editor) > 10f) {
                    PhotoTransformController.getMatrixBackup1(editor).set(PhotoTransformController.getMatrix1(editor));
                    PhotoTransformController.computeMidpointStatic(editor, PhotoTransformController.getPivot1(editor), event);
                    PhotoTransformController.setSlotMode1(editor, 2);
                }
                // The first two pointers are stored in the order x0, x1, y0, y1; getX(1) relies on
                // a second pointer being down. A non-null array later enables two-finger rotation.
                PhotoTransformController.setPointerCoords1(editor, new float[4]);
                PhotoTransformController.getPointerCoords1(editor)[0] = event.getX(0);
                PhotoTransformController.getPointerCoords1(editor)[1] = event.getX(1);
                PhotoTransformController.getPointerCoords1(editor)[2] = event.getY(0);
                PhotoTransformController.getPointerCoords1(editor)[3] = event.getY(1);
                // The rotation value read here is the baseline that later moves subtract to get
                // the twist angle.
                PhotoTransformController.setOffsetX1(editor, PhotoTransformController.computeRotationStatic(editor, event));
                android.util.Log.e("touch", "ACTION_POINTER_DOWN" + PhotoTransformController.getZoomScale1(editor));
                break;
            case MotionEvent.ACTION_DOWN:
                // A first touch selects slot 1, snapshots the matrix and the touch point, and
                // enters drag mode. Clearing the coordinates blocks two-finger rotation until the
                // next pointer-down.
                PhotoTransformController.selectSlotStatic(editor, 1);
                PhotoTransformController.setTransparentImage(editor, (ImageView) view);
                PhotoTransformController.getMatrixBackup1(editor).set(PhotoTransformController.getMatrix1(editor));
                PhotoTransformController.getStartPoint1(editor).set(event.getX(), event.getY());
                PhotoTransformController.setSlotMode1(editor, 1);
                PhotoTransformController.setPointerCoords1(editor, null);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture. Mode 0 makes later moves do nothing until a
                // fresh down, even if one finger stays on the view.
                PhotoTransformController.setSlotMode1(editor, 0);
                PhotoTransformController.setPointerCoords1(editor, null);
                break;
            case MotionEvent.ACTION_MOVE:
                if (PhotoTransformController.getSlotMode1(editor) == 1) {
                    // Dragging resets the matrix to the snapshot and translates it by the total
                    // offset from the start point; for example, start (100,200) and current
                    // (130,180) give a shift of (30,-20).
                    PhotoTransformController.getMatrix1(editor).set(PhotoTransformController.getMatrixBackup1(editor));
                    float dx = event.getX() - PhotoTransformController.getStartPoint1(editor).x;
                    float dy = event.getY() - PhotoTransformController.getStartPoint1(editor).y;
                    PhotoTransformController.getMatrix1(editor).postTranslate(dx, dy);
                } else if (PhotoTransformController.getSlotMode1(editor) == 2) {
                    float newDist = PhotoTransformController.computeSpacingStatic(editor, event);
                    if (newDist > 10f) {
                        PhotoTransformController.getMatrix1(editor).set(PhotoTransformController.getMatrixBackup1(editor));
                        // The scale is the current spacing over the spacing at pointer-down,
                        // applied about the stored pivot: 150 over 100 gives 1.5x. A move with
                        // spacing 10 or less leaves the matrix as it was.
                        float scale = newDist / PhotoTransformController.getZoomScale1(editor);
                        PhotoTransformController.getMatrix1(editor).postScale(scale, scale, PhotoTransformController.getPivot1(editor).x, PhotoTransformController.getPivot1(editor).y);
                        android.util.Log.e("touch", "newDist" + scale + " " + PhotoTransformController.getPivot1(editor).x + " " + PhotoTransformController.getPivot1(editor).y);
                    }
                    // Rotation runs on a two-finger move once a pointer-down has stored
                    // coordinates, or on any three-finger move.
                    if (((PhotoTransformController.getPointerCoords1(editor) != null) && (event.getPointerCount() == 2))
                            || (event.getPointerCount() == 3)) {

                        PhotoTransformController.setOffsetY1(editor, PhotoTransformController.computeRotationStatic(editor, event));
                        // The variable named scale actually holds the angle given to postRotate in
                        // degrees: the current rotation value minus the baseline taken at
                        // pointer-down.
                        float scale = PhotoTransformController.getOffsetY1(editor) - PhotoTransformController.getOffsetX1(editor);
                        float[] f = new float[9];
                        PhotoTransformController.getMatrix1(editor).getValues(f);
                        float tx = f[Matrix.MTRANS_X];
                        float ty = f[Matrix.MTRANS_Y];
                        // The pivot maps the view centre through the matrix as x = tx + sx*cx +
                        // kx*cy and y = ty + ky*cx + sy*cy. The centre uses integer halves, so a
                        // width of 301 gives 150.
                        float sx = f[Matrix.MSCALE_X];

                        // rotate around the centre of the image
                        PhotoTransformController.getMatrix1(editor).postRotate(scale, tx + (sx * (PhotoTransformController.getImage1(editor).getWidth() / 2)) + (f[Matrix.MSKEW_X] * (PhotoTransformController.getImage1(editor).getHeight() / 2)), ty + (f[Matrix.MSKEW_Y] * (PhotoTransformController.getImage1(editor).getWidth() / 2)) + (f[Matrix.MSCALE_Y] * (PhotoTransformController.getImage1(editor).getHeight() / 2)));
                        android.util.Log.e("touch", "lastEvent1");
                    }
                }

                break;

        }
        // On every event, including down and up, the matrix is applied and the view is redrawn
        // into a new RGB_565 bitmap of the view's size. createBitmap needs a non-zero width and
        // height.
        PhotoTransformController.getImage1(editor).setImageMatrix(PhotoTransformController.getMatrix1(editor));
        PhotoTransformController.setBitmap1(editor, Bitmap.createBitmap(PhotoTransformController.getImage1(editor).getWidth(), PhotoTransformController.getImage1(editor).getHeight(),
                Bitmap.Config.RGB_565));
        Canvas canva = new Canvas(PhotoTransformController.getBitmap1(editor));
        PhotoTransformController.getImage1(editor).draw(canva);
        // Returning true consumes the event; Android needs this on ACTION_DOWN for the rest of the
        // gesture to reach this listener.
        return true;
    }
}
