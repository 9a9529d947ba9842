/*
 * Routes a decoded picked photo to the next screen according to MainActivity.editMode, passing
 * photoPicker.imagePath along. Mode 2 opens ListPhotoActivity and mode 3 calls openFrameEditor.
 * Modes 1 and 4 start VelneViaActivity for a result with request code 404. Any other mode does
 * nothing.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;

import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.customphoto.ListPhotoActivity;
import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

import app.drarotra.ToastHelper;

import app.editor.overlay.feedback.ImagePicker;

public class PhotoActionListener implements ImagePicker.DecodeFileResultCallback {

    public final MainActivity activity;


    public PhotoActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady() {
        Intent intent;
        if (activity.editMode == 2) {
            // The extras go into a Bundle handed to ToastHelper.launchActivity under the keys
            // IMAGE_PATH, KEY_CHOOSE and KEY_MAX_COUNT.
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_PATH", activity.photoPicker.imagePath);
            bundle.putInt("KEY_CHOOSE", 1);
            bundle.putInt("KEY_MAX_COUNT", 4);
            ToastHelper.launchActivity(activity.context, ListPhotoActivity.class, bundle);
        } else if (activity.editMode == 3) {
            activity.openFrameEditor();
        } else if (activity.editMode == 1) {
            intent = new Intent(activity.getApplicationContext(), VelneViaActivity.class);
            intent.putExtra("path", activity.photoPicker.imagePath);
            activity.startActivityForResult(intent, 404);
        } else if (activity.editMode == 4) {
            intent = new Intent(activity.getApplicationContext(), VelneViaActivity.class);
            intent.putExtra("path", activity.photoPicker.imagePath);
            // Mode 4 differs from mode 1 only by this HairColor extra set to true.
            intent.putExtra("HairColor", true);
            activity.startActivityForResult(intent, 404);
        }
    }

}
