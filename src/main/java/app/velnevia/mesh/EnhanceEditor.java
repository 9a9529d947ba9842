package app.velnevia.mesh;

import android.graphics.Bitmap;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;
import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Enhance tool: the mesh under the cursor box swells from its centre (bar to the right) or shrinks
 * toward it (bar to the left), strongest in the middle and fading to nothing at the box's edge.
 */
public class EnhanceEditor extends HipsEditor {

    public EnhanceEditor(Bitmap bitmap, VelneViaActivity activity, ScaleImage imageView) {
        // Direction 1 goes to the base, but onMeshBuilt below does not apply it.
        super(activity, imageView, R.string.enhance, 1);
        // Set before start, because start ends in placeMesh, which calls this listener's
        // onStopTracking.
        barListener = new BulgeSeekListener(this);
        seekBar.setOnSeekBarChangeListener(barListener);
        start(bitmap);
    }

    /**
     * Weights for both coordinates: at full bar a vertex moves away from the centre by its own
     * distance times (1 - d^2)^2, d being its distance in half-box units.
     */
    @Override
    public void onMeshBuilt() {
        float centerX = croppedBitmap.getWidth() / 2.0F;
        float centerY = croppedBitmap.getHeight() / 2.0F;
        for (int i = 0; i < meshSize; i += 2) {
            float dx = meshVerts[i] - centerX;
            float dy = meshVerts[i + 1] - centerY;
            // Each axis is measured against its own half size, so the area of effect is the
            // ellipse inscribed in the box.
            float d2 = (dx * dx) / (centerX * centerX) + (dy * dy) / (centerY * centerY);
            float falloff = d2 < 1 ? (1 - d2) * (1 - d2) : 0;
            // With a box 200 wide and dx 50, d2 is 0.25, falloff is 0.5625 and the weight is about
            // 14.06; a bar move from 0 to 100 adds that weight times 2.
            meshWeights[i] = dx * falloff / 2;
            meshWeights[i + 1] = dy * falloff / 2;
        }
    }

    /**
     * Builds the mesh as the hips tool does; a bar step moves the y coordinates as well, then the
     * hips tool's step moves the x coordinates and draws the mesh.
     */
    public static class BulgeSeekListener extends SlimSeekListener {

        public BulgeSeekListener(HipsEditor editor) {
            super(editor);
        }

        @Override
        public void onProgressChanged(StartPointSeekBar seekBar, long progress) {
            // Nothing moves until a mesh has been built.
            if (editor.meshActive) {
                for (int i = 1; i < editor.meshSize; i += 2) {
                    // Only odd indices, the y values, are moved here; adding just the change since
                    // lastProgress keeps each vertex tied to the bar's position.
                    editor.meshVerts[i] += editor.meshWeights[i] * (progress - editor.lastProgress) / 50;
                }
            }
            super.onProgressChanged(seekBar, progress);
        }
    }
}
