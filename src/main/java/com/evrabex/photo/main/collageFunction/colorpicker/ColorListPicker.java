/*
 * Shows a row or column of equal color cells and lets the user pick one by touch. The cells come
 * from a resource array or from setColors. onSizeChanged divides the view's length by the number
 * of colors to get cellSize, and both drawing and getColorAt step through the cells by that size,
 * so cellSize must be recomputed whenever the list or the size changes. A touch move or release
 * maps the point to a color and passes it to setSelectedColor, which redraws and tells the
 * listener. Only the selected color and the selection flag survive state saving, through
 * SavedState.
 */
package com.evrabex.photo.main.collageFunction.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.photo.app.feature.collage.colorpicker.FrameAdapter;
import lib.photo.app.feature.collage.colorpicker.NoneOptionAdapter;
import lib.photo.app.feature.collage.colorpicker.PhotoPickerActivity;
import photoinphoto.pipcamera.blurphoto.R;

public class ColorListPicker extends View {

	public Paint paint;
	public int[] colors;
	public NoneOptionAdapter colorChangedListener;
	/**
	 * 0 lays cells out left to right; any other value stacks them top to bottom.
	 */
	public int orientation;
	public float cellSize;
	public int viewWidth;
	public int viewHeight;
	public boolean pressed;
	public RectF bounds;
	/**
	 * selectedColor holds a value even before any choice; hasSelection tells whether one has been
	 * made, and only then does drawing enlarge the matching cell.
	 */
	public int selectedColor;
	public boolean hasSelection;

	public ColorListPicker(Context context, AttributeSet attrs) {
		super(context, attrs);

		// set default color list (for preview only)
		if (isInEditMode()) {
			colors = PhotoPickerActivity.colors;
		}
		else {
			// Outside the layout editor the list starts as a single cell holding 0, so colors[0]
			// below is valid until a resource array or setColors replaces it.
			colors = new int[1];
		}

		// init internal states
		bounds = new RectF();
		hasSelection = false;
		selectedColor = colors[0];
		orientation = 0;

		// not pressed yet
		pressed = false;

		// create the fill paint
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);

		// Index 0 is the color array resource, 1 the orientation and 2 the starting position.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorListPicker, 0, 0);
		try {
			// set orientation
			orientation = a.getInteger(1, 0);

			// set color list
			if (!isInEditMode()) {
				int colorsId = a.getResourceId(0, -1);
				if (colorsId > 0) {
					int[] colors = context.getResources().getIntArray(colorsId);
					setColors(colors);
				}
			}

			// set selected position
			int selectedPosition = a.getInteger(2, -1);
			// The default -1 and positions past the end of the list are ignored.
			if (selectedPosition != -1 && selectedPosition < (getColors() != null ? getColors().length : 0)) {
				setSelectedColorPosition(selectedPosition);
			}
			a.recycle();
		} catch (Throwable t) {
			a.recycle();
		}
	}

	public final float calculateCellSize() {
		if (orientation == 0) {
			// Example: 300 px wide with 10 colors gives 30 px cells; before the first size change
			// viewWidth is 0, so cells are 0 wide.
			cellSize = (float) viewWidth / (float) (colors.length * 1.0f);
		} else {
			cellSize = (float) viewHeight / (float) (colors.length * 1.0f);
		}

		return cellSize;
	}

	public final int getColorAt(float x, float y) {
		if (orientation == 0) {
			float offsetX = 0;
			for (int color : colors) {
				// Both edges are inclusive, so with 30 px cells x = 30 returns the first color and
				// x = 45 the second.
				if (offsetX <= x && offsetX + cellSize >= x) {
					return color;
				}
				offsetX += cellSize;
			}
		} else {
			float offsetY = 0;
			for (int color : colors) {
				if (y >= offsetY && y <= offsetY + cellSize) {
					return color;
				}
				offsetY += cellSize;
			}
		}
		// A point past every cell falls back to the current color; if nothing is selected yet,
		// setSelectedColor still marks that color as selected.
		return selectedColor;
	}

	public final void notifyColorChanged(int selectedColor) {
		if (colorChangedListener != null) {
			colorChangedListener.onColorChanged(selectedColor);
		}
	}

	public final boolean containsColor(int[] colors, int color) {
		for (int c : colors) {
			if (c == color) {
				return true;
			}
		}
		return false;
	}

	public final void drawHorizontal(Canvas canvas) {
		bounds.left = 0;
		bounds.top = 0;
		bounds.right = 0;
		bounds.bottom = canvas.getHeight();

		// Example: a 50 px tall canvas gives an inset of 4, so unselected cells span 4 to 46 while
		// the selected one fills 0 to 50.
		final int inset = Math.round((float) canvas.getHeight() * 0.08f);

		for (int i = 0; i < colors.length; i++) {
			paint.setColor(colors[i]);

			bounds.left = bounds.right;
			bounds.right = bounds.left + cellSize;

			// Matching is by value, so every cell holding the selected color is drawn full size.
			if (hasSelection && colors[i] == selectedColor) {
				bounds.top = 0;
				bounds.bottom = canvas.getHeight();
			} else {
				bounds.top = inset;
				bounds.bottom = canvas.getHeight() - inset;
			}

			canvas.drawRect(bounds, paint);
		}
	}

	public final void drawVertical(Canvas canvas) {
		bounds.left = 0;
		bounds.top = 0;
		bounds.right = canvas.getWidth();
		bounds.bottom = 0;

		final int inset = Math.round((float) canvas.getWidth() * 0.08f);

		for (int i = 0; i < colors.length; i++) {
			paint.setColor(colors[i]);

			bounds.top = bounds.bottom;
			bounds.bottom = bounds.top + cellSize;

			if (hasSelection && colors[i] == selectedColor) {
				bounds.left = 0;
				bounds.right = canvas.getWidth();
			} else {
				bounds.left = inset;
				bounds.right = canvas.getWidth() - inset;
			}

			canvas.drawRect(bounds, paint);
		}
	}

	/**
	 * Returns the selected color on this {@link ColorListPicker}
	 * @return
	 * 		Selected color
	 */
	public int getColor() {
		return selectedColor;
	}

	/**
	 * Returns a list of colors in {@link ColorListPicker}
	 * @return
	 * 		Color list
	 */
	public int[] getColors() {
		return colors;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (orientation == 0) {
			drawHorizontal(canvas);
		} else {
			drawVertical(canvas);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof SavedState) {
			SavedState savedState = (SavedState) state;
			super.onRestoreInstanceState(savedState.getSuperState());
			selectedColor = savedState.selectedColor;
			hasSelection = savedState.hasSelection;
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// The color list itself is not saved; it comes back from attributes or setColors.
		SavedState ss = new SavedState(superState);
		ss.selectedColor = selectedColor;
		ss.hasSelection = hasSelection;
		return ss;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
		// cellSize must match the new size before the next draw or touch lookup.
		calculateCellSize();

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			break;
		// Dragging selects whichever cell is under the finger and notifies the listener on each
		// change.
		case MotionEvent.ACTION_MOVE:
			setSelectedColor(getColorAt(e.getX(), e.getY()));
			break;
		case MotionEvent.ACTION_UP:
			setSelectedColor(getColorAt(e.getX(), e.getY()));
			// A click is performed only after a down that no cancel followed.
			if (pressed) {
				performClick();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			pressed = false;
			break;
		}

		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * Sets the list of colors to display
	 * @param colors
	 */
	public void setColors(int[] colors) {
		this.colors = colors;
		// A selection missing from the new list falls back to the first color, without setting
		// hasSelection or notifying the listener.
		if (!containsColor(colors, selectedColor)) {
			selectedColor = colors[0];
		}
		calculateCellSize();
		invalidate();
	}

	/**
	 * Sets the listener which will be called when the color is changed
	 * @param onColorChangedListener
	 */
	public void setOnColorChangedListener(NoneOptionAdapter onColorChangedListener) {
		this.colorChangedListener = onColorChangedListener;
	}

	/**
	 * Set the selected color
	 * @param color
	 * 		Color to set selected
	 */
	public void setSelectedColor(int color) {
		// check to make sure the color requested is present
		// if not, it will not be set
        if (!containsColor(colors, color)) {
			// the requested color wont appear in the picker
			return;
		}

		// Re-selecting the current color does nothing once a selection exists, so the listener
		// hears only real changes or the first selection.
		if (!hasSelection || (selectedColor != color)) {
			selectedColor = color;
			hasSelection = true;
			invalidate();
			notifyColorChanged(color);
		}
	}

	/**
	 * Set the selected color at list position
	 * @param position
	 * 		Position of selected color
	 */
	public void setSelectedColorPosition(int position) {
		// position must be a valid index into colors; no range check is done here.
		setSelectedColor(colors[position]);
	}

	public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new FrameAdapter();
        public int selectedColor;
		public boolean hasSelection;

        public SavedState(Parcel in) {
			super(in);
			// Fields are read in the order writeToParcel writes them: selectedColor, then
			// hasSelection as 1 or 0.
			selectedColor = in.readInt();
			hasSelection = in.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
			super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(selectedColor);
			out.writeInt(hasSelection ? 1 : 0);
        }
    }
}
