/*
 * Holds one image shown through a crop shape: the image is placed by imageMatrix over a shape
 * built from points, shifted by offsetX and offsetY, as cropPath with bounds shapeBounds. A
 * constructor builds the path. Then initialize records originalPath and maxBounds, creates the
 * paints, and either lays the image out with a tilt (initLayout) or cover-fits it (centerImage);
 * both of these set minScale and maxScale. Edits post onto imageMatrix; most then call clampScale,
 * and applyMove and translate run keepInBounds for a free aspect. drawMask paints the image
 * clipped to the shape in an offscreen layer, drawFrame paints it with its selection frame and
 * handles in bitmap space, and the hit tests map touches back through the inverted matrix. Scratch
 * arrays and the returned center object are reused across calls, so callers must copy any result
 * they keep.
 */
package app.crop.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;
import app.collage.layout.CollageTemplate;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class CropOverlay
{
    public Paint bitmapPaint;
    /**
     * Fits maskBitmap into maxBounds; drawMask uses it to clear the mask shape from the enclosing
     * layer, while shapeMaskMatrix fits the same mask to the current shapeBounds for drawing.
     */
    public Matrix boundsMaskMatrix = new Matrix();
    public Bitmap bottomRightHandle;
    public Matrix bottomRightHandleMatrix;
    public int baseSize;
    public RectF baseRect;
    /**
     * Outline that clips the image, in canvas coordinates after the offset. buildPath,
     * buildPolygonPath, insetPath and updateShape rewrite it, and shapeBounds has to be recomputed
     * from it afterwards.
     */
    public Path cropPath;
    public Paint cropPaint;
    /**
     * Bounds of cropPath; the cover fit, the pan limits, the tilt pivot and the mask fit all
     * measure against it.
     */
    public RectF shapeBounds;
    /**
     * Copy of the first shapeBounds, taken in initialize; updateShape shrinks relative to it, so
     * repeated border changes do not compound.
     */
    public RectF maxBounds;
    /**
     * Region form of cropPath, clipped to shapeBounds with the bounds cast to whole pixels;
     * rebuilt in initialize and setPoints.
     */
    public Region cropRegion;
    /**
     * Paint with the CLEAR transfer mode, so anything drawn with it erases destination pixels;
     * drawMask uses it to punch the shape out of the enclosing layer.
     */
    public Paint clearPaint;
    public Paint borderPaint;
    /**
     * Copy of cropPath as it stood when initialize ran, already offset; updateShape scales it to
     * rebuild cropPath, and drawMask clears with it.
     */
    public Path originalPath;
    public Paint guidePaint;
    public Paint guideLinePaint;
    public NinePatchDrawable shadowDrawable;
    public Path verticalGuide;
    public Path horizontalGuide;
    public Bitmap topLeftHandle;
    public Matrix topLeftHandleMatrix;
    /**
     * SRC_IN paint: a bitmap drawn with it keeps only the pixels where the layer is already
     * covered, that is, where the shape was drawn just before.
     */
    public Paint srcInPaint;
    public Matrix scaleMatrix;
    /**
     * When true, moves skip keepInBounds and the scale limits are looser (half to double the fit).
     * The constructors also pass it to initialize as the layout flag, so the image goes through
     * initLayout.
     */
    public boolean fixedAspect;
    public int[] colors;
    public static final int[] rotationAngles;
    
    static {
        // Tilt angles in degrees, picked by rotationIndex in initLayout; an index outside 0 to 8
        // throws ArrayIndexOutOfBoundsException.
        rotationAngles = new int[]{ 13, -13, -7, -12, 11, 8, -9, 10, 9 };
    }
    
    public Bitmap bitmap;
    /**
     * Polygon vertices before the offset; buildPath and buildPolygonPath read them in order, and
     * buildPolygonPath needs at least two.
     */
    public PointF[] points;
    public int imageWidth;
    public int imageHeight;
    /**
     * Shift from point coordinates to canvas coordinates. It is added to each rebuilt path, and
     * initLayout uses it as the cell's top-left corner.
     */
    public int offsetX;
    public int offsetY;
    public final float defaultMargin;
    
    /**
     * Order matters here. The field defaults go first. buildPath must create cropPath before it
     * can be offset. The bitmap, shapeMode and limits must be set before initialize, because
     * centerImage reads the image size and shapeMode, and the layout code reads the limits.
     */
    public CropOverlay(final PointF[] points, final Bitmap bitmap, final int[] colors, final int offsetX, final int offsetY, boolean fixedAspect, final int localRotationIndex, final boolean randomRotation, final Bitmap topLeftHandle, final Bitmap bottomRightHandle, final int baseSize, final int shapeMode, final boolean localMirrored, final int localLimitX, final int localLimitY, final boolean flip) {
        this.offsetX = 0;
        this.offsetY = 0;
        this.maskBitmap = null;
        this.shapeMirrored = false;
        this.shapeIndex = -1;
        this.matrixValues = new float[9];
        this.defaultMargin = 25.0f;
        this.margin = 25.0f;
        this.baseStrokeWidth = 8.0f;
        this.strokeWidth = 8.0f;
        this.scaleValues = new float[9];
        this.handleSize = 60.0f;
        this.handleStrokeWidth = 6;
        this.guideLinePaint = new Paint();
        this.handleWidth = 0;
        this.touchRadius = 0.0f;
        this.shadowRadius = 16;
        this.points = points;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.topLeftHandle = topLeftHandle;
        this.bottomRightHandle = bottomRightHandle;
        this.baseSize = baseSize;
        this.fixedAspect = fixedAspect;
        this.shapeMirrored = localMirrored;
        this.buildPath(false);
        // Moves the path from point space into canvas space; initialize then copies this offset
        // path into originalPath and maxBounds.
        this.cropPath.offset((float)offsetX, (float)offsetY);
        this.colors = colors;
        this.bitmap = bitmap;
        // The bitmap must be non-null; its width and height drive every fit and hit test.
        this.imageWidth = this.bitmap.getWidth();
        this.imageHeight = this.bitmap.getHeight();
        this.shapeMode = shapeMode;
        this.limitX = localLimitX;
        this.limitY = localLimitY;
        this.initialize(fixedAspect, localRotationIndex, false, 0, 0, flip);
    }
    
    /**
     * Runs the same sequence as the other constructor, but the shape mode is fixed at 5.
     * shapeIndex picks the ShapeRenderer.renderers entry that drawMask draws with, so it must be a
     * valid index into that array.
     */
    public CropOverlay(final PointF[] points, final Bitmap bitmap, final int[] colors, final int offsetX, final int offsetY, boolean fixedAspect, final int localRotationIndex, final boolean randomRotation, final Bitmap topLeftHandle, final Bitmap bottomRightHandle, final int baseSize, final boolean localMirrored, final int shapeIndex, final int localLimitX, final int localLimitY, final boolean flip) {
        this.offsetX = 0;
        this.offsetY = 0;
        this.maskBitmap = null;
        this.shapeMirrored = false;
        this.shapeIndex = -1;
        this.matrixValues = new float[9];
        this.defaultMargin = 25.0f;
        this.margin = 25.0f;
        this.baseStrokeWidth = 8.0f;
        this.strokeWidth = 8.0f;
        this.scaleValues = new float[9];
        this.handleSize = 60.0f;
        this.handleStrokeWidth = 6;
        this.guideLinePaint = new Paint();
        this.handleWidth = 0;
        this.touchRadius = 0.0f;
        this.shadowRadius = 16;
        this.points = points;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.topLeftHandle = topLeftHandle;
        this.bottomRightHandle = bottomRightHandle;
        this.baseSize = baseSize;
        this.fixedAspect = fixedAspect;
        this.shapeMirrored = localMirrored;
        this.buildPath(false);
        this.cropPath.offset((float)offsetX, (float)offsetY);
        this.colors = colors;
        this.bitmap = bitmap;
        this.imageWidth = this.bitmap.getWidth();
        this.imageHeight = this.bitmap.getHeight();
        this.shapeMode = 5;
        this.shapeIndex = shapeIndex;
        this.limitX = localLimitX;
        this.limitY = localLimitY;
        this.initialize(fixedAspect, localRotationIndex, false, 0, 0, flip);
    }
    
    /**
     * Field initializers run before either constructor body, whatever their position in the class,
     * so these defaults already exist when the constructors call buildPath and initialize.
     * minScale and maxScale bound getScale, and clampScale enforces them.
     */
    public float minScale = 1.0f;
    public float maxScale = 1.0f;
    public RectF mappedRect = new RectF();
    public float[] centerPoint = new float[2];
    /**
     * Pan distance per applyMove arrow action, in canvas units.
     */
    public float stepX = 0.0f;
    public float stepY = 0.0f;
    /**
     * Per-step zoom factors used by applyMove actions 9 and 8.
     */
    public float zoomOutFactor = 0.95f;
    public float zoomInFactor = 1.05f;
    public Paint innerBorderPaint = new Paint(1);
    public Paint imagePaint = new Paint(2);
    public PointF center = new PointF();
    public float[] centerValues = new float[2];
    public final float handleSize;
    public int handleStrokeWidth;
    public RectF outerRect;
    public int handleWidth;
    /**
     * Handle hit radius in screen pixels. updateHandles sets it, so it stays 0, and no handle can
     * be hit, until a selected frame has been drawn.
     */
    public float touchRadius;
    /**
     * Cell edges in point coordinates; computeCornerPoint doubles the inset for polygon edges
     * lying on them or on 0.
     */
    public int limitX;
    public int limitY;
    /**
     * updateShape builds modes 1 and 4 as inset polygons, mode 2 as an inset rectangle, and any
     * other mode by scaling originalPath. drawMask uses the mask bitmap for mode 3, a
     * ShapeRenderer for mode 5, and cropPath otherwise.
     */
    public int shapeMode;
    public Matrix shapeMaskMatrix = new Matrix();
    public Paint frameBorderPaint = new Paint(1);
    public int shadowRadius;
    /**
     * Gap between the image edge and the selection frame, in bitmap pixels; initLayout sets it to
     * 25 divided by the scale, so it stays about 25 pixels on screen.
     */
    public float margin;
    public float baseStrokeWidth;
    /**
     * Frame stroke in bitmap pixels: baseStrokeWidth divided by the current scale, recomputed on
     * each selected drawFrame.
     */
    public float strokeWidth;
    public float[] scaleValues;
    /**
     * Mask for shapeMode 3; it starts null. updateMaskMatrix does nothing while it is null, and
     * drawMask also skips it when it is recycled.
     */
    public Bitmap maskBitmap;
    public boolean shapeMirrored;
    /**
     * Stays -1 unless the second constructor sets it; read only when shapeMode is 5.
     */
    public int shapeIndex;
    
    /**
     * Reads the rotation from the matrix's first row with atan2 and converts radians to degrees,
     * rounded to a whole degree, so the result lies between -180 and 180. Mirroring also changes
     * these entries, so a flipped image reports a different angle.
     */
    public float getRotation(final Matrix matrix) {
        matrix.getValues(this.matrixValues);
        return Math.round(Math.atan2(this.matrixValues[1], this.matrixValues[0]) * 57.29577951308232);
    }
    
    /**
     * Perpendicular distance from point to the infinite line through lineStart and lineEnd: the
     * cross product divided by the segment length. If the two points are equal the divisor is 0
     * and the result is NaN or infinity.
     */
    public float distanceFromLine(final PointF lineStart, final PointF lineEnd, final PointF point) {
        final float cross = Math.abs((lineEnd.y - lineStart.y) * (point.x - lineStart.x) - (lineEnd.x - lineStart.x) * (point.y - lineStart.y));
        final float dx = lineEnd.x - lineStart.x;
        return cross / (float)Math.sqrt(CanvasDrawHelper.mapLinearForward(lineEnd.y, lineStart.y, lineEnd.y - lineStart.y, dx * dx));
    }
    
    /**
     * Returns the larger of the two ratios, so the scaled image covers bounds completely (cover
     * fit, not fit inside). Example: a 200x100 rect with a 100x100 image gives max(2, 1) = 2.
     */
    public final float getFitScale(final RectF bounds) {
        final float widthRatio = bounds.width() / (float)this.imageWidth;
        final float heightRatio = bounds.height() / (float)this.imageHeight;
        if (widthRatio < heightRatio) {
            return heightRatio;
        }
        return widthRatio;
    }
    
    // Returns a non-zero code when a zoom or move limit stops the action.
    public int applyMove(final int action, final boolean fillShape) {
        // Steps are set lazily to one percent of the image size while they are at most 0.5.
        // Example: an 800 by 600 image gives 8 and 6.
        if (this.stepX <= 0.5f) {
            this.stepX = (float)this.imageWidth / 100.0f;
        }
        if (this.stepY <= 0.5f) {
            this.stepY = (float)this.imageHeight / 100.0f;
        }
        // Pivot for turns, flips and zooms: the image centre mapped to the canvas. It is taken
        // once, before the action, so each step turns or scales the image in place.
        final PointF center = this.getCenter();
        // Action codes: 0 resets, 1 re-centres, 2 and 3 turn a quarter, 4 and 5 mirror
        // horizontally and vertically, 6 and 7 tilt by 10 degrees, 8 and 9 zoom, and 10 to 13 pan
        // left, right, up and down.
        if (action == 0) {
            this.resetMatrix();
        }
        else if (action == 1) {
            this.centerImage(false, fillShape);
        }
        else if (action == 3) {
            this.imageMatrix.postRotate(-90.0f, center.x, center.y);
            // After a quarter turn the image's width and height swap on screen. With a free aspect
            // and fill on, the limits are recomputed by computeFitScale and the image is scaled to
            // the new minimum. Example: minScale 3 at scale 2 posts a factor of 1.5.
            if (!this.fixedAspect && fillShape) {
                this.resetScaleLimits();
                this.imageMatrix.postScale(this.minScale / this.getScale(), this.minScale / this.getScale(), center.x, center.y);
            }
        }
        else if (action == 2) {
            this.imageMatrix.postRotate(90.0f, center.x, center.y);
            if (!this.fixedAspect && fillShape) {
                this.resetScaleLimits();
                this.imageMatrix.postScale(this.minScale / this.getScale(), this.minScale / this.getScale(), center.x, center.y);
            }
        }
        else if (action == 4) {
            this.imageMatrix.postScale(-1.0f, 1.0f, center.x, center.y);
        }
        else if (action == 5) {
            this.imageMatrix.postScale(1.0f, -1.0f, center.x, center.y);
        }
        else if (action == 6) {
            this.imageMatrix.postRotate(-10.0f, center.x, center.y);
        }
        else if (action == 7) {
            this.imageMatrix.postRotate(10.0f, center.x, center.y);
        }
        else if (action == 8) {
            // The limit is checked before zooming, so one step can overshoot and clampScale below
            // pulls it back. Example: scale 3.9 with max 4 zooms to 4.095 and is then scaled back
            // to 4.
            if (this.getScale() >= this.maxScale) {
                return 1;
            }
            this.imageMatrix.postScale(this.zoomInFactor, this.zoomInFactor, center.x, center.y);
        }
        else if (action == 9) {
            // Zooming out stops at or below minScale and returns 2 without touching the matrix.
            if (this.getScale() <= this.minScale) {
                return 2;
            }
            this.imageMatrix.postScale(this.zoomOutFactor, this.zoomOutFactor, center.x, center.y);
        }
        else if (action == 10) {
            this.mappedRect.set(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
            this.imageMatrix.mapRect(this.mappedRect);
            // Moving left stops once the image's right edge already sits on the shape's right
            // edge, so no gap opens inside the crop. The check is only made when the aspect is
            // free and fillShape is true.
            if (this.mappedRect.right <= this.shapeBounds.right && !this.fixedAspect && fillShape) {
                return 3;
            }
            this.imageMatrix.postTranslate(-this.stepX, 0.0f);
        }
        else if (action == 11) {
            this.mappedRect.set(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
            this.imageMatrix.mapRect(this.mappedRect);
            // The same check, mirrored: moving right stops once the image's left edge no longer
            // lies left of the shape's left edge.
            if (this.mappedRect.left >= this.shapeBounds.left && !this.fixedAspect && fillShape) {
                return 4;
            }
            this.imageMatrix.postTranslate(this.stepX, 0.0f);
        }
        else if (action == 12) {
            this.mappedRect.set(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
            this.imageMatrix.mapRect(this.mappedRect);
            if (this.mappedRect.bottom <= this.shapeBounds.bottom && !this.fixedAspect && fillShape) {
                return 5;
            }
            this.imageMatrix.postTranslate(0.0f, -this.stepY);
        }
        else if (action == 13) {
            this.mappedRect.set(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
            this.imageMatrix.mapRect(this.mappedRect);
            if (this.mappedRect.top >= this.shapeBounds.top && !this.fixedAspect && fillShape) {
                return 6;
            }
            this.imageMatrix.postTranslate(0.0f, this.stepY);
        }
        // Every action that did not return early ends here. The scale is forced into range, then,
        // for a free aspect, keepInBounds shifts the image to cover shapeBounds when fillShape is
        // set.
        this.clampScale();
        if (this.fixedAspect) {
            return 0;
        }
        this.keepInBounds(false, fillShape);
        return 0;
    }
    
    // Corner at vertex of the polygon offset by inset: the intersection of its two offset edges.
    public PointF computeCornerPoint(final PointF prev, final PointF vertex, final PointF next, final float inset) {
        // Only when mirrored: the sign of the turn at vertex decides if the result is reflected
        // through vertex below, which turns concave corners toward the other side. When not
        // mirrored this is always 1.
        final int turnSign = (this.shapeMirrored ? ((int)Math.signum((next.y - vertex.y) * (vertex.x - prev.x) - (vertex.y - prev.y) * (next.x - vertex.x))) : 1);
        // Insets are kept per axis. An edge whose two endpoints both lie on x = 0 or on x = limitX
        // gets twice the inset on x, and likewise on y, so edges on the cell border are offset
        // twice as far as inner edges. Example: inset 5 with both points at x = 0 gives 10 on x.
        float nextInsetX = inset;
        if (next.x == 0.0f && vertex.x == 0.0f) {
            nextInsetX = inset * 2.0f;
        }
        float nextInsetY = inset;
        if (next.y == 0.0f && vertex.y == 0.0f) {
            nextInsetY = inset * 2.0f;
        }
        final float limitX = this.limitX;
        final float limitY = this.limitY;
        if (next.x == limitX && vertex.x == limitX) {
            nextInsetX = inset * 2.0f;
        }
        if (next.y == limitY && vertex.y == limitY) {
            nextInsetY = inset * 2.0f;
        }
        // Both unit normals of the edge from vertex to next are built, one for each side. A
        // zero-length edge divides by zero here and yields NaN, so consecutive points must differ.
        final PointF nextNormal = new PointF(-(next.y - vertex.y), next.x - vertex.x);
        final PointF nextOppositeNormal = new PointF(next.y - vertex.y, -(next.x - vertex.x));
        final float nextNormalLength = nextNormal.length();
        nextNormal.set(nextNormal.x / nextNormalLength, nextNormal.y / nextNormalLength);
        final PointF nextOnNormal = new PointF(next.x + nextNormal.x * nextInsetX, next.y + nextNormal.y * nextInsetY);
        final PointF vertexOnNextNormal = new PointF(vertex.x + nextNormal.x * nextInsetX, vertex.y + nextNormal.y * nextInsetY);
        final float nextOppositeNormalLength = nextOppositeNormal.length();
        nextOppositeNormal.set(nextOppositeNormal.x / nextOppositeNormalLength, nextOppositeNormal.y / nextOppositeNormalLength);
        final PointF nextOnOpposite = new PointF(next.x + nextOppositeNormal.x * nextInsetX, next.y + nextOppositeNormal.y * nextInsetY);
        final PointF vertexOnNextOpposite = new PointF(vertex.x + nextOppositeNormal.x * nextInsetX, vertex.y + nextOppositeNormal.y * nextInsetY);
        PointF nextEdgeVertex = vertexOnNextOpposite;
        PointF nextEdgeEnd = nextOnOpposite;
        final float dxToNextOnNormal = prev.x - nextOnNormal.x;
        final float dxToNextOnOpposite = prev.x - nextOnOpposite.x;
        // Chooses the side for the next edge. The helper value from prev to each shifted copy of
        // next is compared, and the side with the smaller value becomes the line through
        // nextEdgeVertex and nextEdgeEnd.
        if (CanvasDrawHelper.mapLinearForward(prev.y, nextOnNormal.y, prev.y - nextOnNormal.y, dxToNextOnNormal * dxToNextOnNormal) < CanvasDrawHelper.mapLinearForward(prev.y, nextOnOpposite.y, prev.y - nextOnOpposite.y, dxToNextOnOpposite * dxToNextOnOpposite)) {
            nextEdgeVertex = vertexOnNextNormal;
            nextEdgeEnd = nextOnNormal;
        }
        float prevInsetX = inset;
        if (prev.x == 0.0f && vertex.x == 0.0f) {
            prevInsetX = inset * 2.0f;
        }
        float prevInsetY = inset;
        if (prev.y == 0.0f && vertex.y == 0.0f) {
            prevInsetY = inset * 2.0f;
        }
        if (prev.x == limitX && vertex.x == limitX) {
            prevInsetX = inset * 2.0f;
        }
        if (prev.y == limitY && vertex.y == limitY) {
            prevInsetY = inset * 2.0f;
        }
        final PointF prevNormal = new PointF(-(vertex.y - prev.y), vertex.x - prev.x);
        final PointF prevOppositeNormal = new PointF(vertex.y - prev.y, -(vertex.x - prev.x));
        final float prevNormalLength = prevNormal.length();
        prevNormal.set(prevNormal.x / prevNormalLength, prevNormal.y / prevNormalLength);
        final PointF vertexOnPrevNormal = new PointF(vertex.x + prevNormal.x * prevInsetX, vertex.y + prevNormal.y * prevInsetY);
        final PointF prevOnNormal = new PointF(prev.x + prevNormal.x * prevInsetX, prev.y + prevNormal.y * prevInsetY);
        final float prevOppositeNormalLength = prevOppositeNormal.length();
        prevOppositeNormal.set(prevOppositeNormal.x / prevOppositeNormalLength, prevOppositeNormal.y / prevOppositeNormalLength);
        final PointF vertexOnPrevOpposite = new PointF(vertex.x + prevOppositeNormal.x * prevInsetX, vertex.y + prevOppositeNormal.y * prevInsetY);
        final PointF prevOnOpposite = new PointF(prev.x + prevOppositeNormal.x * prevInsetX, prev.y + prevOppositeNormal.y * prevInsetY);
        PointF prevEdgeVertex = vertexOnPrevOpposite;
        PointF prevEdgeStart = prevOnNormal;
        final float dxToVertexOnPrevNormal = next.x - vertexOnPrevNormal.x;
        final float dxToVertexOnPrevOpposite = next.x - vertexOnPrevOpposite.x;
        // The same choice for the previous edge, this time measured from next to each shifted copy
        // of vertex; both ends of the chosen line come from the same side.
        if (CanvasDrawHelper.mapLinearForward(next.y, vertexOnPrevNormal.y, next.y - vertexOnPrevNormal.y, dxToVertexOnPrevNormal * dxToVertexOnPrevNormal) < CanvasDrawHelper.mapLinearForward(next.y, vertexOnPrevOpposite.y, next.y - vertexOnPrevOpposite.y, dxToVertexOnPrevOpposite * dxToVertexOnPrevOpposite)) {
            prevEdgeVertex = vertexOnPrevNormal;
        }
        else {
            prevEdgeStart = prevOnOpposite;
        }
        // The corner is where the two shifted edges meet; parallel edges have no finite
        // intersection.
        final PointF intersectLines = this.intersectLines(nextEdgeEnd, nextEdgeVertex, prevEdgeVertex, prevEdgeStart);
        final PointF insetCorner = new PointF();
        insetCorner.set(intersectLines);
        if (turnSign < 0) {
            insetCorner.set(vertex.x * 2.0f - insetCorner.x, vertex.y * 2.0f - insetCorner.y);
        }
        return insetCorner;
    }
    
    /**
     * Treats each pair of points as a line A x + B y + C = 0, with A and B taken from the points
     * and C from CanvasDrawHelper. x is solved by Cramer's rule, and y comes from a line whose B
     * is non-zero, that is, one that is not vertical. Parallel lines make the x denominator 0.
     */
    public PointF intersectLines(final PointF p1, final PointF p2, final PointF p3, final PointF p4) {
        final float x1 = p1.x;
        final float y1 = p1.y;
        final float x2 = p2.x;
        final float y2 = p2.y;
        final float x3 = p3.x;
        final float y3 = p3.y;
        final float x4 = p4.x;
        final float y4 = p4.y;
        final float lineA1 = y1 - y2;
        final float lineB1 = x2 - x1;
        final float lineC1 = CanvasDrawHelper.mapLinearForward(y2, y1, x1, (x1 - x2) * y1);
        final float lineA2 = y3 - y4;
        final float lineB2 = x4 - x3;
        final float lineC2 = CanvasDrawHelper.mapLinearForward(y4, y3, x3, (x3 - x4) * y3);
        final float x = (lineC2 * lineB1 - lineC1 * lineB2) / (lineB2 * lineA1 - lineA2 * lineB1);
        float negLineA;
        float lineB;
        float lineC;
        if (lineB1 != 0.0f) {
            negLineA = -lineA1;
            lineB = lineB1;
            lineC = lineC1;
        }
        else {
            negLineA = -lineA2;
            lineB = lineB2;
            lineC = lineC2;
        }
        return new PointF(x, (negLineA * x - lineC) / lineB);
    }
    
    /**
     * Uses one scale reading for both checks, so at most one correction applies while minScale is
     * not above maxScale. Each correction rescales about the image centre. Example: scale 0.5 with
     * minScale 1 posts a factor of 2.
     */
    public void clampScale() {
        final float scale = this.getScale();
        final PointF center = this.getCenter();
        if (scale < this.minScale) {
            this.imageMatrix.postScale(this.minScale / scale, this.minScale / scale, center.x, center.y);
        }
        if (scale > this.maxScale) {
            this.imageMatrix.postScale(this.maxScale / scale, this.maxScale / scale, center.x, center.y);
        }
    }
    
    /**
     * The pivot is the image centre mapped to the canvas. imageWidth / 2 is integer division, so a
     * 101 px wide image pivots at 50 rather than the 50.5 that getCenter uses. No scale or bounds
     * check follows.
     */
    public void rotate(final float degrees) {
        this.centerPoint[0] = this.imageWidth / 2;
        this.centerPoint[1] = this.imageHeight / 2;
        this.imageMatrix.mapPoints(this.centerPoint);
        this.imageMatrix.postRotate(degrees, this.centerPoint[0], this.centerPoint[1]);
    }
    
    /**
     * Uses the same pivot as rotate, then clampScale, so the result stays within the limits but is
     * not pushed to cover the shape.
     */
    public void scale(final float scaleX, final float scaleY) {
        this.centerPoint[0] = this.imageWidth / 2;
        this.centerPoint[1] = this.imageHeight / 2;
        this.imageMatrix.mapPoints(this.centerPoint);
        this.imageMatrix.postScale(scaleX, scaleY, this.centerPoint[0], this.centerPoint[1]);
        this.clampScale();
    }
    
    /**
     * borderWidth is the border width. Modes 1 and 4 offset the polygon (mode 4 by twice as much), mode 2
     * insets baseRect, and other modes shrink originalPath around the maxBounds centre by 4 * borderWidth
     * overall. Example: with width 400 and borderWidth = 5, the scale is (400 - 20) / 400 = 0.95.
     */
    public void updateShape(float borderWidth, final float n2, final float n3) {
        // Rebuilds cropPath on each call from its source (points, baseRect or originalPath) rather
        // than from the previous cropPath, so a new border width replaces the old one instead of
        // adding to it.
        final int shapeMode = this.shapeMode;
        if (shapeMode == 1 || shapeMode == 4) {
            float inset = borderWidth;
            if (this.shapeMode == 4) {
                inset = borderWidth * 2.0f;
            }
            // buildPolygonPath also reapplies offsetX and offsetY.
            this.buildPolygonPath(this.points, this.cropPath, inset);
        }
        else if (shapeMode == 2) {
            // Mode 2 needs baseRect to be set; the rectangle is inset by borderWidth on each side.
            this.insetPath(borderWidth);
        }
        else {
            borderWidth *= 4.0f;
            final float scaleX = (this.maxBounds.width() - borderWidth) / this.maxBounds.width();
            final float scaleY = (this.maxBounds.height() - borderWidth) / this.maxBounds.height();
            this.scaleMatrix.reset();
            this.scaleMatrix.setScale(scaleX, scaleY, this.maxBounds.centerX(), this.maxBounds.centerY());
            this.originalPath.transform(this.scaleMatrix, this.cropPath);
        }
        // shapeBounds follows the new path, so later fits and pan limits use the shrunk shape
        // while maxBounds keeps the original.
        this.cropPath.computeBounds(this.shapeBounds, true);
        if (this.shapeMode == 3) {
            this.updateMaskMatrix();
        }
    }
    
    /**
     * Scales about a pivot the caller gives, such as a pinch focus, then clamps about the image
     * centre.
     */
    public void scaleAround(final float scaleX, final float scaleY, final float pivotX, final float pivotY) {
        this.imageMatrix.postScale(scaleX, scaleY, pivotX, pivotY);
        this.clampScale();
    }
    
    /**
     * With a fixed aspect the image may be dragged anywhere; otherwise keepInBounds moves it back
     * to cover the shape when fillShape is set.
     */
    public void translate(final float dx, final float dy, final boolean fillShape) {
        this.imageMatrix.postTranslate(dx, dy);
        if (!this.fixedAspect) {
            this.keepInBounds(false, fillShape);
        }
    }
    
    /**
     * Example with fitScale 2: a fixed aspect gives limits 1 to 4, a free aspect with fill gives 2
     * to 8, and a free aspect without fill gives 1 to 8.
     */
    public void setScaleLimits(final float fitScale, final boolean fillShape) {
        if (this.fixedAspect || !fillShape) {
            this.minScale = fitScale / 2.0f;
        }
        else {
            this.minScale = fitScale;
        }
        if (this.fixedAspect) {
            this.maxScale = fitScale * 2.0f;
        }
        else {
            this.maxScale = fitScale * 4.0f;
        }
    }
    
    /**
     * Only the lower limit changes. It is the fit scale itself when the aspect is free and either
     * flag is set, and half of it otherwise.
     */
    public void setMinScale(final float minScale, final boolean b, final boolean b2) {
        if (this.fixedAspect || (!b2 && !b)) {
            this.minScale = minScale / 2.0f;
        }
        else {
            this.minScale = minScale;
        }
    }
    
    /**
     * b is true: when none of the four image corners lies inside the cellWidth x cellHeight cell at offset, the
     * image is moved vertically so that the corner nearest the top edge (or else the bottom edge)
     * sits 120 px inside. b is false: the matrix is rebuilt, then the scale limits, stroke sizes,
     * tilt and paints are set up.
     */
    public final void initLayout(final int rotationIndex, final boolean b, final int cellWidth, final int cellHeight, final boolean fillShape) {
        if (b) {
            final int imageWidth = this.imageWidth;
            final int imageHeight = this.imageHeight;
            // Bitmap corners in the order top-left, top-right, bottom-right, bottom-left, each
            // mapped to the canvas, so corners[2k + 1] is the y of corner k.
            final float[] corners = { 0.0f, 0.0f, (float)imageWidth, 0.0f, (float)imageWidth, (float)imageHeight, 0.0f, (float)imageHeight };
            this.imageMatrix.mapPoints(corners);
            if (!new RectF((float)this.offsetX, (float)this.offsetY, (float)(this.offsetX + cellWidth), (float)(this.offsetY + cellHeight)).contains(corners[0], corners[1]) && !new RectF((float)this.offsetX, (float)this.offsetY, (float)(this.offsetX + cellWidth), (float)(this.offsetY + cellHeight)).contains(corners[2], corners[3]) && !new RectF((float)this.offsetX, (float)this.offsetY, (float)(this.offsetX + cellWidth), (float)(this.offsetY + cellHeight)).contains(corners[4], corners[5]) && !new RectF((float)this.offsetX, (float)this.offsetY, (float)(this.offsetX + cellWidth), (float)(this.offsetY + cellHeight)).contains(corners[6], corners[7])) {
                final PointF topLeft = new PointF((float)this.offsetX, (float)this.offsetY);
                final PointF topRight = new PointF((float)(this.offsetX + cellWidth), (float)this.offsetY);
                final PointF corner = new PointF();
                // If the mapped top-left corner lies above the cell, the top edge is the
                // reference; otherwise the bottom edge is.
                if (corners[1] < this.offsetY) {
                    corner.set(corners[0], corners[1]);
                    final float[] distances = new float[4];
                    // The first corner is written to corner but then overwritten, so distances[0]
                    // stays 0 and index 0 always starts the minimum search as the nearest.
                    corner.set(corners[2], corners[3]);
                    distances[1] = this.distanceFromLine(topLeft, topRight, corner);
                    corner.set(corners[4], corners[5]);
                    distances[2] = this.distanceFromLine(topLeft, topRight, corner);
                    corner.set(corners[6], corners[7]);
                    distances[3] = this.distanceFromLine(topLeft, topRight, corner);
                    float minDistance = distances[0];
                    int nearestIndex = 0;
                    for (int k = 1; k < 4; ++k) {
                        if (distances[k] < minDistance) {
                            minDistance = distances[k];
                            nearestIndex = k;
                        }
                    }
                    // Shifts only vertically, so that the chosen corner lands 120 px below the
                    // cell top. Example: offsetY 0 and a corner at y -300 give a shift of 420.
                    this.imageMatrix.postTranslate(0.0f, (float)(this.offsetY + 120) - corners[nearestIndex * 2 + 1]);
                    return;
                }
                final PointF bottomLeft = new PointF((float)this.offsetX, (float)(this.offsetY + cellHeight));
                final PointF bottomRight = new PointF((float)(this.offsetX + cellWidth), (float)(this.offsetY + cellHeight));
                corner.set(corners[0], corners[1]);
                final float[] distances = new float[4];
                corner.set(corners[2], corners[3]);
                distances[1] = this.distanceFromLine(bottomLeft, bottomRight, corner);
                corner.set(corners[4], corners[5]);
                distances[2] = this.distanceFromLine(bottomLeft, bottomRight, corner);
                corner.set(corners[6], corners[7]);
                distances[3] = this.distanceFromLine(bottomLeft, bottomRight, corner);
                float minDistance = distances[0];
                int nearestIndex = 0;
                for (int k = 1; k < 4; ++k) {
                    if (distances[k] < minDistance) {
                        minDistance = distances[k];
                        nearestIndex = k;
                    }
                }
                // Mirror of the top case: the chosen corner lands 120 px above the cell bottom.
                this.imageMatrix.postTranslate(0.0f, (float)(this.offsetY + cellHeight - 120) - corners[nearestIndex * 2 + 1]);
            }
        }
        else {
            // A fresh matrix is needed because resetMatrix resets and reuses imageMatrix, which
            // may not exist yet.
            this.imageMatrix = new Matrix();
            this.resetMatrix();
            final float scale = this.getScale();
            this.setScaleLimits(scale, fillShape);
            // Stroke and margin are divided by the scale because drawFrame draws them in bitmap
            // space. At scale 0.5 the 25 px margin becomes 50 bitmap px, which is still 25 on
            // screen.
            this.strokeWidth = this.baseStrokeWidth * (1.0f / scale);
            this.margin = 25.0f * (1.0f / scale);
            // The tilt is applied after the limits are taken, about the centre of shapeBounds.
            this.imageMatrix.postRotate((float)CropOverlay.rotationAngles[rotationIndex], this.shapeBounds.left + this.shapeBounds.width() / 2.0f, this.shapeBounds.top + this.shapeBounds.height() / 2.0f);
            // outerRect is created here; drawFrame, applyShadow and the handle hit tests all read
            // it.
            this.outerRect = new RectF(-this.margin, -this.margin, this.imageWidth + this.margin, this.imageHeight + this.margin);
            this.frameBorderPaint.setColor(-1290417);
            this.frameBorderPaint.setFilterBitmap(true);
            this.frameBorderPaint.setStyle(Paint.Style.STROKE);
            this.frameBorderPaint.setStrokeWidth(this.strokeWidth);
            this.innerBorderPaint.setColor(-1);
            this.innerBorderPaint.setStyle(Paint.Style.STROKE);
            this.innerBorderPaint.setStrokeWidth((float)this.handleStrokeWidth);
            this.innerBorderPaint.setAntiAlias(true);
        }
    }
    
    /**
     * When keepMatrix is true only the bitmap and size are swapped and the current matrix is kept, even if
     * the new size differs.
     */
    public void setBitmap(final Bitmap bitmap, final boolean keepMatrix, final boolean fillShape) {
        this.bitmap = bitmap;
        this.imageWidth = this.bitmap.getWidth();
        this.imageHeight = this.bitmap.getHeight();
        if (keepMatrix) {
            return;
        }
        // A new bitmap is cover-fitted to maxBounds when fillShape is false and to shapeBounds
        // otherwise, and the scale limits are reset from that fit.
        this.centerImage(!fillShape, fillShape);
    }
    
    /**
     * With clearShape set, first clears the shape from the enclosing layer and restores it to saveCount, which the
     * caller must have saved. Then it draws the shape into a new layer and composites the bitmap
     * with SRC_IN, so only the pixels inside the shape survive.
     */
    public void drawMask(final Canvas canvas, final int canvasWidth, final int canvasHeight, final int saveCount, final boolean clearShape, final boolean skipClip, final boolean drawOutline) {
        if (clearShape) {
            if (this.shapeMode == 5) {
                // Mode 5 clears the renderer's shape over maxBounds, shrunk by shapeInset on each
                // side; for example, width 300 with inset 2 gives 296, starting 2 px in.
                ShapeRenderer.renderers[this.shapeIndex].drawShape(canvas, this.maxBounds.width() - (float)(this.shapeInset * 2), this.maxBounds.height() - (float)(this.shapeInset * 2), this.maxBounds.left + (float)this.shapeInset, this.maxBounds.top + (float)this.shapeInset, true);
            }
            else if (this.shapeMode == 3) {
                if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
                    canvas.drawBitmap(this.maskBitmap, this.boundsMaskMatrix, this.clearPaint);
                }
            }
            else {
                canvas.drawPath(this.originalPath, this.clearPaint);
            }
            // Restoring to the caller's saveCount commits the cleared pixels and pops that layer
            // before the image layer is opened.
            canvas.restoreToCount(saveCount);
        }
        // The layer covers only the image's bounding box on the canvas, since nothing outside it
        // can become visible.
        this.dirtyRect.set(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
        this.imageMatrix.mapRect(this.dirtyRect);
        if (!skipClip) {
            // The layer is clipped to the canvasWidth x canvasHeight canvas unless skipClip is set, which keeps the
            // offscreen buffer small.
            this.dirtyRect.intersect(0.0f, 0.0f, (float)canvasWidth, (float)canvasHeight);
        }
        // The shape is drawn into the fresh layer first, then the bitmap is drawn with SRC_IN so
        // only the overlap remains; restoring the layer composites the result onto the canvas.
        final int layerSaveCount = canvas.saveLayer(this.dirtyRect, (Paint)null, 31);
        if (this.shapeMode == 5) {
            ShapeRenderer.renderers[this.shapeIndex].drawShape(canvas, this.shapeBounds.width(), this.shapeBounds.height(), this.shapeBounds.left, this.shapeBounds.top, false);
        }
        else if (this.shapeMode == 3) {
            if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
                canvas.drawBitmap(this.maskBitmap, this.shapeMaskMatrix, this.bitmapPaint);
            }
        }
        else {
            canvas.drawPath(this.cropPath, this.cropPaint);
        }
        canvas.drawBitmap(this.bitmap, this.imageMatrix, this.srcInPaint);
        canvas.restoreToCount(layerSaveCount);
        // The outline is drawn after the layer is restored, so the SRC_IN step cannot cut it. It
        // uses the stroke width and colour shared through ShapeRenderer.
        if (drawOutline && ShapeRenderer.strokeWidth > 0.0f) {
            if (this.shapeMode == 5) {
                ShapeRenderer.renderers[this.shapeIndex].drawOverlay(canvas, this.shapeBounds.width(), this.shapeBounds.height(), this.shapeBounds.left, this.shapeBounds.top, false);
            }
            else {
                this.borderPaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                this.borderPaint.setColor(ShapeRenderer.selectedStyle);
                canvas.drawPath(this.cropPath, this.borderPaint);
            }
        }
    }
    
    /**
     * Draws in bitmap space (concat imageMatrix): the shadow, the image, then with selected the selection
     * frame, corner handles and, with showGuides, the dashed centre guides. outerRect and the handle
     * matrices must already be set up, because this uses them.
     */
    public void drawFrame(final Canvas canvas, final int n, final int n2, final boolean selected, final boolean showGuides) {
        // outerRect is refreshed from the current margin on every frame.
        this.outerRect.set(-this.margin, -this.margin, this.imageWidth + this.margin, this.imageHeight + this.margin);
        canvas.save();
        canvas.concat(this.imageMatrix);
        // The shadow bounds extend shadowRadius plus handleStrokeWidth past each image edge, which
        // is 22 bitmap px with the defaults 16 and 6.
        this.shadowDrawable.setBounds(-this.shadowRadius - this.handleStrokeWidth, -this.shadowRadius - this.handleStrokeWidth, this.shadowRadius + this.imageWidth + this.handleStrokeWidth, this.shadowRadius + this.imageHeight + this.handleStrokeWidth);
        this.shadowDrawable.draw(canvas);
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.imagePaint);
        }
        if (selected) {
            // strokeWidth is recomputed from the current scale before the frame is drawn, so
            // zooming keeps the frame the same width on screen. updateHandles may change
            // baseStrokeWidth afterwards, and that change shows on the next draw.
            this.strokeWidth = this.baseStrokeWidth * (1.0f / this.getScale());
            this.frameBorderPaint.setStrokeWidth(this.strokeWidth);
            canvas.drawRect(this.outerRect, this.frameBorderPaint);
            // The handle matrices are rebuilt after outerRect is set, because the handles are
            // placed on its corners.
            this.updateHandles();
            if (this.topLeftHandle != null && !this.topLeftHandle.isRecycled()) {
                canvas.drawBitmap(this.topLeftHandle, this.topLeftHandleMatrix, this.frameBorderPaint);
            }
            if (this.bottomRightHandle != null && !this.bottomRightHandle.isRecycled()) {
                canvas.drawBitmap(this.bottomRightHandle, this.bottomRightHandleMatrix, this.frameBorderPaint);
            }
            if (showGuides) {
                canvas.drawPath(this.verticalGuide, this.guideLinePaint);
                canvas.drawPath(this.horizontalGuide, this.guideLinePaint);
            }
        }
        // The inner border is drawn whether or not the cell is selected, half a stroke outside the
        // image: with handleStrokeWidth 6 it spans -3 to width + 3.
        canvas.drawRect((float)(-this.handleStrokeWidth / 2), (float)(-this.handleStrokeWidth / 2), (float)(this.imageWidth + this.handleStrokeWidth / 2), (float)(this.imageHeight + this.handleStrokeWidth / 2), this.innerBorderPaint);
        canvas.restore();
    }
    
    /**
     * The shape fill and the clearing paint get the same effect, so the cleared area and the drawn
     * shape keep matching outlines.
     */
    public void setCornerEffect(final CornerPathEffect pathEffect) {
        this.cropPaint.setPathEffect(pathEffect);
        this.clearPaint.setPathEffect(pathEffect);
    }
    
    public void setShadowDrawable(final NinePatchDrawable shadowDrawable) {
        this.applyShadow(shadowDrawable);
    }
    
    /**
     * With reusePath and an existing path, the Path object is reused. Otherwise a new one is made, which
     * leaves any earlier references such as originalPath pointing at the old path. points needs at
     * least one entry.
     */
    public void buildPath(final boolean reusePath) {
        if (reusePath && this.cropPath != null) {
            this.cropPath.reset();
        }
        else {
            this.cropPath = new Path();
        }
        // EVEN_ODD makes areas where the polygon overlaps itself count as outside.
        this.cropPath.setFillType(Path.FillType.EVEN_ODD);
        this.cropPath.moveTo(this.points[0].x, this.points[0].y);
        for (int i = 1; i < this.points.length; ++i) {
            this.cropPath.lineTo(this.points[i].x, this.points[i].y);
        }
        // The explicit line back to the first point, followed by close, ends the outline at its
        // start.
        this.cropPath.lineTo(this.points[0].x, this.points[0].y);
        this.cropPath.close();
    }
    
    /**
     * Sets up bounds, paints and the image fit for the current cropPath, which must already be
     * built and offset. b chooses initLayout (passing b2, the cell size and rotationIndex) over
     * centerImage, and b also enables the dashed guides. Each call allocates new bounds, paints
     * and paths.
     */
    public void initialize(final boolean b, final int rotationIndex, final boolean b2, final int cellWidth, final int cellHeight, final boolean fillShape) {
        this.shapeBounds = new RectF();
        // originalPath and maxBounds capture the shape as it is now, before any updateShape
        // shrink.
        this.originalPath = new Path(this.cropPath);
        this.cropPath.computeBounds(this.shapeBounds, true);
        this.maxBounds = new RectF(this.shapeBounds);
        (this.borderPaint = new Paint(1)).setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        this.borderPaint.setColor(ShapeRenderer.selectedStyle);
        (this.srcInPaint = new Paint(1)).setFilterBitmap(true);
        this.srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        (this.cropPaint = new Paint(1)).setFilterBitmap(true);
        (this.bitmapPaint = new Paint(1)).setFilterBitmap(true);
        (this.guidePaint = new Paint(1)).setColor(-16711936);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.guidePaint.setStrokeWidth(10.0f);
        (this.clearPaint = new Paint(1)).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint.setFilterBitmap(true);
        if (b) {
            this.initLayout(rotationIndex, b2, cellWidth, cellHeight, fillShape);
        }
        else {
            // Without the layout flag the image is cover-fitted to maxBounds when fillShape is
            // false and to shapeBounds otherwise; at this point the two rects are equal.
            this.centerImage(!fillShape, fillShape);
        }
        // Default 3 px corner rounding; setCornerEffect replaces it and sets clearPaint as well.
        this.cropPaint.setPathEffect(new CornerPathEffect(3.0f));
        this.scaleMatrix = new Matrix();
        this.cropRegion = new Region();
        // The clip region uses shapeBounds cut down to whole pixels by the int casts.
        this.cropRegion.setPath(this.cropPath, new Region((int)this.shapeBounds.left, (int)this.shapeBounds.top, (int)this.shapeBounds.right, (int)this.shapeBounds.bottom));
        if (b) {
            this.guideLinePaint.setColor(-7829368);
            this.guideLinePaint.setStyle(Paint.Style.STROKE);
            float guideWidth;
            // Guide width scales with baseSize, so 720 gives 6; a baseSize of 0 or less falls back
            // to 5. Dash and gap lengths equal the width.
            if ((guideWidth = this.baseSize / 120.0f) <= 0.0f) {
                guideWidth = 5.0f;
            }
            this.guideLinePaint.setStrokeWidth(guideWidth);
            this.guideLinePaint.setPathEffect(new DashPathEffect(new float[] { guideWidth, guideWidth }, 0.0f));
            this.verticalGuide = new Path();
            this.horizontalGuide = new Path();
            this.updateGuides();
        }
    }
    
    /**
     * Rebuilds cropPath in place from the new points, offsets it, and refreshes shapeBounds and
     * cropRegion. originalPath, maxBounds and the image matrix stay as they were.
     */
    public void setPoints(final PointF[] points, final boolean b) {
        this.points = points;
        this.buildPath(true);
        this.cropPath.offset((float)this.offsetX, (float)this.offsetY);
        this.cropPath.computeBounds(this.shapeBounds, true);
        if (b) {
            this.cropRegion = new Region();
            this.cropRegion.setPath(this.cropPath, new Region((int)this.shapeBounds.left, (int)this.shapeBounds.top, (int)this.shapeBounds.right, (int)this.shapeBounds.bottom));
        }
        else {
            this.cropRegion = new Region();
            this.cropRegion.setPath(this.cropPath, new Region((int)this.shapeBounds.left, (int)this.shapeBounds.top, (int)this.shapeBounds.right, (int)this.shapeBounds.bottom));
        }
    }
    
    /**
     * Replaces the shape and its offset, then reruns initialize with limitX and limitY as the cell
     * size and b2 true. With b set, only initLayout's vertical pull-back runs, on the existing
     * matrix; without b, the image is re-centred.
     */
    public void resetShape(final PointF[] points, final int[] colors, final int offsetX, final int offsetY, final boolean b, final int rotationIndex, final int limitX, final int limitY, final boolean fillShape) {
        this.points = points;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.buildPath(false);
        this.cropPath.offset((float)offsetX, (float)offsetY);
        this.colors = colors;
        this.limitX = limitX;
        this.limitY = limitY;
        this.initialize(b, rotationIndex, true, limitX, limitY, fillShape);
    }
    
    /**
     * Moves the image so that its bounding box covers shapeBounds. A gap on the right or bottom
     * overrides the left or top correction on the same axis. It does nothing unless b or fillShape is
     * true.
     */
    public void keepInBounds(final boolean b, final boolean fillShape) {
        if (fillShape || b) {
            this.mappedRect.set(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
            this.imageMatrix.mapRect(this.mappedRect);
            // Example: an image whose left edge is at 10 with the shape's left edge at 0 gives dx
            // -10, which moves the image left until it covers the shape's left edge.
            float dxLeft = 0.0f;
            if (this.mappedRect.left > this.shapeBounds.left) {
                dxLeft = this.shapeBounds.left - this.mappedRect.left;
            }
            float dyTop = 0.0f;
            if (this.mappedRect.top > this.shapeBounds.top) {
                dyTop = this.shapeBounds.top - this.mappedRect.top;
            }
            float dx = dxLeft;
            if (this.mappedRect.right < this.shapeBounds.right) {
                dx = this.shapeBounds.right - this.mappedRect.right;
            }
            float dy = dyTop;
            if (this.mappedRect.bottom < this.shapeBounds.bottom) {
                dy = this.shapeBounds.bottom - this.mappedRect.bottom;
            }
            this.imageMatrix.postTranslate(dx, dy);
        }
    }
    
    /**
     * values needs at least 9 entries, as Matrix.getValues requires.
     */
    public void getMatrixValues(final float[] values) {
        this.imageMatrix.getValues(values);
    }
    
    /**
     * Writes the offset outline of points into path, one corner per vertex from
     * computeCornerPoint, with neighbours wrapping at both ends. Corners are computed in point
     * coordinates, so the 0 and limit tests there apply before offsetX and offsetY are added at
     * the end. At least two points are needed.
     */
    public void buildPolygonPath(final PointF[] points, final Path path, final float inset) {
        path.rewind();
        path.setFillType(Path.FillType.EVEN_ODD);
        final int length = points.length;
        final PointF last = points[length - 1];
        final PointF first = points[0];
        final PointF second = points[1];
        int nextIndex;
        final PointF firstCorner = this.computeCornerPoint(last, first, second, inset);
        path.moveTo(firstCorner.x, firstCorner.y);
        for (int i = 1; i < length; ++i) {
            final int unwrappedNextIndex = i + 1;
            if (unwrappedNextIndex == length) {
                nextIndex = 0;
            }
            else {
                nextIndex = unwrappedNextIndex;
            }
            final PointF corner = this.computeCornerPoint(points[i - 1], points[i], points[nextIndex], inset);
            path.lineTo(corner.x, corner.y);
        }
        // The closing corner repeats the first one, so the last line returns to the start before
        // close.
        final PointF closingCorner = this.computeCornerPoint(last, first, second, inset);
        path.lineTo(closingCorner.x, closingCorner.y);
        path.close();
        path.offset((float)this.offsetX, (float)this.offsetY);
    }
    
    /**
     * Recycles the image bitmap if it is still live and drops the reference to the mask bitmap.
     */
    public void recycle() {
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            this.maskBitmap = null;
        }
    }
    
    public RectF insetRect = new RectF();
    
    /**
     * Replaces cropPath with baseRect shrunk by inset on every side. An inset larger than half the
     * width or height leaves left past right or top past bottom.
     */
    public void insetPath(float inset) {
        final float top = this.baseRect.top;
        final float left = this.baseRect.left;
        final float bottom = this.baseRect.bottom;
        this.insetRect.set(left + inset, top + inset, this.baseRect.right - inset, bottom - inset);
        this.cropPath.rewind();
        this.cropPath.addRect(this.insetRect, Path.Direction.CCW);
    }
    
    public void applyShadow(final NinePatchDrawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
        // outerRect must be non-null here, so this works only after initLayout has created it.
        this.outerRect.round(new Rect());
    }
    
    /**
     * With fillShape, the limits come from the rotation-aware computeFitScale, then the image is
     * clamped and moved to cover the shape. Without it, only the limits change (from the unrotated
     * getFitScale) and the matrix stays put.
     */
    public void fitImage(final boolean fillShape) {
        if (fillShape) {
            this.resetScaleLimits();
            this.clampScale();
            this.keepInBounds(false, fillShape);
        }
        else {
            this.setScaleLimits(this.getFitScale(this.shapeBounds), fillShape);
        }
    }
    
    /**
     * Resets only the lower limit, from the cover fit of shapeBounds, then clamps; this may
     * enlarge the image but never moves it to cover the shape.
     */
    public void fitImageWithMode(final boolean b, final boolean b2) {
        this.setMinScale(this.getFitScale(this.shapeBounds), b, b2);
        this.clampScale();
    }
    
    /**
     * Pixels trimmed from each side of maxBounds when drawMask clears a mode 5 shape.
     */
    public int shapeInset = 2;
    /**
     * Scratch rect for the image's bounds on the canvas, used by drawMask.
     */
    public RectF dirtyRect = new RectF();
    /**
     * Scratch array shared by the hit tests and getMappedCenter. getMappedCenter returns it, so a
     * later hit test overwrites that result.
     */
    public float[] touchPoints = new float[2];
    /**
     * Maps bitmap pixels to canvas coordinates. Every edit posts onto it, and centerImage and
     * initLayout replace it with a new matrix.
     */
    public Matrix imageMatrix;
    /**
     * Inverse of imageMatrix, recomputed at each hit test.
     */
    public Matrix inverseMatrix = new Matrix();
    
    /**
     * Maps the touch back into bitmap space and checks it against the bottom-right corner of
     * outerRect. The radius is divided by the scale because bitmap pixels grow on screen as the
     * image is enlarged: touchRadius 30 at scale 2 allows 15 bitmap px.
     */
    public boolean isTouchingBottomRight(final float x, final float y) {
        this.touchPoints[0] = x;
        this.touchPoints[1] = y;
        this.imageMatrix.invert(this.inverseMatrix);
        this.inverseMatrix.mapPoints(this.touchPoints, this.touchPoints);
        final float bitmapX = this.touchPoints[0];
        final float bitmapY = this.touchPoints[1];
        final float scale = this.getScale();
        final float dx = bitmapX - this.outerRect.right;
        return CanvasDrawHelper.mapLinearForward(bitmapY, this.outerRect.bottom, bitmapY - this.outerRect.bottom, dx * dx) < this.touchRadius * this.touchRadius / (scale * scale);
    }
    
    public Bitmap getBitmap() {
        return this.bitmap;
    }
    
    /**
     * Cover-fits the image into maxBounds (useMaxBounds) or shapeBounds and centres it, replacing any
     * rotation or mirroring. Example: fit 2 with a 100 px high image in a 150 px high rect at top
     * 0 gives y = -(200 - 150) / 2 = -25.
     */
    public final void centerImage(final boolean useMaxBounds, final boolean fillShape) {
        RectF bounds;
        if (useMaxBounds) {
            bounds = this.maxBounds;
        }
        else {
            bounds = this.shapeBounds;
        }
        final float fitScale = this.getFitScale(bounds);
        final float translateY = bounds.top - (fitScale * this.imageHeight - bounds.height()) / 2.0f;
        final float translateX = bounds.left - (fitScale * this.imageWidth - bounds.width()) / 2.0f;
        (this.imageMatrix = new Matrix()).reset();
        this.imageMatrix.postScale(fitScale, fitScale);
        this.imageMatrix.postTranslate(translateX, translateY);
        // The mask fit follows shapeBounds, so it is refreshed here for mode 3.
        if (this.shapeMode == 3) {
            this.updateMaskMatrix();
        }
        // The limits are tied to this fit scale; see setScaleLimits for the factors.
        this.setScaleLimits(fitScale, fillShape);
    }
    
    public boolean isTouchingTopLeft(final float x, final float y) {
        this.touchPoints[0] = x;
        this.touchPoints[1] = y;
        this.imageMatrix.invert(this.inverseMatrix);
        this.inverseMatrix.mapPoints(this.touchPoints, this.touchPoints);
        final float bitmapX = this.touchPoints[0];
        final float bitmapY = this.touchPoints[1];
        final float scale = this.getScale();
        final float dx = bitmapX - this.outerRect.left;
        return CanvasDrawHelper.mapLinearForward(bitmapY, this.outerRect.top, bitmapY - this.outerRect.top, dx * dx) < this.touchRadius * this.touchRadius / (scale * scale);
    }
    
    public final float computeFitScale() {
        float n;
        float heightRatio;
        // getRotation rounds to whole degrees, so only turns that round to an exact quarter swap
        // the image sides. Example: a 400 by 300 shape with a 100 by 200 image turned 90 degrees
        // gives max(400 / 200, 300 / 100) = 3.
        if ((n = this.getRotation(this.imageMatrix)) == 90.0f || n == 270.0f || n == -90.0f || n == -270.0f) {
            n = this.shapeBounds.width() / this.imageHeight;
            heightRatio = this.shapeBounds.height() / this.imageWidth;
        }
        else {
            n = this.shapeBounds.width() / this.imageWidth;
            heightRatio = this.shapeBounds.height() / this.imageHeight;
        }
        if (n < heightRatio) {
            return heightRatio;
        }
        return n;
    }
    
    /**
     * Maps the touch into bitmap space and tests it against the image rectangle, edges included.
     */
    public boolean isPointInImage(final float x, final float y) {
        this.touchPoints[0] = x;
        this.touchPoints[1] = y;
        this.inverseMatrix.reset();
        this.imageMatrix.invert(this.inverseMatrix);
        this.inverseMatrix.mapPoints(this.touchPoints, this.touchPoints);
        final float bitmapX = this.touchPoints[0];
        final float bitmapY = this.touchPoints[1];
        return !(bitmapX < 0.0f) && !(bitmapX > this.imageWidth) && !(bitmapY < 0.0f) && !(bitmapY > this.imageHeight);
    }
    
    public float[] matrixValues;
    
    /**
     * Returns the shared center object, which each call overwrites, so callers must read it before
     * calling again; clampScale calls it too.
     */
    public PointF getCenter() {
        if (this.center == null) {
            this.center = new PointF();
        }
        if (this.centerValues == null) {
            this.centerValues = new float[2];
        }
        this.centerValues[0] = this.imageWidth / 2.0f;
        this.centerValues[1] = this.imageHeight / 2.0f;
        this.imageMatrix.mapPoints(this.centerValues);
        this.center.set(this.centerValues[0], this.centerValues[1]);
        return this.center;
    }
    
    /**
     * Uses integer halves, as rotate does; the returned array is touchPoints itself.
     */
    public float[] getMappedCenter() {
        this.touchPoints[0] = this.imageWidth / 2;
        this.touchPoints[1] = this.imageHeight / 2;
        this.imageMatrix.mapPoints(this.touchPoints, this.touchPoints);
        return this.touchPoints;
    }
    
    /**
     * Takes the length of the matrix's first column, which rotation and mirroring leave unchanged
     * as long as scaling is uniform. Example: scale 2 turned 90 degrees gives values[0] 0 and
     * values[3] 2, so 2. A zero result returns 1 so that divisions by the scale stay finite.
     */
    public float getScale() {
        this.imageMatrix.getValues(this.scaleValues);
        final float scaleX = this.scaleValues[0];
        final float skewY = this.scaleValues[3];
        final float scale = (float)Math.sqrt(skewY * skewY + scaleX * scaleX);
        if (scale <= 0.0f) {
            return 1.0f;
        }
        return scale;
    }
    
    /**
     * Guides in bitmap coordinates through the image centre, extended a fifth of the size past
     * each side; a 500 px wide image gives a horizontal guide from -100 to 600. Integer arithmetic
     * truncates the ends.
     */
    public void updateGuides() {
        if (this.verticalGuide == null) {
            this.verticalGuide = new Path();
        }
        this.verticalGuide.reset();
        this.verticalGuide.moveTo((float)(this.imageWidth / 2), (float)(-this.imageHeight * 1 / 5));
        this.verticalGuide.lineTo((float)(this.imageWidth / 2), (float)(this.imageHeight * 6 / 5));
        if (this.horizontalGuide == null) {
            this.horizontalGuide = new Path();
        }
        this.horizontalGuide.reset();
        this.horizontalGuide.moveTo((float)(-this.imageWidth * 1 / 5), (float)(this.imageHeight / 2));
        this.horizontalGuide.lineTo((float)(this.imageWidth * 6 / 5), (float)(this.imageHeight / 2));
    }
    
    /**
     * topLeftHandle must be non-null on the first call so handleWidth can be learned; both handles
     * are sized from that one width. A baseSize of 0 or less becomes 720.
     */
    public void updateHandles() {
        if (this.topLeftHandleMatrix == null) {
            this.topLeftHandleMatrix = new Matrix();
        }
        if (this.bottomRightHandleMatrix == null) {
            this.bottomRightHandleMatrix = new Matrix();
        }
        this.topLeftHandleMatrix.reset();
        this.bottomRightHandleMatrix.reset();
        if (this.handleWidth == 0) {
            this.handleWidth = this.topLeftHandle.getWidth();
        }
        if (this.baseSize <= 0) {
            this.baseSize = 720;
        }
        // The handle size is a tenth of baseSize, so 720 gives 72 px. With a 48 px handle bitmap
        // the scale is 1.5 and touchRadius is 72 / 1.4, about 51.4.
        final float drawnHandleSize = this.baseSize / 20.0f * 2.0f;
        final float handleScale = drawnHandleSize / this.handleWidth;
        this.touchRadius = this.handleWidth * handleScale / 1.4f;
        this.topLeftHandleMatrix.postScale(handleScale, handleScale);
        // Each handle is centred on its corner of outerRect in bitmap space.
        this.topLeftHandleMatrix.postTranslate(-this.margin - this.handleWidth * handleScale / 2.0f, -this.margin - this.handleWidth * handleScale / 2.0f);
        this.bottomRightHandleMatrix.postScale(handleScale, handleScale);
        this.bottomRightHandleMatrix.postTranslate(this.imageWidth + this.margin - this.handleWidth * handleScale / 2.0f, this.imageHeight + this.margin - this.handleWidth * handleScale / 2.0f);
        final float scale = this.getScale();
        // Scaling by 1 / scale about each corner cancels the image zoom that drawFrame's concat
        // applies, so the handles keep a constant size on screen.
        this.bottomRightHandleMatrix.postScale(1.0f / scale, 1.0f / scale, this.outerRect.right, this.outerRect.bottom);
        this.topLeftHandleMatrix.postScale(1.0f / scale, 1.0f / scale, this.outerRect.left, this.outerRect.top);
        if (this.baseSize > 0) {
            // baseStrokeWidth also follows baseSize (720 gives 6) and feeds strokeWidth on the
            // next draw.
            this.baseStrokeWidth = this.baseSize / 120.0f;
        }
    }
    
    /**
     * Fits maskBitmap inside shapeBounds and inside maxBounds with a contain fit (the smaller
     * ratio) and centres it, giving shapeMaskMatrix for drawing and boundsMaskMatrix for clearing.
     * Example: a 300 by 200 shape and a 100 px square mask give scale 2, so the mask becomes a 200
     * px square placed 50 px in from the left.
     */
    public final void updateMaskMatrix() {
        if (this.maskBitmap != null) {
            final int width = this.maskBitmap.getWidth();
            final int height = this.maskBitmap.getHeight();
            final float shapeWidthRatio = this.shapeBounds.width() / width;
            final float shapeHeightRatio = this.shapeBounds.height() / height;
            float shapeScale;
            if (shapeWidthRatio > shapeHeightRatio) {
                shapeScale = shapeHeightRatio;
            }
            else {
                shapeScale = shapeWidthRatio;
            }
            final float shapeTranslateY = this.shapeBounds.top - (height * shapeScale - this.shapeBounds.height()) / 2.0f;
            final float shapeTranslateX = this.shapeBounds.left - (width * shapeScale - this.shapeBounds.width()) / 2.0f;
            (this.shapeMaskMatrix = new Matrix()).reset();
            this.shapeMaskMatrix.postScale(shapeScale, shapeScale);
            this.shapeMaskMatrix.postTranslate(shapeTranslateX, shapeTranslateY);
            final float boundsWidthRatio = this.maxBounds.width() / width;
            final float boundsHeightRatio = this.maxBounds.height() / height;
            float boundsScale;
            if (boundsWidthRatio > boundsHeightRatio) {
                boundsScale = boundsHeightRatio;
            }
            else {
                boundsScale = boundsWidthRatio;
            }
            final float boundsTranslateY = this.maxBounds.top - (height * boundsScale - this.maxBounds.height()) / 2.0f;
            final float boundsTranslateX = this.maxBounds.left - (width * boundsScale - this.maxBounds.width()) / 2.0f;
            (this.boundsMaskMatrix = new Matrix()).reset();
            this.boundsMaskMatrix.postScale(boundsScale, boundsScale);
            this.boundsMaskMatrix.postTranslate(boundsTranslateX, boundsTranslateY);
        }
    }
    
    /**
     * Unlike centerImage, this is a contain fit (the smaller ratio), so the whole image shows
     * inside shapeBounds. With a fixed aspect the scale is also multiplied by
     * CollageTemplate.ratio. imageMatrix must already exist, and any rotation or mirroring is
     * discarded.
     */
    public void resetMatrix() {
        float scale = Math.min(this.shapeBounds.width() / this.imageWidth, this.shapeBounds.height() / this.imageHeight);
        if (this.fixedAspect) {
            scale *= CollageTemplate.ratio;
        }
        final float translateY = CanvasDrawHelper.mapLinearInverse(this.imageHeight, scale, this.shapeBounds.height(), 2.0f, this.shapeBounds.top);
        final float translateX = CanvasDrawHelper.mapLinearInverse(this.imageWidth, scale, this.shapeBounds.width(), 2.0f, this.shapeBounds.left);
        this.imageMatrix.reset();
        this.imageMatrix.postScale(scale, scale);
        this.imageMatrix.postTranslate(translateX, translateY);
    }
    
    /**
     * Free-aspect limits: the rotation-aware cover fit as the minimum and four times it as the
     * maximum.
     */
    public void resetScaleLimits() {
        this.minScale = this.computeFitScale();
        this.maxScale = this.minScale * 4.0f;
    }
    
    /**
     * Smallest Manhattan distance between points at any two distinct indices. It starts from 1500,
     * so fewer than two points return 1500, and duplicate points give 0. Example: (0,0) and
     * (30,40) give 70, which is halved to 35 for modes 3, 4 and 5.
     */
    public float getMinPointDistance() {
        float minDistance = 1500.0f;
        for (int i = 0; i < this.points.length; ++i) {
            for (int j = 0; j < this.points.length; ++j) {
                if (i != j) {
                    final float distance = Math.abs(this.points[i].x - this.points[j].x) + Math.abs(this.points[i].y - this.points[j].y);
                    if (distance < minDistance) {
                        minDistance = distance;
                    }
                }
            }
        }
        if (this.shapeMode == 3 || this.shapeMode == 4 || this.shapeMode == 5) {
            return minDistance / 2.0f;
        }
        return minDistance;
    }
}
