/*
 * Forwards a value picked through the eraser helper to the eraser view as its blur radius,
 * unchanged.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.eraser.EraserHelper;

public class BlurRadiusListener implements EraserHelper.OnValueSelectedListener {

    public final FrameEditorActivity editor;

    public BlurRadiusListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onValueSelected(int value) {
        FrameEditorActivity.getEraserView(editor).setBlurRadius(value);
    }
}
