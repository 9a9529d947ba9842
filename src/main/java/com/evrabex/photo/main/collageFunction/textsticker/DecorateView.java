package com.evrabex.photo.main.collageFunction.textsticker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lib.photo.app.feature.collage.sticker.DefaultFrameCallback;
import app.text.library.MatrixTarget;
import app.text.library.TransformMatrix;
import lib.photo.app.feature.collage.sticker.NoneCallback;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * All view which can be decorated and rotate, scale and move using transformation matrix.
 */
public class DecorateView extends View {

	public OnTouchUpListener touchUpListener;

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

	public interface OnTouchUpListener {
		void onTouchUp(MatrixTarget data);
	}
}
