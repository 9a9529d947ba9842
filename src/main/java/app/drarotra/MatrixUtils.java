/*
 * Builds Matrix transforms that place a bitmap in a view or a rectangle by uniform scaling.
 * createFitMatrix centres the scaled bitmap, truncating the offsets to whole pixels.
 * createCropMatrix puts its top-left corner at the rect's top-left without centring.
 */
package app.drarotra;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

public class MatrixUtils {
   /**
    * The parameter order is height before width. The height-based scale is used only for a
    * strictly portrait bitmap in a view whose aspect is at least the bitmap's; every other case
    * scales by width. Example: 100x200 in a 300x300 view gives scale 1.5, size 150x300 and offset
    * (75, 0).
    */
   public static Matrix createFitMatrix(Bitmap bitmap, int viewHeight, int viewWidth) {
      Matrix matrix = new Matrix();
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float scale;
      if(width <= height && width != height && !((float)viewWidth / (float)viewHeight < (float)width / (float)height)) {
         scale = (float)viewHeight / (float)height;
      } else {
         scale = (float)viewWidth / (float)width;
      }

      matrix.postScale(scale, scale);
      matrix.postTranslate((float)((int)(((float)viewWidth - (float)width * scale) / 2.0F)), (float)((int)(((float)viewHeight - (float)height * scale) / 2.0F)));
      return matrix;
   }

   public static Matrix createCropMatrix(Rect rect, Bitmap bitmap) {
      Matrix matrix = new Matrix();
      int left = rect.left;
      int top = rect.top;
      int right = rect.right;
      int bottom = rect.bottom;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int rectWidth = right - left;
      int rectHeight = bottom - top;
      float bitmapRatio = (float)width / (float)height;
      float rectRatio = (float)rectWidth / (float)rectHeight;
      float scale;
      // Example: a 100x200 rect and a 100x100 bitmap. The bitmap is square and rectRatio 0.5 is
      // not above 1, so the scale is 200/100 = 2 and the 200x200 result covers the rect.
      if(rectWidth < rectHeight) {
         if(width <= height && rectRatio > bitmapRatio) {
            scale = (float)rectWidth / (float)width;
            matrix.postScale(scale, scale);
         } else {
            scale = (float)rectHeight / (float)height;
            matrix.postScale(scale, scale);
         }
      } else if(width > height && !(rectRatio > bitmapRatio)) {
         scale = (float)rectHeight / (float)height;
         matrix.postScale(scale, scale);
      } else {
         scale = (float)rectWidth / (float)width;
         matrix.postScale(scale, scale);
      }

      matrix.postTranslate((float)left, (float)top);
      return matrix;
   }
}
