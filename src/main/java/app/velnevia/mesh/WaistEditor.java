package app.velnevia.mesh;

import android.graphics.Bitmap;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Waist tool: the hips mesh with its columns pulled in, so the bar narrows the box where the hips
 * tool widens it.
 */
public class WaistEditor extends HipsEditor {

    public WaistEditor(Bitmap bitmap, VelneViaActivity activity, ScaleImage imageView) {
        // Direction -1 makes the base onMeshBuilt negate every weight, so the same bar move pulls
        // inward.
        super(activity, imageView, R.string.waist, -1);
        // The base constructor does not call start, so it is called here.
        start(bitmap);
    }
}
