/*
 * Drives a horizontal mesh warp of one region of the editor's image from a seek bar, with all
 * state held in the editor and reached through its static accessors. When tracking stops and no
 * mesh is active, the cursor view's area is mapped from view to bitmap pixels and clipped to the
 * original bitmap. If the area is large enough, a grid of vertices with per-vertex horizontal
 * weights is built, and the mesh is marked active. While the mesh is active, each progress change
 * shifts every vertex's x by its weight times the progress delta. The source bitmap is then
 * redrawn through the mesh onto the editor's canvas at the crop offset.
 */
package app.velnevia.mesh;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

public class SlimSeekListener implements StartPointSeekBar.SeekBarListener {

    public final HipsEditor editor;

    public SlimSeekListener(HipsEditor editor) {
        this.editor = editor;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStartTracking(StartPointSeekBar seekBar) {
        // With no active mesh, each drag starts from zero, matching the last progress of 0 stored
        // when a mesh is built.
        if (!HipsEditor.isMeshActive(editor))
            HipsEditor.getSeekBar(editor).setProgress(0.0);
        HipsEditor.getCursorView(editor).setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(StartPointSeekBar seekBar, long progress) {
        if (HipsEditor.isMeshActive(editor)) {
            // Only the change since the previous call is applied, so shifts accumulate: going from
            // 20 to 30 adds weight*10/50, a fifth of the weight, to each x.
            long lastProgress = HipsEditor.getLastProgress(editor);
            HipsEditor.setLastProgress(editor, progress);
            for ( int i=0; i<HipsEditor.getMeshSize(editor); i+=2 )
                HipsEditor.getMeshVerts(editor)[i] += (HipsEditor.getMeshWeights(editor)[i] * (progress - lastProgress)) / 50;
            // A temporary bitmap the size of the source receives the warped image and is recycled
            // once painted onto the canvas.
            Bitmap bMap = Bitmap.createBitmap(HipsEditor.getSourceBitmap(editor).getWidth(), HipsEditor.getSourceBitmap(editor).getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bMap);
            c.drawBitmapMesh(HipsEditor.getSourceBitmap(editor), HipsEditor.getColumns(editor), HipsEditor.getRows(editor), HipsEditor.getMeshVerts(editor), 0, null, 0, null);
            HipsEditor.getCanvas(editor).drawBitmap(bMap, HipsEditor.getOffsetX(editor), HipsEditor.getOffsetY(editor), null);
            bMap.recycle();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStopTracking(StartPointSeekBar seekBar) {
        HipsEditor.getCursorView(editor).setVisibility(View.INVISIBLE);
        if ( !HipsEditor.isMeshActive(editor) ) {
            HipsEditor.setLastProgress(editor, 0);
            // The image matrix turns the cursor's view position into bitmap pixels, e.g. cursor x
            // 300, translate 60, scale 2 gives offset 120; y also subtracts the view's top
            // padding.
            HipsEditor.getImageView(editor).getImageMatrix().getValues(HipsEditor.getMatrixValues(editor));
            HipsEditor.setOffsetX(editor, Math.round((HipsEditor.getCursorView(editor).getTranslationX() - HipsEditor.getMatrixValues(editor)[Matrix.MTRANS_X]) / HipsEditor.getMatrixValues(editor)[Matrix.MSCALE_X]));
            HipsEditor.setOffsetY(editor, Math.round((HipsEditor.getCursorView(editor).getTranslationY() - HipsEditor.getMatrixValues(editor)[Matrix.MTRANS_Y] - HipsEditor.getImageView(editor).getPaddingTop()) / HipsEditor.getMatrixValues(editor)[Matrix.MSCALE_Y]));
            // Cursor size in bitmap pixels; cX and cY are halves of this unclipped size, so the
            // weight profile keeps the cursor's full shape after clipping.
            int cropWidth   = Math.round(HipsEditor.getCursorView(editor).getWidth()  / HipsEditor.getMatrixValues(editor)[Matrix.MSCALE_X]);
            int cropHeight  = Math.round(HipsEditor.getCursorView(editor).getHeight() / HipsEditor.getMatrixValues(editor)[Matrix.MSCALE_Y]);

            float cX = (float) cropWidth / 2;
            float cY = (float) cropHeight / 2;
            float centerX = cX;
            float startY = 0;

            // For a cursor hanging off the left edge, the crop narrows and the centre moves with
            // it, e.g. offset -20 and width 100 give width 80 and centerX 30.
            if ( HipsEditor.getOffsetX(editor) < 0 ) {
                cropWidth += HipsEditor.getOffsetX(editor);
                centerX = HipsEditor.getOffsetX(editor) + cX;
                HipsEditor.setOffsetX(editor, 0);
            }

            // For a cursor above the top edge, startY keeps the rows cut off, so the sine profile
            // still starts at the cursor's top.
            if ( HipsEditor.getOffsetY(editor) < 0 ) {
                cropHeight += HipsEditor.getOffsetY(editor);
                startY = -HipsEditor.getOffsetY(editor);
                HipsEditor.setOffsetY(editor, 0);
            }

            // Keeps the crop inside the original bitmap's right and bottom edges.
            cropWidth = Math.min(cropWidth, HipsEditor.getOriginalBitmap(editor).getWidth() - HipsEditor.getOffsetX(editor));
            cropHeight = Math.min(cropHeight, HipsEditor.getOriginalBitmap(editor).getHeight() - HipsEditor.getOffsetY(editor));

            // An area under 50 pixels on either side gets no mesh, so the mesh stays inactive and
            // progress changes do nothing.
            if ( cropWidth >= 50 && cropHeight >= 50 ) {
                HipsEditor.setCroppedBitmap(editor, Bitmap.createBitmap(HipsEditor.getOriginalBitmap(editor), HipsEditor.getOffsetX(editor), HipsEditor.getOffsetY(editor), cropWidth, cropHeight));

                // The editor's step fields are set here, while the grid below uses local spacings
                // of crop size divided by columns or rows.
                HipsEditor.setStepX(editor, HipsEditor.getMinStep(editor));
                float stepX = (float) cropWidth / HipsEditor.getColumns(editor);

                HipsEditor.setStepY(editor, Math.min(cropHeight / 10, HipsEditor.getMaxStep(editor)));
                float stepY = (float) cropHeight / HipsEditor.getRows(editor);

                // Two floats (x, y) per grid point, e.g. 10 columns and 10 rows give 11*11 points,
                // so 242 floats.
                HipsEditor.setMeshSize(editor, 2 * (HipsEditor.getColumns(editor) + 1) * (HipsEditor.getRows(editor) + 1));
                HipsEditor.setMeshVerts(editor, new float[HipsEditor.getMeshSize(editor)]);
                HipsEditor.setMeshWeights(editor, new float[HipsEditor.getMeshSize(editor)]);

                // i/2 is the point number in row-major order: with 10 columns, point 13 is row 1,
                // column 2.
                for ( int i=0; i<HipsEditor.getMeshSize(editor); i+=2 ) {
                    int column  = (i / 2) % (HipsEditor.getColumns(editor) + 1);
                    int row     = (i / 2) / (HipsEditor.getColumns(editor) + 1);

                    // Vertices start on the undeformed grid in crop coordinates. The weight is
                    // sin(pi*(y+startY)/(2*cY)) * stepX * (x-centerX)/cX, e.g. at y = cY and x =
                    // centerX + cX it equals stepX. Positive progress therefore pushes vertices
                    // away from the centre, and the y weights stay zero.
                    float xX = column * stepX;
                    float xY = row    * stepY;

                    HipsEditor.getMeshVerts(editor)[i]     = xX;
                    HipsEditor.getMeshVerts(editor)[i + 1] = xY;

                    // Border columns stay fixed
                    if (column == 0 || column == HipsEditor.getColumns(editor))
                        continue;

                    // Horizontal weight grows with distance from the center and peaks at the vertical middle
                    HipsEditor.getMeshWeights(editor)[i] = (float) Math.sin(Math.PI * (xY + startY) / (2 * cY)) * stepX * (xX - centerX) / cX;
                }

                // From here, progress changes deform this mesh, and later drags neither reset the
                // bar nor rebuild the mesh.
                HipsEditor.setMeshActive(editor, true);
            }
        }
    }

}
