/*
 * Handles the dialog's done button. It dismisses the dialog and then, if a listener was supplied,
 * reports the brush value currently stored in preferences for the dialog's mode.
 */
package app.eraser;

import android.app.Dialog;
import android.view.View;

public final class DoneClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EraserHelper.OnValueSelectedListener listener;
    public final EraserHelper.BrushMode mode;

    public DoneClickListener(Dialog dialog, EraserHelper.OnValueSelectedListener listener, EraserHelper.BrushMode brushMode) {
        this.dialog = dialog;
        this.listener = listener;
        this.mode = brushMode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            EraserHelper.OnValueSelectedListener onValueSelectedListener = this.listener;
            boolean isSize = false;
            if (mode == EraserHelper.BrushMode.SIZE) {
                isSize = true;
            }
            // Index 0 reads size and 1 reads hardness. The stored value is whatever the last
            // preview redraw saved, so a hardness bar left at 20 reports 40.
            onValueSelectedListener.onValueSelected(EraserHelper.getBrushValue(isSize ? 0 : 1));
        }
    }
}
