package photo.frame.pattern;

import android.app.Activity;
import android.graphics.BitmapFactory;

import app.photo.model.FrameOption;

/**
 * On an item selection, decodes the FrameOption, from its file path when isFrame or from the
 * drawable id in index, and reports the bitmap with its position to
 * controller.callback.onBitmapReady. The decode happens on the calling thread. Position-only
 * selections are ignored, and nothing happens while the callback is null.
 */
public class EditorThumbBitmapListener implements PatternAdapter.PatternSelectListener {
    public final FramePatternController controller;
    public final Activity activity;

    public EditorThumbBitmapListener(FramePatternController framePatternController, Activity activity) {
        this.controller = framePatternController;
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int i) {
    }

    @Override
    public void onItemSelected(FrameOption frameOption, int i) {
        if (this.controller.callback != null) {
            this.controller.callback.onBitmapReady(i, frameOption.isFrame ? BitmapFactory.decodeFile(frameOption.resource) : BitmapFactory.decodeResource(this.activity.getResources(), frameOption.index));
        }
    }
}
