/*
 * Shows a two-button alert dialog, with the title given as a string and the message as a resource
 * id. OK dismisses the dialog and calls the listener through ConfirmClickListener. Cancel only
 * dismisses it.
 */
package app.drarotra;

import android.content.Context;

import photoinphoto.pipcamera.blurphoto.R;

public class DialogHelper {
   public static void showDialog(Context context, String text, int textResId, OnConfirmListener listener) {
      android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
      builder.setTitle(text);
      builder.setMessage(textResId);
      builder.setPositiveButton(R.string.ok, new ConfirmClickListener(listener));
      builder.setNegativeButton(context.getString(R.string.cancel), new CancelClickListener());
      builder.show();
   }

   public interface OnConfirmListener {
      void onConfirm();
   }
}
