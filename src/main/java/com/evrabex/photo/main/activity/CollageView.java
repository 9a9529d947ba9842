package com.evrabex.photo.main.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.collage.layout.CellPosition;
import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.crop.overlay.CropOverlay;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The collage: one CropOverlay per cell of the chosen layout of CollageTemplate, each holding one
 * of the photos. Grid cells are the layout's polygons set apart by a gap, or a ShapeRenderer shape
 * where the layout names one; a scrapbook lays the photos as tilted prints with a shadow.
 */
public class CollageView extends View {
    /**
     * Holds the selection as selectedIndex: 0 is none, i + 1 is cell i, as getSelectedCell and
     * select read and write it.
     */
    public final CollageArtActivity activity;
    /**
     * The photos in the order they were picked; cell i shows photo i.
     */
    public final List<Bitmap> photos;
    public final boolean scrapbook;
    public int layoutIndex;
    public CollageTemplate template;
    /**
     * The cells in photo order, and the order they are drawn in (a scrapbook print that is
     * touched goes on top).
     */
    public final List<CropOverlay> cells = new ArrayList<>();
    /**
     * Holds the same cells as cells, reordered. cellAt searches from the end, so the cell drawn
     * last is the first hit.
     */
    public final List<CropOverlay> drawOrder = new ArrayList<>();
    public final TouchHelper touchHelper = new TouchHelper();
    public final Bitmap topLeftHandle;
    public final Bitmap bottomRightHandle;
    public final NinePatchDrawable shadow;

    public CollageView(CollageArtActivity activity, List<Bitmap> photos, boolean scrapbook, int layoutIndex) {
        super(activity);
        this.activity = activity;
        this.photos = photos;
        this.scrapbook = scrapbook;
        this.layoutIndex = layoutIndex;
        topLeftHandle = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_circle);
        bottomRightHandle = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zoom);
        shadow = (NinePatchDrawable) getResources().getDrawable(R.drawable.collage_shadow);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A view laid out at zero size gets no template, and the next non-zero size builds it. The
        // template is made again for each new size and setLayout fits the cells anew, keeping the
        // chosen layout.
        if (w > 0 && h > 0) {
            template = CollageTemplate.create(getContext(), photos.size(), w, h, scrapbook);
            setLayout(layoutIndex);
        }
    }

    /**
     * The first layout for these photos whose cells are all shapes, or 0 when there is none.
     */
    public static int findShapeLayout(Context context, int photoCount) {
        CollageTemplate layouts = CollageTemplate.create(context, photoCount, 100, 100, false);
        // photoCount must be 1 or more, since the layout table is indexed by photoCount - 1. A
        // layout counts only when its points name a row for every photo. Rows go into a set, so a
        // photo named twice counts once: 3 photos need rows {0, 1, 2}.
        for (int i = 0; i < CollageTemplate.templateResIds[photoCount - 1].length; i++) {
            Set<Integer> shaped = new HashSet<>();
            for (CellPosition position : layouts.pieces.get(i).points) {
                shaped.add(position.row);
            }
            if (shaped.size() == photoCount) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Lays the photos out in layout index of the template, each fitted again into its cell.
     */
    public void setLayout(int index) {
        layoutIndex = index;
        // The old cells are dropped, so the selection goes with them.
        activity.selectedIndex = 0;
        cells.clear();
        drawOrder.clear();
        // Before the first non-zero size there is no template, but layoutIndex is still kept so
        // onSizeChanged applies it. An index past the layouts leaves the view empty.
        if (template == null || index >= template.pieces.size()) {
            invalidate();
            return;
        }
        int w = getWidth(), h = getHeight();
        CollagePiece piece = template.pieces.get(index);
        // Stops at the shorter of the area list and the photo list, so extra areas stay empty and
        // extra photos are not shown.
        for (int i = 0; i < piece.areas.size() && i < photos.size(); i++) {
            PointF[] area = piece.areas.get(i);
            int shapeIndex = -1;
            // The last point with row i decides the shape. -1 keeps the plain polygon cell.
            for (CellPosition position : piece.points) {
                if (position.row == i) {
                    shapeIndex = position.column;
                }
            }
            CropOverlay cell;
            if (scrapbook) {
                // Tilts cycle through rotationAngles by photo number: with 4 angles, photo 5 takes
                // angle 1.
                cell = new CropOverlay(area, photos.get(i), null, 0, 0, true, i % CropOverlay.rotationAngles.length, false,
                        topLeftHandle, bottomRightHandle, w, 1, false, w, h, true);
                cell.setShadowDrawable(shadow);
            } else if (shapeIndex >= 0) {
                cell = new CropOverlay(area, photos.get(i), null, 0, 0, false, 0, false, topLeftHandle, bottomRightHandle, w,
                        false, shapeIndex, w, h, true);
            } else {
                // The gap set below is a hundredth of the view's width, so a 1080 px wide view
                // gets 10.8 px.
                cell = new CropOverlay(area, photos.get(i), null, 0, 0, false, 0, false, topLeftHandle, bottomRightHandle, w,
                        1, false, w, h, true);
                // the gap between the cells shows the background
                cell.updateShape(w / 100f, 0, 0);
            }
            cells.add(cell);
            drawOrder.add(cell);
        }
        invalidate();
    }

    public CropOverlay getSelectedCell() {
        // selectedIndex is one-based. 0, or a number past the cells, gives null.
        int index = activity.selectedIndex - 1;
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }

    /**
     * The cell under (x, y), the topmost print in a scrapbook; null between the cells.
     */
    public CropOverlay cellAt(float x, float y) {
        for (int i = drawOrder.size() - 1; i >= 0; i--) {
            CropOverlay cell = drawOrder.get(i);
            // Prints are tilted, so they are tested against the photo itself. Grid cells are
            // tested against their crop rectangle, with the point cut to whole pixels.
            if (scrapbook ? cell.isPointInImage(x, y) : cell.cropRegion.contains((int) x, (int) y)) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Picks cell for the cell tools (null picks none); a picked print goes on top.
     */
    public void select(CropOverlay cell) {
        // A cell that is not in cells gives indexOf -1, so it clears the selection just as null
        // does.
        activity.selectedIndex = cell == null ? 0 : cells.indexOf(cell) + 1;
        if (cell != null && scrapbook) {
            // Removing the print and adding it again moves it to the end, so it is drawn last and
            // hit first.
            drawOrder.remove(cell);
            drawOrder.add(cell);
        }
        invalidate();
    }

    /**
     * Cuts the photo of the picked cell to the rectangle from (left, top) to (right, bottom) in
     * its pixels. A grid cell is filled again with the cut photo; a print keeps the cut part where
     * it was.
     */
    public void applyCrop(int left, int top, int right, int bottom) {
        CropOverlay cell = getSelectedCell();
        if (cell == null) {
            return;
        }
        Bitmap source = cell.getBitmap();
        Rect rect = new Rect(left, top, right, bottom);
        // intersect clips the rectangle to the photo and fails when they do not overlap. isEmpty
        // also rejects a reversed rectangle that intersect lets through, for example left 50,
        // right 10 on a 100 px wide photo.
        if (!rect.intersect(0, 0, source.getWidth(), source.getHeight()) || rect.isEmpty()) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        // The cut photo replaces the picked one, so a later setLayout shows it too.
        photos.set(cells.indexOf(cell), cropped);
        if (scrapbook) {
            // The matrix is copied before setBitmap and written back after it. The pre-translate
            // by the cut's corner keeps the part on screen where it was: a cut from (40, 30) puts
            // new pixel (0, 0) where old pixel (40, 30) showed.
            Matrix matrix = new Matrix(cell.imageMatrix);
            matrix.preTranslate(rect.left, rect.top);
            cell.setBitmap(cropped, true, true);
            cell.imageMatrix.set(matrix);
        } else {
            cell.setBitmap(cropped, false, true);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CropOverlay selected = getSelectedCell();
        // Cells are drawn in drawOrder, so a print lifted by select covers the others.
        for (CropOverlay cell : drawOrder) {
            if (scrapbook) {
                cell.drawFrame(canvas, getWidth(), getHeight(), cell == selected, false);
            } else {
                cell.drawMask(canvas, getWidth(), getHeight(), canvas.getSaveCount(), false, false, cell == selected);
            }
        }
    }

    /**
     * Moves the photos with one finger: a drag moves the photo of the cell it starts on (or of
     * target, the picked cell, when it starts between the cells) inside its cell, or a whole print
     * in a scrapbook; the handles of a picked print turn it (top left) or size and turn it (bottom
     * right). A tap picks the cell under it.
     */
    public class TouchHelper {
        public static final int MOVE = 0;
        public static final int TURN = 1;
        public static final int SIZE = 2;

        public CropOverlay target;
        public int mode;
        public float downX, downY, lastX, lastY;
        public boolean moved;

        public void onDown(float x, float y) {
            mode = MOVE;
            moved = false;
            // The handles of the picked print are tested before the cells, so a handle lying over
            // another print still turns or sizes.
            if (scrapbook && target != null && target.isTouchingTopLeft(x, y)) {
                mode = TURN;
            } else if (scrapbook && target != null && target.isTouchingBottomRight(x, y)) {
                mode = SIZE;
            } else {
                CropOverlay cell = cellAt(x, y);
                // A down between the cells leaves target as it was.
                if (cell != null) {
                    target = cell;
                }
            }
            downX = lastX = x;
            downY = lastY = y;
        }

        public void onMove(float x, float y) {
            // moved turns on once the finger leaves the touch slop around the down point, and it
            // stays on for the rest of the gesture. Until then nothing moves, so a tap does not
            // nudge the photo.
            if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                moved = true;
            }
            if (target == null || !moved) {
                return;
            }
            if (mode == MOVE) {
                target.translate(x - lastX, y - lastY, true);
            } else {
                PointF center = target.getCenter();
                float cx = center.x, cy = center.y;
                if (mode == SIZE) {
                    // The size follows the ratio of the finger's distances from the centre: going
                    // from 100 px to 150 px scales by 1.5. A last point exactly on the centre
                    // would divide by zero, so that step only turns.
                    double before = Math.hypot(lastX - cx, lastY - cy);
                    if (before > 0) {
                        float scale = (float) (Math.hypot(x - cx, y - cy) / before);
                        target.scaleAround(scale, scale, cx, cy);
                    }
                }
                // The turn is the change in the finger's angle around the centre, and it applies
                // while sizing too. Crossing the left side can give -350 where the finger moved 10
                // degrees, which turns the same.
                float turn = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                target.imageMatrix.postRotate(turn, cx, cy);
            }
            // last only moves once moved is set, so the first step past the slop carries the whole
            // way from the down point.
            lastX = x;
            lastY = y;
            invalidate();
        }

        public void onUp(float x, float y) {
            // Only a tap in MOVE mode picks a cell, so a tap on a handle keeps the selection. A
            // tap between the cells picks none.
            if (!moved && mode == MOVE) {
                select(cellAt(x, y));
            }
            target = null;
        }
    }
}
