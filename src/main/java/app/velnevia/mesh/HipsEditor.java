package app.velnevia.mesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;
import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Hips tool: touching the picture places the cursor box, releasing builds a mesh over the box, and
 * the seek bar pushes the mesh columns outward (SlimSeekListener). Apply commits the picture as a
 * step and the tool goes on from it; close hides the tool. The other mesh tools extend it.
 */
public class HipsEditor implements VelneViaActivity.ToolPanel, ScaleImage.TouchInterface, View.OnClickListener,
        View.OnLayoutChangeListener {

    public final VelneViaActivity activity;
    public final ScaleImage imageView;
    public final View panel;
    public final StartPointSeekBar seekBar;
    public final View cursorView;
    public StartPointSeekBar.SeekBarListener barListener;
    /**
     * +1 pushes the columns out, -1 pulls them in.
     */
    public final int direction;

    /**
     * The picture the tool started from, shown while the compare button is held.
     */
    public Bitmap alternateBitmap;
    /**
     * The working copy the warps are drawn into; the image view shows it.
     */
    public Bitmap originalBitmap;
    public Canvas canvas;
    /**
     * The part of the working copy under the cursor that the mesh is drawn from.
     */
    public Bitmap croppedBitmap;

    public int columns = 10;
    public int rows = 10;
    /**
     * Counts floats, not vertices: x and y alternate, so loops over it step by 2.
     */
    public int meshSize;
    public float[] meshVerts;
    public float[] meshWeights;
    public boolean meshActive;
    /**
     * Bar position of the last step; each step adds only the difference from it.
     */
    public long lastProgress;
    public int offsetX;
    public int offsetY;
    public int stepX;
    public int stepY;
    public int minStep = 1;
    public int maxStep = 30;
    public final float[] matrixValues = new float[9];
    /**
     * -1 once the tool is closed.
     */
    public int saveFlag;

    public HipsEditor(Bitmap bitmap, VelneViaActivity activity, ScaleImage imageView) {
        this(activity, imageView, R.string.hips, 1);
        start(bitmap);
    }

    /**
     * Shows the tool's panel in place of the top bar and the menu. The subclass calls start once
     * its own fields are set.
     */
    protected HipsEditor(VelneViaActivity activity, ScaleImage imageView, int titleId, int direction) {
        this.activity = activity;
        this.imageView = imageView;
        this.direction = direction;
        panel = activity.findViewById(R.id.toolPanelView);
        seekBar = (StartPointSeekBar) activity.findViewById(R.id.toolSeekBar);
        cursorView = activity.findViewById(R.id.meshCursor);
        ((TextView) activity.findViewById(R.id.toolName)).setText(titleId);
        activity.findViewById(R.id.toolApply).setOnClickListener(this);
        activity.findViewById(R.id.toolClose).setOnClickListener(this);
        seekBar.setRange(-100, 100);
        // The default listener; a subclass may replace it, but must do so before calling start.
        barListener = new SlimSeekListener(this);
        seekBar.setOnSeekBarChangeListener(barListener);
        activity.openToolPanel(this, new PreviewTouchListener(this));
        imageView.addOnLayoutChangeListener(this);
        panel.setVisibility(View.VISIBLE);
        activity.inputLocked = false;
    }

    /**
     * Starts over on the given picture, with the cursor in the middle of it.
     */
    public void start(Bitmap bitmap) {
        // The old copy is recycled only after the view shows the new one, so the view never draws
        // a recycled bitmap.
        Bitmap old = originalBitmap;
        // Kept as given, without a copy; nothing in this class recycles it.
        alternateBitmap = bitmap;
        // A mutable copy, because the canvas draws into it.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(originalBitmap);
        imageView.setImageBitmap(originalBitmap);
        if (old != null) {
            old.recycle();
        }
        centerMesh();
    }

    /**
     * Puts the cursor in the middle of the picture and builds the mesh there.
     */
    public void centerMesh() {
        imageView.getImageMatrix().getValues(matrixValues);
        // The picture's centre in view pixels: translation plus half the scaled size, e.g. 40 +
        // 1000 × 0.5 / 2 = 290.
        moveCursor(matrixValues[Matrix.MTRANS_X] + originalBitmap.getWidth() * matrixValues[Matrix.MSCALE_X] / 2,
                imageView.getPaddingTop() + matrixValues[Matrix.MTRANS_Y] + originalBitmap.getHeight() * matrixValues[Matrix.MSCALE_Y] / 2);
        placeMesh();
    }

    /**
     * The picture is fitted again when the panels change the view's size, so the cursor goes with
     * it.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change moves the cursor; a layout pass that just repositions the view leaves
        // the mesh in place.
        if (bottom - top != oldBottom - oldTop || right - left != oldRight - oldLeft) {
            centerMesh();
        }
    }

    public void moveCursor(float centerX, float centerY) {
        // Translation sets the cursor's corner, so half its size is taken off; before the cursor
        // is laid out that size is 0.
        cursorView.setTranslationX(centerX - cursorView.getWidth() / 2.0F);
        cursorView.setTranslationY(centerY - cursorView.getHeight() / 2.0F);
    }

    /**
     * Keeps the warp so far in the working copy and builds a new mesh under the cursor.
     */
    public void placeMesh() {
        // Cleared first so the old mesh is no longer moved by the bar; onStopTracking then builds
        // the new one.
        meshActive = false;
        seekBar.setProgress(0);
        barListener.onStopTracking(seekBar);
    }

    /**
     * Called when a new mesh is ready; the weights move the columns in the tool's direction.
     */
    public void onMeshBuilt() {
        // Both x and y weights are scaled, so -1 reverses the whole warp.
        for (int i = 0; i < meshSize; i++) {
            meshWeights[i] *= direction;
        }
    }

    @Override
    public void onImageTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            // Dragging only moves the cursor; the mesh is rebuilt once, on release.
            case MotionEvent.ACTION_MOVE:
                cursorView.setVisibility(View.VISIBLE);
                moveCursor(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel builds the mesh too, so the cursor never ends up without one.
                placeMesh();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolApply) {
            // Commits a step; the activity then calls setShown(true), which starts over from it.
            activity.drawOnCanvas(originalBitmap);
        } else {
            // Only apply and close were given this listener, so any other view here is close.
            setShown(false);
        }
    }

    /**
     * true: starts over on the activity's picture (after a commit); false: closes the tool.
     */
    @Override
    public void setShown(boolean shown) {
        if (shown) {
            // Start recycles the previous working copy once the view shows the new one.
            start(activity.currentBitmap);
            return;
        }
        saveFlag = -1;
        panel.setVisibility(View.GONE);
        cursorView.setVisibility(View.INVISIBLE);
        // Removed before the working copy is recycled, so a later layout pass never runs
        // centerMesh on it.
        imageView.removeOnLayoutChangeListener(this);
        activity.clearToolPanel();
        // Only the working copy is recycled; alternateBitmap is left as it was.
        originalBitmap.recycle();
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
    }

    public static Context getContext(HipsEditor editor) {
        return editor.activity;
    }

    public static int getSaveFlag(HipsEditor editor) {
        return editor.saveFlag;
    }

    public static ScaleImage getImageView(HipsEditor editor) {
        return editor.imageView;
    }

    public static StartPointSeekBar getSeekBar(HipsEditor editor) {
        return editor.seekBar;
    }

    public static View getCursorView(HipsEditor editor) {
        return editor.cursorView;
    }

    public static Bitmap getAlternateBitmap(HipsEditor editor) {
        return editor.alternateBitmap;
    }

    public static Bitmap getOriginalBitmap(HipsEditor editor) {
        return editor.originalBitmap;
    }

    public static Canvas getCanvas(HipsEditor editor) {
        return editor.canvas;
    }

    /**
     * Returns croppedBitmap, the bitmap the mesh is drawn from.
     */
    public static Bitmap getSourceBitmap(HipsEditor editor) {
        return editor.croppedBitmap;
    }

    /**
     * Passing the bitmap already held would recycle it and then keep it, so each call needs a new
     * bitmap.
     */
    public static void setCroppedBitmap(HipsEditor editor, Bitmap bitmap) {
        if (editor.croppedBitmap != null) {
            editor.croppedBitmap.recycle();
        }
        editor.croppedBitmap = bitmap;
    }

    public static int getColumns(HipsEditor editor) {
        return editor.columns;
    }

    public static int getRows(HipsEditor editor) {
        return editor.rows;
    }

    public static int getMeshSize(HipsEditor editor) {
        return editor.meshSize;
    }

    public static void setMeshSize(HipsEditor editor, int meshSize) {
        editor.meshSize = meshSize;
    }

    public static float[] getMeshVerts(HipsEditor editor) {
        return editor.meshVerts;
    }

    public static void setMeshVerts(HipsEditor editor, float[] verts) {
        editor.meshVerts = verts;
    }

    public static float[] getMeshWeights(HipsEditor editor) {
        return editor.meshWeights;
    }

    public static void setMeshWeights(HipsEditor editor, float[] weights) {
        editor.meshWeights = weights;
    }

    public static boolean isMeshActive(HipsEditor editor) {
        return editor.meshActive;
    }

    /**
     * Verts, weights and meshSize must be set before this; each call with true runs onMeshBuilt
     * again, which in the waist tool flips the weights back.
     */
    public static void setMeshActive(HipsEditor editor, boolean active) {
        editor.meshActive = active;
        if (active) {
            editor.onMeshBuilt();
        }
    }

    public static long getLastProgress(HipsEditor editor) {
        return editor.lastProgress;
    }

    public static void setLastProgress(HipsEditor editor, long progress) {
        editor.lastProgress = progress;
    }

    public static int getOffsetX(HipsEditor editor) {
        return editor.offsetX;
    }

    public static void setOffsetX(HipsEditor editor, int offsetX) {
        editor.offsetX = offsetX;
    }

    public static int getOffsetY(HipsEditor editor) {
        return editor.offsetY;
    }

    public static void setOffsetY(HipsEditor editor, int offsetY) {
        editor.offsetY = offsetY;
    }

    public static float[] getMatrixValues(HipsEditor editor) {
        return editor.matrixValues;
    }

    public static int getMinStep(HipsEditor editor) {
        return editor.minStep;
    }

    public static int getMaxStep(HipsEditor editor) {
        return editor.maxStep;
    }

    public static void setStepX(HipsEditor editor, int stepX) {
        editor.stepX = stepX;
    }

    public static void setStepY(HipsEditor editor, int stepY) {
        editor.stepY = stepY;
    }
}
