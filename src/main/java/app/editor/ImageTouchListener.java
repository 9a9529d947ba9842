/*
 * Drives gestures on the fourth photo slot: one finger drags it, two fingers pinch-zoom around
 * their midpoint, and three fingers also rotate it about its centre. All gesture state lives in
 * PhotoTransformController and is reached through its static accessors: a mode (0 idle, 1 drag, 2
 * zoom), a backup matrix taken when a gesture starts, the start point, pivot, start spacing and
 * start angle. Drag moves, and zoom moves with spacing over 10, rebuild the matrix from the
 * backup, so they measure from the gesture's start and not from the last event. After every event
 * the matrix is applied and the view is drawn into a fresh bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrabex.photo.widgets.imageview.ImageViewListenerOnmesure;

public class ImageTouchListener implements View.OnTouchListener {
    public final PhotoTransformController editor;

    public ImageTouchListener(PhotoTransformController editor) {
        this.editor = editor;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // The touched view is stored as slot four's image on every event, before any other state
        // is read.
        PhotoTransformController.setImage4(editor, (ImageViewListenerOnmesure) v);
        // ACTION_MASK strips the pointer index, so extra fingers going down or up arrive as
        // POINTER_DOWN and POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
                // A first touch selects slot 4, marks this view as the transparent image, saves
                // the current matrix and the touch point as the drag origin, and enters drag mode.
                PhotoTransformController.selectSlotStatic(editor, 4);
                PhotoTransformController.setTransparentImage(editor, (ImageView) v);
                PhotoTransformController.getMatrixBackup4(editor).set(PhotoTransformController.getMatrix4(editor));
                PhotoTransformController.getMidPoint4(editor).set(event.getX(), event.getY());
                PhotoTransformController.setSlotMode4(editor, 1);
                PhotoTransformController.setPointerCoords4(editor, null);
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN: {
                // The start spacing is stored. At 10 or below the fingers count as too close: no
                // backup or pivot is taken and the mode is left unchanged.
                PhotoTransformController.setZoomScale4(editor, PhotoTransformController.computeSpacingStatic(editor, event));
                if (PhotoTransformController.getZoomScale4(editor) > 10f) {
					PhotoTransformController
                            .getMatrixBackup4(editor)
                            .set(PhotoTransformController
                                    .getMatrix4(editor));
                    PhotoTransformController.computeMidpointStatic(editor,
                            PhotoTransformController.getPivot4(editor), event);
                    PhotoTransformController.setSlotMode4(editor, 2);
				}
                // Records pointer positions and the start angle from computeRotationStatic;
                // three-finger moves later rotate by the change from this angle. A third finger
                // going down also passes through here, resetting the backup, pivot and start
                // angle.
                PhotoTransformController.setPointerCoords4(editor, new float[4]);
                PhotoTransformController.getPointerCoords4(editor)[0] = event
						.getX(0);
                PhotoTransformController.getPointerCoords4(editor)[1] = event
						.getX(1);
                PhotoTransformController.getPointerCoords4(editor)[3] = event
						.getY(0);
                PhotoTransformController.getPointerCoords4(editor)[3] = event
						.getY(1);
                PhotoTransformController.setOffsetX4(editor, PhotoTransformController
                        .computeRotationStatic(editor, event));
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
                // Lifting one finger while others stay down ends the gesture. Moves then do
                // nothing until a new first touch, or until another added finger restarts zoom.
                PhotoTransformController.setSlotMode4(editor, 0);
                PhotoTransformController.setPointerCoords4(editor, null);
				break;
			}
			case MotionEvent.ACTION_UP: {
                PhotoTransformController.setSlotMode4(editor, 0);
                PhotoTransformController.setPointerCoords4(editor, null);
				break;
			}
			case MotionEvent.ACTION_MOVE: {
                if (PhotoTransformController.getSlotMode4(editor) == 1) {
                    // Drag restores the backup and translates by the offset from the first touch.
                    // Dragging from (100, 100) to (130, 90) moves the image by (30, -10).
                    PhotoTransformController.getMatrix4(editor).set(
                            PhotoTransformController.getMatrixBackup4(editor));
					float dx = event.getX()
                            - PhotoTransformController.getMidPoint4(editor).x;
					float dy = event.getY()
                            - PhotoTransformController.getMidPoint4(editor).y;
                    PhotoTransformController.getMatrix4(editor)
							.postTranslate(dx, dy);
                } else if (PhotoTransformController.getSlotMode4(editor) == 2) {
					// pinch zooming
                    float newDistance = PhotoTransformController.computeSpacingStatic(editor, event);
					// When the spacing is 10 or below, the matrix is neither reset nor scaled for
					// this event.
					if (newDistance > 10f) {
                        PhotoTransformController.getMatrix4(editor).set(
                                PhotoTransformController
                                        .getMatrixBackup4(editor));
                        // The scale is the ratio of current to start spacing, applied around the
                        // stored pivot. A spacing of 100 at the start and 150 now gives 1.5; 50
                        // now gives 0.5.
                        float tScale = newDistance
                                / PhotoTransformController.getZoomScale4(editor);
                        PhotoTransformController
                                .getMatrix4(editor)
                                .postScale(
                                        tScale,
                                        tScale,
                                        PhotoTransformController
                                                .getPivot4(editor).x,
                                        PhotoTransformController
                                                .getPivot4(editor).y);
                    }
                    // This condition holds exactly when three pointers are down, whether or not
                    // pointer coordinates were recorded. Rotation then adds the change from the
                    // start angle: 40 at the start and 55 now rotates by 15 degrees.
                    if (PhotoTransformController.getPointerCoords4(editor) != null
                            && event.getPointerCount() == 3
							|| event.getPointerCount() == 3) {
                        PhotoTransformController.setOffsetY4(editor,
                                PhotoTransformController.computeRotationStatic(editor, event));

                        float rotation = PhotoTransformController
                                .getOffsetY4(editor)
                                - PhotoTransformController
                                        .getOffsetX4(editor);
                        float values[] = new float[9];
                        PhotoTransformController.getMatrix4(editor)
                                .getValues(values);

                        float tx = values[Matrix.MTRANS_X];
                        float ty = values[Matrix.MTRANS_Y];
                        // The rotation centre is the view centre mapped through the full matrix,
                        // including any rotation already applied; an unrotated 200-wide view at
                        // scale 1.5 with x translation 10 gives a centre x of 160.
                        float sx = values[Matrix.MSCALE_X];

                        int width = PhotoTransformController.getImage4(editor).getWidth() / 2;
                        int height = PhotoTransformController.getImage4(editor).getHeight() / 2;

						float xc = (width * sx) + (height * values[Matrix.MSKEW_X]) + tx;

						float yc = (width * values[Matrix.MSKEW_Y]) + (height * values[Matrix.MSCALE_Y]) + ty;

						// do the transform
                        PhotoTransformController.getMatrix4(editor)
								.postRotate(rotation, xc, yc);
					}
				}
				break;
			}
		}
        // Applies the result, then snapshots the view into a new RGB_565 bitmap of the view's
        // size, which replaces the controller's bitmap on every event.
        PhotoTransformController.getImage4(editor).setImageMatrix(
                PhotoTransformController.getMatrix4(editor));
        PhotoTransformController.setBitmap4(editor, Bitmap.createBitmap(PhotoTransformController
                .getImage4(editor).getWidth(), PhotoTransformController
                .getImage4(editor).getHeight(), Bitmap.Config.RGB_565));
        Canvas canvas = new Canvas(PhotoTransformController.getBitmap4(editor));
        PhotoTransformController.getImage4(editor).draw(canvas);
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }
}
