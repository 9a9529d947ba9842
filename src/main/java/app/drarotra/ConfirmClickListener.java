/*
 * Handles a dialog's positive button. It dismisses the dialog first, then calls the stored
 * OnConfirmListener, which must not be null.
 */
package app.drarotra;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
   public final DialogHelper.OnConfirmListener callback;

   public ConfirmClickListener(DialogHelper.OnConfirmListener callback) {
      this.callback = callback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.callback.onConfirm();
   }
}
