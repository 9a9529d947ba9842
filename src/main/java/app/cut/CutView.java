/*
 * Custom view that draws a bitmap through the shared static CutActivity.imageMatrix and lets the
 * user either pan and pinch-zoom that matrix or trace a freehand path over the image. In drawing
 * mode, touches are mapped back to bitmap coordinates through matrix, the inverse of imageMatrix,
 * which onDraw and the scale listener keep up to date. When a stroke ends more than 20 pixels from
 * its touch-down, commitCut masks the source bitmap to the traced path, shows the result and
 * reports it to the hosting CutActivity, so the view's context must be a CutActivity. In blur
 * mode, touches are consumed but ignored.
 */
package app.cut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.evrabex.photo.main.cut.CutActivity;

import app.drarotra.DashStyles;
import app.photo.util.BitmapRecycler;

public class CutView extends View implements View.OnTouchListener {

	// Draw variables
	public boolean atPathStart = true, cutApplied = false, blurMode = false;
	/**
	 * bitmap is what onDraw shows: a copy of sourceBitmap at first, then the latest cutBitmap
	 * after each commitCut.
	 */
	public Bitmap cutBitmap, bitmap;
	public Bitmap sourceBitmap;
	/**
	 * bitmapCanvas draws into the first copy made by initBitmaps; pathCanvas draws into the latest
	 * cutBitmap, which applyEraser strokes onto.
	 */
	public Canvas bitmapCanvas, pathCanvas;
	/**
	 * Current stroke in bitmap coordinates; it is set to null after each finger-up, and
	 * getCenterX, getCenterY and onDraw check for null.
	 */
	public Path path;
	public Paint paint;

	public void recycle() {
		BitmapRecycler.recycle(cutBitmap);
		BitmapRecycler.recycle(bitmap);
	}

	// Zoom and rotate variables
	public Matrix matrix = new Matrix();
	/**
	 * Reused buffer for the path centre, which is converted in place from bitmap to screen
	 * coordinates before a zoom.
	 */
	public float[] centerPoint = new float[] { 0, 0 };

	// Gesture detector
	public ScaleGestureDetector scaleDetector;
	/**
	 * Previous touch point in screen pixels; panning moves the image by the change between MOVE
	 * events.
	 */
	public PointF last = new PointF();
	public float scaleFactor;
	/**
	 * Set while a pinch is in progress so that one-finger MOVE events do not also pan; it is
	 * cleared only on ACTION_UP in translate mode.
	 */
	public boolean scaling = false;
	public Region clipRegion,pathRegion;

    public Context context;

    public boolean translateMode = false;

    /**
     * Scratch array that Matrix.getValues fills in getScale.
     */
    public float[] matrixValues = new float[9];
	/**
	 * Builds the working copy of sourceBitmap and starts matrix as the inverse of the shared
	 * imageMatrix, so the first touch maps to bitmap coordinates before any draw has run.
	 */
	public CutView(Context context, Bitmap sourceBitmap) {
		super(context);
        this.context = context;
        this.sourceBitmap = sourceBitmap;
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		pathRegion = new Region();
		setOnTouchListener(this);
		initBitmaps();
		path = new Path();
        CutActivity.imageMatrix.invert(matrix);
	}

	/**
	 * Raw screen coordinates of the last ACTION_DOWN, used only for the 20-pixel move threshold.
	 */
	public float touchDownX = 0, touchDownY = 0;
	/**
	 * Re-commits the cut from the current path, then draws that path as a transparent DST_IN
	 * stroke with a blur mask filter onto the new cutBitmap. Widths below 20 become a 22-pixel
	 * stroke with blur radius 10. Other widths are used as given, with radius strokeWidth / 2 in
	 * integer math, e.g. 41 gives width 41 and radius 20.
	 */
	public void applyEraser(int strokeWidth) {
		commitCut();
		paint = new Paint();
		paint.setAlpha(0);
		paint.setStyle(Paint.Style.STROKE);

        float width = strokeWidth;
        if(strokeWidth < 20)
            width = 22;

		paint.setStrokeWidth(width);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		if (strokeWidth < 20)
			paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
		else
			paint.setMaskFilter(new BlurMaskFilter(strokeWidth / 2, BlurMaskFilter.Blur.NORMAL));
		pathCanvas.drawPath(path, paint);
		invalidate();
	}

    /**
     * Set once a stroke moves more than 20 screen pixels from its touch-down; ACTION_UP commits a
     * cut only when it is set.
     */
    public boolean moved = false;

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5; a result of zero is returned as 0.1.
     */
    public final double distance(float x1, float y1, float x2, float y2) {
        float x2t = x1 - x2;
        float y2t = y1 - y2;

        double distance = Math.sqrt((x2t * x2t) + (y2t * y2t));
        if(distance == 0) distance = 0.1;

        return distance;
    }

	/**
	 * Resets the shared paint to a 5-pixel dashed outline; onDraw calls this each frame because
	 * applyEraser leaves its eraser settings in the same paint field.
	 */
	public final void setupOutline() {
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(DashStyles.createDashEffect());
		paint.setStrokeWidth(5);
		paint.setColor(DashStyles.color);
	}

	/**
	 * Copies sourceBitmap into a new bitmap of the same size and config, which becomes both the
	 * shown bitmap and the target of bitmapCanvas.
	 */
	public final void initBitmaps() {
		bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
			sourceBitmap.getConfig());
		bitmapCanvas = new Canvas(bitmap);
		bitmapCanvas.drawBitmap(sourceBitmap, 0, 0, null);
	}

	/**
	 * Fills the path with the default opaque paint on a blank bitmap, then draws the source with
	 * SRC_IN, so only source pixels inside the path remain and everything outside is transparent.
	 * Both branches show the result. Blur mode only passes it to setCropBitmap; the other branch
	 * also sets cutApplied and hands the bitmap and path to initFromBitmap and setCropPath.
	 */
	public final void commitCut() {

		if (blurMode) {
			cutBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				sourceBitmap.getConfig());
			pathCanvas = new Canvas(cutBitmap);
			Paint p = new Paint();
			pathCanvas.drawPath(path, p);
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			pathCanvas.drawBitmap(sourceBitmap, 0, 0, p);
			bitmap = cutBitmap;

			((CutActivity) context).setCropBitmap(bitmap);

		} else {
			cutBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				sourceBitmap.getConfig());
			pathCanvas = new Canvas(cutBitmap);
			Paint p = new Paint();
			pathCanvas.drawPath(path, p);
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			pathCanvas.drawBitmap(sourceBitmap, 0, 0, p);

			cutApplied = true;

			((CutActivity) context).initFromBitmap(cutBitmap);
			((CutActivity) context).setCropPath(path);
			bitmap = cutBitmap;
			invalidate();
		}
	}

	/**
	 * Clears and redraws the source every frame.
	 */
	public final void resetCanvas() {
		bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		bitmapCanvas.drawBitmap(sourceBitmap, 0, 0, null);
	}

	/**
	 * Centre of the path's bounds, clipped to the bitmap, in bitmap pixels. The sum is halved in
	 * integer math, e.g. left 100 and right 301 give 200. With no path, the bitmap's mid-width is
	 * returned.
	 */
	public float getCenterX() {
		if (path != null) {
			clipRegion = new Region(0, 0, bitmap.getWidth(), bitmap.getHeight());
			pathRegion.setPath(path, clipRegion);
			return (pathRegion.getBounds().right + pathRegion.getBounds().left) / 2;
		} else
			return bitmap.getWidth() / 2;
	}

	/**
	 * Same as getCenterX but on the vertical axis, using top and bottom.
	 */
	public float getCenterY() {
		if (path != null) {
			clipRegion = new Region(0, 0, bitmap.getWidth(), bitmap.getHeight());
			pathRegion.setPath(path, clipRegion);
			return (pathRegion.getBounds().bottom + pathRegion.getBounds().top) / 2;
		} else
			return bitmap.getHeight() / 2;
	}

	public Path getPath() {
		return path;
	}

    /**
     * Length of the matrix's x basis vector, so rotation does not change it: a scale of 2 turned
     * by 90 degrees has scaleX 0 and skewY 2, which gives 2.
     */
    public float getScale() {
	    CutActivity.imageMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float)Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Reset, draw, then outline: the outline is drawn onto the screen canvas over whichever
		// bitmap is shown.
		resetCanvas();
        // Drawing through imageMatrix puts the bitmap where the user panned and zoomed it;
        // inverting the matrix here keeps the touch mapping in step with what is shown.
        canvas.setMatrix(CutActivity.imageMatrix);
        CutActivity.imageMatrix.invert(matrix);
		canvas.drawBitmap(bitmap, 0, 0, null);
        if (path != null) {
            setupOutline();
            canvas.drawPath(path, paint);
        }
	}


    @Override
	public boolean onTouch(View view, MotionEvent event) {
	    Log.i("ada", "onTouch: " + event.getX() + " | " + event.getY());
		// Process touch input for drawing only if blur mode is disable
		if (!blurMode) {
			float dx, dy, x = event.getX(), y = event.getY();

			// Pan and zoom mode: the pinch detector sees every event, and one-finger moves shift
			// imageMatrix by the distance from the previous point.
			if(translateMode) {
                scaleDetector.onTouchEvent(event);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        last.set(x, y);

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (!scaling) {
                            CutActivity.imageMatrix.postTranslate(x - last.x, y - last.y);
                            last.set(x, y);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        scaling = false;
                        break;
                    }

                    default:
                        break;
                }
            } else {
                // Maps the screen point into bitmap coordinates through the inverse matrix, so the
                // path lines up with the bitmap at any zoom.
                float[] pts = new float[]{event.getX(), event.getY()};
                matrix.mapPoints(pts);
                dx = pts[0];
                dy = pts[1];

                switch (event.getAction()) {
                    // Each touch-down starts a new path; after any finished stroke atPathStart is
                    // true again, so the path begins with moveTo.
                    case MotionEvent.ACTION_DOWN: {

                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        path = new Path();
                        moved = false;
                        if (atPathStart) {
                            path.moveTo(dx, dy);
                            atPathStart = false;
                        } else {
                            path.lineTo(dx, dy);
                        }

                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        path.lineTo(dx, dy);
                        atPathStart = true;
                        // A tap or a small jitter within 20 pixels commits nothing.
                        if (moved) commitCut();
                        // The path is dropped after each stroke; a MOVE before the next down is
                        // ignored.
                        path = null;

                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        if (path == null) break;
                        path.lineTo(dx, dy);
                        double distance = distance(event.getX(), event.getY(), touchDownX, touchDownY);
                        if (distance > 20)
                            moved = true;
                        break;
                    default:
                        // Other actions, such as a second finger going down, are reported as
                        // unhandled and skip the redraw.
                        return false;
                }
            }

            // Invalidate will call onDraw
            invalidate();
        }
		// Returns true even in blur mode, so touches are consumed without any effect.
		return true;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	public void setPath(Path p) {
		path = p;
	}

	/**
	 * Multiplies the current zoom by fit around the path centre, mapped to screen coordinates, so
	 * the traced area keeps its place on screen.
	 */
	public void setScaleFit(float fit) {
		centerPoint[0] = getCenterX();
		centerPoint[1] = getCenterY();
        CutActivity.imageMatrix.mapPoints(centerPoint, centerPoint);
        CutActivity.imageMatrix.postScale(fit, fit, centerPoint[0], centerPoint[1]);

		invalidate();

	}
	
	public void setSourceBitmap(Bitmap sourceBitmap) {
		this.sourceBitmap = sourceBitmap;
		invalidate();
	}

	public void setStateBlur(boolean state) {
		blurMode = state;
	}
	
	public void setTranslate(boolean translate) {
		translateMode = translate;
        invalidate();
	}
	
	/**
	 * Zooms imageMatrix around the path centre by each pinch step, but refuses to shrink further
	 * once the overall scale is below 0.2, e.g. at scale 0.15 a factor of 0.9 becomes 1 while 1.1
	 * still applies.
	 */
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			scaling = true;
			scaleFactor = detector.getScaleFactor();
			centerPoint[0] = getCenterX();
			centerPoint[1] = getCenterY();
			CutActivity.imageMatrix.mapPoints(centerPoint, centerPoint);

            scaleFactor = detector.getScaleFactor();
            if (getScale() < 0.2f && scaleFactor < 1) {
                scaleFactor = 1;
            }

			CutActivity.imageMatrix.postScale(scaleFactor, scaleFactor, centerPoint[0], centerPoint[1]);
            CutActivity.imageMatrix.invert(matrix);
			
			invalidate();
			return true;
		}
	}
	
}
