package app.velnevia.mesh;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;
import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Refine tool: a finger dragged over the picture pushes the pixels under it along, through a mesh
 * over the whole picture; the bar sets the size of the push.
 */
public class RefineEditor extends HipsEditor implements StartPointSeekBar.SeekBarListener {

    public final Matrix inverse = new Matrix();
    public final float[] point = new float[2];
    public float lastX;
    public float lastY;
    /**
     * Radius of the push as a part of the picture's shorter side.
     */
    public float brushSize = 0.175F;

    public RefineEditor(Bitmap bitmap, VelneViaActivity activity, ScaleImage imageView) {
        super(activity, imageView, R.string.refine, 1);
        // Its own bar listener, so the base placeMesh callback is unused; placeMesh below builds
        // the mesh itself.
        barListener = this;
        seekBar.setOnSeekBarChangeListener(this);
        // Replaces the base range; the default brushSize of 0.175 is what progress 50 gives: 0.05
        // + 0.25 × 50 / 100.
        seekBar.setRange(0, 100);
        seekBar.setProgress(50);
        // Set before start, because start builds the mesh from columns and rows.
        columns = 30;
        rows = 30;
        start(bitmap);
    }

    /**
     * A fresh mesh over the whole working copy.
     */
    @Override
    public void placeMesh() {
        // The mesh is drawn from this frozen copy, so every redraw starts from the picture as it
        // was when the mesh was built, not from its own output. The bar is not reset, because it
        // holds the brush size.
        setCroppedBitmap(this, originalBitmap.copy(Bitmap.Config.ARGB_8888, false));
        offsetX = 0;
        offsetY = 0;
        // Two floats per vertex: with 30 × 30 cells that is 2 × 31 × 31 = 1922.
        meshSize = 2 * (columns + 1) * (rows + 1);
        meshVerts = new float[meshSize];
        for (int i = 0; i < meshSize; i += 2) {
            // The float cast keeps the division exact: with width 600 and 30 columns, column 5
            // sits at x 100.
            meshVerts[i] = (i / 2) % (columns + 1) * (float) originalBitmap.getWidth() / columns;
            meshVerts[i + 1] = (i / 2) / (columns + 1) * (float) originalBitmap.getHeight() / rows;
        }
        meshActive = true;
    }

    @Override
    public void onImageTouch(MotionEvent event) {
        // Padding is taken off before inverting the image matrix, which maps bitmap pixels into
        // the view's content area.
        imageView.getImageMatrix().invert(inverse);
        point[0] = event.getX() - imageView.getPaddingLeft();
        point[1] = event.getY() - imageView.getPaddingTop();
        inverse.mapPoints(point);
        // Down only records the point, so a new touch never pushes from where the last drag ended.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            push(lastX, lastY, point[0] - lastX, point[1] - lastY);
        }
        lastX = point[0];
        lastY = point[1];
    }

    /**
     * Moves the vertices around (x, y) by (dx, dy), fully at the centre and fading to nothing at
     * the radius; the picture's border stays put.
     */
    public void push(float x, float y, float dx, float dy) {
        // With 0.175 and a shorter side of 800, the radius is 140 pixels.
        float radius = brushSize * Math.min(originalBitmap.getWidth(), originalBitmap.getHeight());
        for (int i = 0; i < meshSize; i += 2) {
            int column = (i / 2) % (columns + 1);
            int row = (i / 2) / (columns + 1);
            // Border vertices stay put, so the picture's edges never come loose from the bitmap's
            // border.
            if (column == 0 || row == 0 || column == columns || row == rows) {
                continue;
            }
            // Squared distance in radius units: at half the radius d2 is 0.25, and the vertex
            // moves 0.5625 of the drag.
            float d2 = ((meshVerts[i] - x) * (meshVerts[i] - x) + (meshVerts[i + 1] - y) * (meshVerts[i + 1] - y)) / (radius * radius);
            if (d2 < 1) {
                meshVerts[i] += dx * (1 - d2) * (1 - d2);
                meshVerts[i + 1] += dy * (1 - d2) * (1 - d2);
            }
        }
        // The whole mesh is redrawn with the accumulated vertices each time, not only the area
        // under the finger.
        canvas.drawBitmapMesh(croppedBitmap, columns, rows, meshVerts, 0, null, 0, null);
        imageView.invalidate();
    }

    @Override
    public void onStartTracking(StartPointSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(StartPointSeekBar seekBar, long progress) {
        // Runs from 0.05 at 0 to 0.30 at 100 of the shorter side.
        brushSize = 0.05F + 0.25F * progress / 100;
    }

    @Override
    public void onStopTracking(StartPointSeekBar seekBar) {
    }
}
