/*
 * Handles a dialog's negative button by only dismissing the dialog.
 */
package app.drarotra;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
