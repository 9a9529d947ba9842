/*
 * Receives the measured size of the editor's menu row and ignores it, because the callback body is
 * empty.
 */
package app.editor;

import app.callback.OffsetCallback;

public class ActivitySizeListener implements OffsetCallback {
    public final EditorActivity activity;

    public ActivitySizeListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(int boxSize, int toHeight) {
    }
}
