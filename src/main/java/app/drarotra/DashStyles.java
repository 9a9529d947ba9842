/*
 * Holds a shared mutable color value and builds a dash effect of 20-unit dashes, 5-unit gaps and
 * phase 1.
 */
package app.drarotra;

import android.graphics.DashPathEffect;

public class DashStyles {
   public static int color = -65536;

   public static DashPathEffect createDashEffect() {
      return new DashPathEffect(new float[]{20.0F, 5.0F}, 1.0F);
   }
}
