/*
 * Passes each value chosen in the eraser helper straight to the eraser view as its stroke width.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.CollageArtActivity;

import app.eraser.EraserHelper;

public class StrokeWidthListener2 implements EraserHelper.OnValueSelectedListener {
    public final CollageArtActivity activity;

    public StrokeWidthListener2(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int position) {
        // The position is used unchanged as the width, with no scaling or range check here.
        activity.getEraserView().setStrokeWidth(position);
    }
}
