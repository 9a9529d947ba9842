package com.evrabex.photo.main.collageFunction.textsticker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import lib.photo.app.feature.collage.sticker.DefaultFrameCallback;
import app.text.library.MatrixTarget;
import app.text.library.StickerListeners;
import app.text.library.TransformMatrix;
import lib.photo.app.feature.collage.sticker.NoneCallback;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * All view which can be decorated and rotate, scale and move using transformation matrix.
 */
public class DecorateView extends View {

	public OnTouchUpListener touchUpListener;

	// touch modes of a view that a finger moves (StickerInfo2, TextStickerView)
	public static final int NONE = 0;
	public static final int DRAG = 1;
	public static final int PINCH = 2;
	public static final int ZOOM_HANDLE = 3;
	public static final int TURN_HANDLE = 4;

	public int touchMode = NONE;
	public float downX, downY, lastX, lastY, lastDistance, lastAngle;
	/**
	 * Set when a finger goes down on the view and cleared by a drag, by a second finger or (in
	 * StickerInfo2) by ClearFlagRunnable after the tap timeout; a release while it is still set is a tap.
	 */
	public boolean clearFlag;
	public StickerListeners.FrontListener frontListener;
	/** The line drawn round the view while it is edited. */
	public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	{
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2.0f);
	}

	public DecorateView(Context context) {
		super(context);
	}

	public DecorateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DecorateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Determine this {@link DecorateView} is selectable when click or not.
	 * Please override this when extend {@link DecorateView}.
	 * @return
	 * 		True if select able else false by default
	 */
	public boolean isSelectable() {
		return false;
	}

	/**
	 * Set selected/non selected state for this {@link DecorateView} depend on boolean value.
	 * Does nothing by default.
	 * @param selected
	 * 		True if this {@link DecorateView} is selected
	 * @see DecorateView#isSelectable()
	 */
	public void setDecorateViewSelected(boolean selected) {
	}

	/**
	 * Clear the state of this {@link DecorateView}. Does nothing by default.
	 */
	public void clearState() {
	}

	/**
	 * Returns the distance of the touch position from this {@link DecorateView}.
	 * @param x
	 * 		X coordinate of the touch
	 * @param y
	 * 		Y coordinate of the touch
	 * @return
	 * 		-2 by default
	 */
	public float getTouchDistance(float x, float y) {
		// The default of -2 is a negative distance, so it can stand apart from any real measured
		// distance that a subclass returns.
		return -2.0f;
	}

	/**
	 * Determine touch position is contained in the bounds of this {@link DecorateView} or not.
	 * @param x
	 * 		X coordinate of the touch
	 * @param y
	 * 		Y coordinate of the touch
	 * @return
	 * 		True if this {@link DecorateView} is touched else false by default
	 */
	public boolean containsPoint(float x, float y) {
		return false;
	}

	/**
	 * Set the transformation matrix apply into this {@link DecorateView}
	 * @param matrix
	 * 		Transformation matrix
	 */
	public void setMatrix(TransformMatrix matrix) {
	}

	/**
	 * Get the data of this {@link DecorateView}
	 * @return
	 * 		{@link MatrixTarget} contains the data of this {@link DecorateView}, null by default
	 */
	public MatrixTarget getData() {
		// Callers must handle null when a subclass supplies no data.
		return null;
	}

	/**
	 * Set the touch listener when touch up for this {@link DecorateView}
	 * @param listener
	 * 		{@link OnTouchUpListener} object
	 */
	public void setOnDecorateViewTouchUp(OnTouchUpListener listener) {
		touchUpListener = listener;
	}

	/**
	 * The dialog can be cancelled, so the user may close it without either button, and then
	 * neither callback runs.
	 */
	public void showDeleteDialog(Context context, final View v) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setMessage(R.string.delete_image_message).setCancelable(true)
				.setPositiveButton(context.getString(R.string.positive_dialog_button),
						new NoneCallback(this, v))
				.setNegativeButton(context.getString(R.string.negative_dialog_button),
						new DefaultFrameCallback(this));

		// The dialog is built from the given context, so that context must be able to show
		// windows, such as an activity.
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Top-left, top-right, bottom-right and bottom-left corners of box mapped through matrix.
	 */
	public static float[] mapCorners(Matrix matrix, RectF box) {
		float[] corners = {box.left, box.top, box.right, box.top, box.right, box.bottom, box.left, box.bottom};
		matrix.mapPoints(corners);
		return corners;
	}

	/**
	 * Whether the point (x, y) of the view lies in box once matrix is undone.
	 */
	public static boolean boxContains(Matrix matrix, RectF box, float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = {x, y};
		inverse.mapPoints(point);
		return box.contains(point[0], point[1]);
	}

	/**
	 * Draws the border through the corners with borderPaint.
	 */
	public void drawBorder(Canvas canvas, float[] corners) {
		Path path = new Path();
		path.moveTo(corners[0], corners[1]);
		for (int i = 2; i < 8; i += 2) {
			path.lineTo(corners[i], corners[i + 1]);
		}
		path.close();
		canvas.drawPath(path, borderPaint);
	}

	public void drawHandle(Canvas canvas, Bitmap handle, float x, float y) {
		if (handle != null) {
			canvas.drawBitmap(handle, x - handle.getWidth() / 2.0f, y - handle.getHeight() / 2.0f, null);
		}
	}

	public boolean isOnHandle(Bitmap handle, float handleX, float handleY, float x, float y) {
		return handle != null && Math.hypot(x - handleX, y - handleY) <= Math.max(handle.getWidth(), handle.getHeight()) / 2.0f;
	}

	/**
	 * Takes a finger down at (x, y) in the touchMode just set: brings the view to the front and
	 * keeps the point where the touch began.
	 */
	public boolean startTouch(float x, float y) {
		if (frontListener != null) {
			frontListener.bringToFrontAndLayout(this);
		}
		downX = x;
		downY = y;
		lastX = x;
		lastY = y;
		return true;
	}

	/**
	 * Follows a touch after startTouch, through matrix: one finger drags, two scale and turn about
	 * their middle, the zoom handle scales and turns about the centre of box (the view's box before
	 * the matrix) and the turn handle only turns. A release ends the touch: onTap runs when it was a
	 * tap, and the touchUpListener is told.
	 */
	public boolean followTouch(MotionEvent event, Matrix matrix, RectF box) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				if (event.getPointerCount() == 2) {
					touchMode = PINCH;
					clearFlag = false;
					lastDistance = pointerDistance(event);
					lastAngle = pointerAngle(event);
					lastX = (event.getX(0) + event.getX(1)) / 2;
					lastY = (event.getY(0) + event.getY(1)) / 2;
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == DRAG) {
					if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
						clearFlag = false;
					}
					matrix.postTranslate(x - lastX, y - lastY);
					lastX = x;
					lastY = y;
				} else if (touchMode == PINCH && event.getPointerCount() >= 2) {
					float distance = pointerDistance(event);
					float angle = pointerAngle(event);
					float midX = (event.getX(0) + event.getX(1)) / 2;
					float midY = (event.getY(0) + event.getY(1)) / 2;
					if (lastDistance > 0) {
						matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
					}
					matrix.postRotate(angle - lastAngle, midX, midY);
					matrix.postTranslate(midX - lastX, midY - lastY);
					lastDistance = distance;
					lastAngle = angle;
					lastX = midX;
					lastY = midY;
				} else if (touchMode == ZOOM_HANDLE || touchMode == TURN_HANDLE) {
					// the handle turns the view about its centre, and the zoom handle also sizes it
					float[] center = {box.centerX(), box.centerY()};
					matrix.mapPoints(center);
					double before = Math.hypot(lastX - center[0], lastY - center[1]);
					double after = Math.hypot(x - center[0], y - center[1]);
					if (touchMode == ZOOM_HANDLE && before > 0) {
						matrix.postScale((float) (after / before), (float) (after / before), center[0], center[1]);
					}
					float turn = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]) - Math.atan2(lastY - center[1], lastX - center[0]));
					matrix.postRotate(turn, center[0], center[1]);
					lastX = x;
					lastY = y;
				}
				invalidate();
				return true;
			case MotionEvent.ACTION_POINTER_UP:
				// the finger left down carries on dragging
				touchMode = DRAG;
				int index = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(index);
				lastY = event.getY(index);
				return true;
			case MotionEvent.ACTION_UP:
				if (touchMode == DRAG && clearFlag) {
					clearFlag = false;
					onTap();
				}
				touchMode = NONE;
				if (touchUpListener != null) {
					touchUpListener.onTouchUp(getData());
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				touchMode = NONE;
				return true;
		}
		return false;
	}

	/**
	 * Called when a touch that followTouch ends was a tap. Does nothing by default.
	 */
	public void onTap() {
	}

	public static float pointerDistance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	public static float pointerAngle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}

	public interface OnTouchUpListener {
		void onTouchUp(MatrixTarget data);
	}
}
