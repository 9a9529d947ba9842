/*
 * Turns a picked FrameOption into a bitmap and passes it to controller.callback.onBitmapReady with
 * a fixed first argument of 0, whatever position was picked. File-backed frames (isFrame) are
 * decoded from their resource path; others from the drawable id in index. Decoding runs on the
 * calling thread. Position-only selections are ignored, and nothing happens while the controller
 * has no callback.
 */
package photo.frame.pattern;

import android.app.Activity;
import android.graphics.BitmapFactory;

import app.photo.model.FrameOption;

public class EditorDefaultBitmapListener implements PatternAdapter.PatternSelectListener {
    public final FramePatternController controller;
    public final Activity activity;

    public EditorDefaultBitmapListener(FramePatternController framePatternController, Activity activity) {
        this.controller = framePatternController;
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int i) {
    }

    @Override
    public void onItemSelected(FrameOption frameOption, int i) {
        if (this.controller.callback != null) {
            this.controller.callback.onBitmapReady(0, frameOption.isFrame ? BitmapFactory.decodeFile(frameOption.resource) : BitmapFactory.decodeResource(this.activity.getResources(), frameOption.index));
        }
    }
}
