/*
 * Pairs a bitmap reference, null until set, with a new a_2 instance.
 */
package app.model2;

import android.graphics.Bitmap;

import e.g.a.b.a_2;

public class BitmapHolder {
   public Bitmap bitmap = null;
   public a_2 imageLoader = new a_2();
}
