/*
 * Stores the measured size of the editor's parent layout in AppConfig.cropX and cropY, then asks
 * the edit fragment to load the frame bitmap. The values are written before the load is requested.
 */
package app.editor;

import app.callback.OffsetCallback;
import app.config.AppConfig;

public class ScreenSizeListener implements OffsetCallback {
    public final EditorActivity activity;

    public ScreenSizeListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(int boxSize, int toHeight) {
        AppConfig.cropX = boxSize;
        AppConfig.cropY = toHeight;
        EditorActivity.getEditFragment(activity).loadFrameBitmap();
    }
}
