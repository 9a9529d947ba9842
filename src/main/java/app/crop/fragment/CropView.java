/*
 * Draws the bitmap scaled by scale, shades everything outside cropRect and outlines it. scale is
 * the largest factor that fits the bitmap into the space allowed, and each change of it rebuilds
 * the rectangle through setMode, so a new size resets the crop. On ACTION_DOWN a touch picks which
 * edges, if any, follow the finger; moves then either shift the whole rectangle or move those
 * edges, both held inside the view. cropRect stays in view coordinates until toBitmap converts it.
 */
package app.crop.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into maxWidth x maxHeight with a crop rectangle over it. Mode 0 leaves the
 * rectangle free; modes 1 to 10 hold it to the width:height ratio of RATIOS. A drag near an edge
 * or a corner moves that edge, a drag inside moves the rectangle. The get*Pos methods give its
 * edges in the pixels of the bitmap as it was before it was sampled down by sampleSize.
 */
public class CropView extends View {
    /**
     * Entry 0 is a placeholder for the free mode; the others are width and height, so mode 9 is
     * 16:9, a ratio of about 1.78.
     */
    public static final float[][] RATIOS = {{0, 0}, {1, 1}, {2, 1}, {1, 2}, {3, 2}, {2, 3}, {4, 3}, {3, 4}, {4, 5}, {16, 9}, {9, 16}};

    public final Bitmap bitmap;
    public final int maxWidth, maxHeight;
    public final int sampleSize;
    /**
     * View pixels per pixel of the sampled bitmap.
     */
    public float scale;
    /** The crop rectangle, in the view's coordinates. */
    public final RectF cropRect = new RectF();
    public int mode;
    /**
     * Width over height of the rectangle, or 0 when free.
     */
    public float ratio;
    /**
     * 24 dp in pixels: how near an edge a touch must start to grab it; twice it is the smallest
     * side moveEdges allows.
     */
    public final float touchSlop;
    /**
     * Set on ACTION_DOWN for the whole gesture; left and top can both be set, which holds a
     * corner.
     */
    public boolean left, top, right, bottom, moving;
    public float lastX, lastY;
    public final Paint shadePaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Context context, String tag, int maxWidth, int maxHeight, Bitmap bitmap, int sampleSize) {
        super(context);
        setTag(tag);
        this.bitmap = bitmap;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.sampleSize = sampleSize;
        touchSlop = 24 * context.getResources().getDisplayMetrics().density;
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        fitScale(maxWidth, maxHeight);
    }

    public final void fitScale(int width, int height) {
        // Example: a 1000×500 bitmap in 500×500 gives min(0.5, 1) = 0.5, shown at 500×250.
        float newScale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The crop is reset only when the scale really changes, so a repeated measure at the same
        // size keeps the user's rectangle.
        if (newScale != scale) {
            scale = newScale;
            setMode(mode);
        }
    }

    /**
     * Mode 0 takes the whole picture; a fixed ratio takes the largest rectangle of it in the middle.
     */
    public void setMode(int mode) {
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        this.mode = mode;
        // Example: mode 2 (2:1) on a 500×250 picture gives cropWidth = min(500, 250 × 2) = 500 and
        // height 250, the whole picture.
        ratio = mode == 0 ? 0 : RATIOS[mode][0] / RATIOS[mode][1];
        float cropWidth = width;
        float cropHeight = height;
        if (ratio > 0) {
            cropWidth = Math.min(width, height * ratio);
            cropHeight = cropWidth / ratio;
        }
        cropRect.set((width - cropWidth) / 2, (height - cropHeight) / 2, (width + cropWidth) / 2, (height + cropHeight) / 2);
        invalidate();
    }

    public int getLeftPos() {
        return toBitmap(cropRect.left);
    }

    public int getTopPos() {
        return toBitmap(cropRect.top);
    }

    public int getRightPos() {
        return toBitmap(cropRect.right);
    }

    public int getBottomPos() {
        return toBitmap(cropRect.bottom);
    }

    public final int toBitmap(float position) {
        // Rounds to sampled pixels, then multiplies back to the full picture: 100 view pixels at
        // scale 0.5 and sampleSize 2 give 400.
        return Math.round(position / scale) * sampleSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unspecified means the parent sets no limit, so the given maximum is used; otherwise the
        // smaller of the two.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? maxWidth : Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec));
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        fitScale(width, height);
        // The view takes exactly the scaled bitmap's size, which moveBy and moveEdges use as
        // bounds.
        setMeasuredDimension(Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Scaled only for the bitmap; the shades and border below are in view pixels, like
        // cropRect.
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        float width = getWidth();
        float height = getHeight();
        // Four bands around the rectangle, above, below, then left and right between them, so no
        // area is shaded twice.
        canvas.drawRect(0, 0, width, cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, width, height, shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, width, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                left = Math.abs(x - cropRect.left) < touchSlop;
                // Left wins when both vertical edges are near, as in a narrow rectangle; top wins
                // over bottom the same way.
                right = !left && Math.abs(x - cropRect.right) < touchSlop;
                top = Math.abs(y - cropRect.top) < touchSlop;
                bottom = !top && Math.abs(y - cropRect.bottom) < touchSlop;
                // A touch outside the rectangle and away from its edges grabs nothing.
                moving = !(left || right || top || bottom) && cropRect.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    moveBy(x - lastX, y - lastY);
                } else {
                    moveEdges(x, y);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Saved on every event, down included, so the first move's delta starts at the touch
        // point.
        lastX = x;
        lastY = y;
        return true;
    }

    public final void moveBy(float dx, float dy) {
        // Clamps the step to the room left: a left edge at 10 with dx -30 moves only -10.
        dx = Math.max(-cropRect.left, Math.min(dx, getWidth() - cropRect.right));
        dy = Math.max(-cropRect.top, Math.min(dy, getHeight() - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /**
     * Moves the edges held to x, y, inside the picture and no closer than twice the touch slop; a
     * fixed ratio then sets the other side from the one dragged.
     */
    public final void moveEdges(float x, float y) {
        // Two touch slops, so the rectangle can't shrink below what its edges need to be grabbed
        // apart.
        float min = 2 * touchSlop;
        if (left) {
            cropRect.left = Math.max(0, Math.min(x, cropRect.right - min));
        } else if (right) {
            cropRect.right = Math.min(getWidth(), Math.max(x, cropRect.left + min));
        }
        if (top) {
            cropRect.top = Math.max(0, Math.min(y, cropRect.bottom - min));
        } else if (bottom) {
            cropRect.bottom = Math.min(getHeight(), Math.max(y, cropRect.top + min));
        }
        if (ratio > 0) {
            if (!left && !right) {
                // When only top or bottom was dragged, the width follows the new height, anchored
                // at the left.
                cropRect.right = Math.min(getWidth(), cropRect.left + cropRect.height() * ratio);
            }
            // The height follows the width; the edge opposite the dragged one stays, so dragging
            // top keeps bottom in place. Example: ratio 2 and width 200 give height 100.
            float height = cropRect.width() / ratio;
            if (top) {
                cropRect.top = cropRect.bottom - height;
            } else {
                cropRect.bottom = cropRect.top + height;
            }
            // If the height now runs past the view, it is cut to fit and the width shrinks to
            // match, anchored on the side not dragged.
            if (cropRect.top < 0 || cropRect.bottom > getHeight()) {
                float fitted = Math.min(cropRect.bottom, getHeight()) - Math.max(cropRect.top, 0);
                cropRect.top = Math.max(cropRect.top, 0);
                cropRect.bottom = cropRect.top + fitted;
                float width = fitted * ratio;
                if (left) {
                    cropRect.left = cropRect.right - width;
                } else {
                    cropRect.right = cropRect.left + width;
                }
            }
        }
    }
}
