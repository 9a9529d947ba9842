package app.drarotra;

import android.content.Context;

import photoinphoto.pipcamera.blurphoto.R;

public class DialogHelper {
   /**
    * Both a text string and a text resource are passed to the builder; the resource call comes
    * second.
    */
   public static void showDialog(Context context, String text, int textResId, OnConfirmListener listener) {
      b.b.k.a.k_2.a_2 builder = new b.b.k.a.k_2.a_2(context);
      builder.a(text);
      builder.a(textResId);
      builder.b(R.string.ok, new ConfirmClickListener(listener));
      builder.a(context.getString(R.string.cancel), new CancelClickListener());
      builder.c();
   }

   public interface OnConfirmListener {
      void onConfirm();
   }
}
