/*
 * Lets the user trace a freehand outline over an image by touch, then cuts out the enclosed region
 * and lets it be dragged with a fading trail. onTouch collects points while the outline is open.
 * It calls applyCrop once the finger comes back near the first point, or lifts after enough
 * points. applyCrop masks imageToCrop with the closed path, keeps the bounding-box slice in bitmap
 * and sets choose. onDraw reads these shared fields: before choose it strokes a dashed preview of
 * the points, and after it draws the cut-out plus copies stepping toward the last touch. clear
 * resets everything for a new outline, and CropListener hears each applied crop.
 */
package app.drarotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class FreeCropView extends View implements View.OnTouchListener {
    public Bitmap bitmap;
    public Bitmap resultBitmap;
    public Point displaySize;
    public Matrix drawMatrix = new Matrix();
    public Path path;
    public Display display;
    /**
     * Touch positions in view pixels, in the order received; on closing, the same firstPoint
     * object is appended, so the list then starts and ends with it.
     */
    public List<Point> points;
    public Bitmap imageToCrop;
    public Paint pathPaint;
    /**
     * Set from the first touch after a reset; it is the target that closes the outline.
     */
    public Point firstPoint = null;
    public Point lastPoint = null;
    public Context context;
    /**
     * While open, touches add points. Once false, no more points are taken until clear sets it
     * back.
     */
    public boolean open = true;
    public boolean started = false;
    public DashPathEffect dashPathEffect = DashStyles.createDashEffect();
    public Paint paint;
    public int color = DashStyles.color;
    public Rect bounds;
    public Rect boundingRect;
    /**
     * Top-left of the crop's bounding box in view coordinates, where the cut-out sits before any
     * drag.
     */
    public float boundLeft, boundTop;
    /**
     * Latest touch position in choose mode; the last copy of the trail is centred on it.
     */
    public float x, y;
    /**
     * Switches onDraw and onTouch from outline editing to dragging the cut-out; applyCrop sets it
     * and clear resets it.
     */
    public boolean choose = false;
    /**
     * When set, onDraw in choose mode returns before stroking the outline; renderToBitmap sets it.
     */
    public boolean hideLine = false;
    public boolean readyOnGo = false;
    /**
     * Number of trail steps; onDraw draws nSize + 1 copies, with i running from nSize down to 0.
     */
    public int nSize = 5;
    public Paint paintImage = new Paint();
    public CropListener mListener;

    public FreeCropView(Context context, Bitmap bitmap, CropListener listener) {
        super(context);
        this.context = context;
        imageToCrop = bitmap;
        mListener = listener;
        init();
    }

    /**
     * Needs points to hold the outline. The mask is view-sized, so point coordinates map one to
     * one onto imageToCrop drawn at 0,0.
     */
    public void applyCrop() {

        resultBitmap = Bitmap.createBitmap(getWidth(), getHeight(), imageToCrop.getConfig());
        Canvas mCanvas = new Canvas(resultBitmap);
        // Two paths come from the same points: the local one is filled as the mask, while
        // this.path starts with moveTo and is kept for stroking the outline in onDraw.
        Path path = new Path();
        if(this.path==null)
            this.path=new Path();
        this.path.reset();

        for (int i = 0; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
            if (i == 0) {
                this.path.moveTo(points.get(0).x, points.get(0).y);
            } else {
                this.path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Paint defaults to fill style, so this fills the traced shape. SRC_IN then keeps
        // imageToCrop only where that fill left pixels, and the rest stays transparent.
        mCanvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mCanvas.drawBitmap(imageToCrop, 0, 0, paint);

        Region r = new Region();

        //Create a Large region bounded by the view size
        Region clippingRegion = new Region(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());

        //Sets the path for region and clip it with the large clippingRegion
        r.setPath(path, clippingRegion);

//Contains the bounding box around the irregular region.

        bounds = r.getBounds();
        // The Region, clipped to the view, gives the integer bounding box of the filled path; e.g.
        // points spanning x 40..200 and y 30..150 give bounds 40,30,200,150.
        boundLeft = bounds.left;
        boundTop = bounds.top;
        boundingRect = bounds;
        // Slices just the bounding box out of the view-sized result, so the dragged bitmap is no
        // larger than the shape.
        bitmap = Bitmap.createBitmap(resultBitmap, (int) boundLeft, (int) boundTop, bounds.width(), bounds.height());
        // From here on, onDraw draws the cut-out and onTouch only tracks the drag position.
        choose = true;
        readyOnGo = true;
        this.invalidate();
        if (mListener != null) {
            mListener.onCropApplied();
        }
    }

    /**
     * True when b lies strictly within 3 pixels of a on both axes and at least 10 points exist;
     * e.g. a = (100,100) accepts b.x from 98 to 102. With 9 points it is always false, so a short
     * stroke can't close at once.
     */
    public final boolean inRange(Point a, Point b) {
        int bufferZone = 3;
        int aUpperBoundX = a.x + bufferZone;
        int aLowerBoundX = a.x - bufferZone;
        int aUpperBoundY = a.y + bufferZone;
        int aLowerBoundY = a.y - bufferZone;

        boolean betweenX = aLowerBoundX < b.x && b.x < aUpperBoundX;
        boolean betweenY = aLowerBoundY < b.y && b.y < aUpperBoundY;
        return (betweenX && betweenY) && points.size() >= 10;
    }

    public interface CropListener {
        void onCropApplied();
    }

    public int getBoundLeft() {
        return bounds.left;
    }

    public int getBoundTop() {
        return bounds.top;
    }

    /**
     * Sets up two dashed stroke paints of the same colour and width: paint for the editing
     * preview, and pathPaint, with round joins and caps, for the closed outline. It also reads the
     * display size into displaySize.
     */
    public final void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashPathEffect);
        paint.setStrokeWidth(5);
        paint.setColor(color);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setPathEffect(dashPathEffect);
        pathPaint.setStrokeWidth(5);
        pathPaint.setColor(color);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        points = new ArrayList<Point>();
        this.started = false;
        setOnTouchListener(this);
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        displaySize = new Point();
         display.getSize(displaySize);

    }

    public boolean isReadyOnGo() {
        return readyOnGo;
    }

    /**
     * Draws the view onto a bitmap the size of imageToCrop. In choose mode hideLine skips the
     * outline, so the result holds the image, the cut-out and its trail. hideLine stays set until
     * clear.
     */
    public Bitmap renderToBitmap() {
        hideLine = true;
        invalidate();
        Bitmap bmpToReturn = Bitmap.createBitmap(imageToCrop.getWidth(), imageToCrop.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpToReturn);
        draw(canvas);
        return bmpToReturn;
    }

    /**
     * Returns to outline editing: drops the points, resets every mode flag and nulls path, which
     * applyCrop recreates. paint is rebuilt with the same settings as in init.
     */
    public void clear() {
        points.clear();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashPathEffect);
        paint.setStrokeWidth(5);
        paint.setColor(color);
        points = new ArrayList<Point>();
        this.started = false;
        choose = false;
        hideLine = false;
        readyOnGo = false;
        path = null;
        this.open = true;
        this.invalidate();
    }

    public Bitmap getCroppedBitmap() {
        return bitmap;
    }

    /**
     * The cast holds because init and clear both assign an ArrayList to points.
     */
    public ArrayList<Point> getListPoint() {
        return (ArrayList<Point>) points;
    }

    public Path getPath() {
        return this.path;
    }

    public List<Point> getPointsList() {
        return points;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (imageToCrop != null && !imageToCrop.isRecycled()) {
            canvas.drawBitmap(imageToCrop, 0, 0, null);
        }
        Paint paintToUse;
        Path pathToUse;
        if (choose) {
            drawMatrix.reset();
            drawMatrix.setTranslate(boundLeft, boundTop);
            canvas.drawBitmap(bitmap, drawMatrix, paintImage);

            int right = (int) boundingRect.right;
            int bottom = (int) boundingRect.bottom;

            // Half the cut-out's width and height, used to centre the dragged copy on the touch.
            float dx = ((float) ((float) right - (float) boundLeft)) / ((float) 2);
            float dy = ((float) ((float) bottom - (float) boundTop)) / ((float) 2);
            // trail of fading copies from the crop position toward the touch point
            for (int i = nSize; i >= 0; i--) {
                // Worked for nSize 5: i = 5 gives level 100 and alpha 0, raised to 25; i = 0 gives
                // level 0 and alpha 255. Faint copies are drawn first, so the opaque one lands on
                // top.
                int level = i * 100 / nSize;
                paintImage.reset();
                drawMatrix.reset();

                float nX = x - dx - (float) boundLeft;
                float nY = y - dy - (float) boundTop;
                int alpha = (100 - level * 100 / 100) * 255 / 100;

                if (alpha == 0) {
                    alpha = 25;
                }
                paintImage.setAlpha(alpha);

                // Each copy moves i/nSize of the full offset. At i = nSize, nx = x - dx, so that
                // copy is centred on the touch; at i = 0 it stays at boundLeft, boundTop.
                float w = (float) nX / nSize * i;
                float h = (float) nY / nSize * i;

                float nx = (float) boundLeft + w;
                float ny = (float) boundTop + h;

                drawMatrix.setTranslate(nx, ny);
                canvas.drawBitmap(bitmap, drawMatrix, paintImage);
            }

            if (hideLine) {
                return;
            }
            pathToUse = this.path;
            paintToUse = pathPaint;

        } else {
            Path pathDuringEdit = new Path();
            boolean first = true;
            // Steps over every second point. Each even index after 0 is a quad control point, with
            // the following odd point as its end; e.g. five points give moveTo p0, quadTo(p2, p3),
            // lineTo p4, and p1 is not drawn.
            for (int i = 0; i < points.size(); i = i + 2) {
                Point point = points.get(i);

                if (first) {
                    first = false;
                    pathDuringEdit.moveTo(point.x, point.y);
                } else if (i < points.size() - 1) {
                    Point next = points.get(i + 1);
                    pathDuringEdit.quadTo(point.x, point.y, next.x, next.y);
                } else {
                    lastPoint = points.get(i);
                    pathDuringEdit.lineTo(point.x, point.y);
                }
            }
            paintToUse = paint;
            pathToUse = pathDuringEdit;
        }

        canvas.drawPath(pathToUse, paintToUse);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        if (choose) {
            x=event.getX();
            y =event.getY()  ;
            this.invalidate();


        } else {

            if (open) {
                // Closing by nearness: firstPoint is added in place of the new point, so the
                // outline ends exactly where it began.
                if (started && inRange(firstPoint, point)) {
                    points.add(firstPoint);

                    open = false;
                    applyCrop();
                } else {

                    points.add(point);

                }
                // Runs after the closing check, so the first touch can't close the outline while
                // started is still false.
                if (!started) {
                    firstPoint = point;
                    started = true;
                }
            }

            this.invalidate();

            if (event.getAction() == MotionEvent.ACTION_UP) {
                lastPoint = point;

                // Lifting the finger with more than 12 points also closes the outline back to
                // firstPoint when the lift point is not within range of it.
                if (open && points.size() > 12) {
                    if (!inRange(firstPoint, lastPoint)) {
                        open = false;
                        points.add(firstPoint);
                        applyCrop();
                    }
                }
            }

        }
        // Consumes every event so that move and up events keep arriving.
        return true;

    }

    /**
     * Only replaces the image drawn in choose mode; its place still comes from the bounds set by
     * applyCrop.
     */
    public void setCroppedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.invalidate();
    }

    public void setImageCount(int i) {
        nSize = i;
        this.invalidate();
    }

}
