package app.editor;

import android.util.Log;
import android.view.View;

import app.callback.OffsetCallback;
import app.config.AppConfig;
import app.drarotra.BitmapUtils;
import app.drarotra.ToastHelper;

/**
 * Once slot one's box is measured, loads its photo into it at that size and places it as the other
 * slots' photos are: the shared camera image URI, or the photo that replaced it.
 */
public class ImageSizeCallback implements OffsetCallback {
    public final PhotoTransformController controller;

    public ImageSizeCallback(PhotoTransformController controller) {
        this.controller = controller;
    }

    @Override
    public void onOffsetChanged(int boxSize, int toHeight) {
        Log.e("camera", "size " + boxSize + " h " + toHeight);
        // The choose button is hidden before loading and shown again by the load callback or by
        // the fallback branch.
        PhotoTransformController.getChooseButton1(controller).setVisibility(View.GONE);

        Log.e("camera", "image" + " " + AppConfig.text);
        if (AppConfig.imageUri != null) {
            BitmapUtils.loadImageWithCallback(PhotoTransformController.getImage1(controller),
                    PhotoTransformController.getImageUris(controller).get(0), 2, boxSize, toHeight,
                    new ShowImageCallback(this), new ApplyBitmapToPanelCallback(controller, 1));
        } else {
            // With no image URI the button stays available so a picture can still be picked, and a
            // toast is shown.
            PhotoTransformController.getChooseButton1(controller).setVisibility(View.VISIBLE);
            ToastHelper.showToast(PhotoTransformController.getHostContext(controller),
                    "Không thể load ảnh từ Camera");
        }
    }
}
