/*
 * Forwards a value picked through the eraser helper to the eraser view as its stroke width,
 * unchanged.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.eraser.EraserHelper;

public class StrokeWidthListener implements EraserHelper.OnValueSelectedListener {

    public final FrameEditorActivity editor;

    public StrokeWidthListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onValueSelected(int value) {
        FrameEditorActivity.getEraserView(editor).setStrokeWidth(value);
    }
}
