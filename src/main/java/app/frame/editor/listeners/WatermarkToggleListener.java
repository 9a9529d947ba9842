/*
 * Toggles the watermark panel when the watermark view is clicked and switches the menu and the
 * selected button to match. Clicks are ignored while the blocking view exists and is visible.
 */
package app.frame.editor.listeners;

import android.view.View;

import app.brush.view.WaterMarkView;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Toggles the watermark panel when the watermark is clicked.
 */
public class WatermarkToggleListener implements WaterMarkView.WaterMarkListener {
    public final FrameEditorActivity editor;

    public WatermarkToggleListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onWaterMarkClick() {
        // ignore clicks while the blocking view is shown
        if (FrameEditorActivity.getBlockingView(editor) != null && FrameEditorActivity.getBlockingView(editor).getVisibility() == View.VISIBLE)
            return;


        // Visibility alone decides the direction. A visible panel becomes INVISIBLE, which keeps
        // its layout space, and the selection is cleared with -1. Any other state shows the panel
        // and marks the watermark button as selected.
        if (FrameEditorActivity.getWatermarkPanel(editor).getVisibility() == View.VISIBLE) {
            FrameEditorActivity.getWatermarkPanel(editor).setVisibility(View.INVISIBLE);
            editor.updateMenu(8);
            FrameEditorActivity.setSelectedButton(editor, -1);
        } else {
            FrameEditorActivity.getWatermarkPanel(editor).setVisibility(View.VISIBLE);
            editor.updateMenu(6);
            FrameEditorActivity.setSelectedButton(editor, R.id.button_pip_watermark);
        }
    }
}
