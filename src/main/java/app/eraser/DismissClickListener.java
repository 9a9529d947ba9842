/*
 * Dismisses its dialog on click and does nothing more; on the eraser dialog's close button this
 * means no value is reported to the caller.
 */
package app.eraser;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
