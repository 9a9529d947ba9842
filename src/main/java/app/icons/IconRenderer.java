/*
 * Draws a two-outline vector icon, authored in a 512 by 512 coordinate space, onto an Android
 * Canvas scaled to fit a target bitmap size. drawShape and drawOverlay each compute one uniform
 * scale, reset the shared paints through applyPaintStyles, build each outline into the shared
 * static path, scale it with the shared matrix and draw it with fillPaint and strokePaint. All
 * drawing state is static, so each call overwrites what the previous call left in matrix, scale,
 * the paints and path. drawOverlay runs the same sequence with the inherited active flag forced
 * on, so outlines are stroked in selectedStyle instead of filled.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

/**
 * Extends ShapeRenderer, from which both draw methods read the active flag, selectedStyle,
 * strokeWidth and the clearMode transfer mode field.
 */
public class IconRenderer extends ShapeRenderer {
   /**
    * Maps path coordinates from the 512-unit artwork space to canvas pixels; rebuilt at the start
    * of each draw call with the same scale on both axes.
    */
   static public final Matrix matrix = new Matrix();
   /**
    * Uniform artwork-to-pixel factor, the smaller of width/512 and height/512; it must be set
    * before applyPaintStyles runs with code 2, because the miter limit is derived from it.
    */
   static public float scale;
   /**
    * fillPaint and strokePaint are reused for every outline and every instance; applyPaintStyles
    * resets both between outlines so settings do not carry over.
    */
   static public final Paint fillPaint = new Paint();
   static public final Paint strokePaint = new Paint();
   /**
    * Single reusable path, cleared with reset() and rebuilt from literal coordinates for each
    * outline before being transformed in place by matrix.
    */
   static public final Path path = new Path();

   /**
    * Optional filter applied to both paints on every reset; null leaves colours unfiltered.
    */
   static public ColorFilter colorFilter;
   /**
    * Resets both paints to defaults, then applies the shared colour filter, anti-aliasing, the
    * fill and stroke styles and each requested style code in order. Codes: 0 sets an opaque black
    * fill, 1 miter joins, 2 a miter limit of 4 times scale, 3 butt caps, 4 a fully transparent
    * stroke colour; any other value is ignored. The for loop unboxes each Integer, so a null
    * element throws NullPointerException. With scale 1.5, applyPaintStyles(2) sets a miter limit
    * of 6.
    */
   static public void applyPaintStyles(Integer... styles) {
      // reset() also drops any transfer mode, colour and stroke width set for the previous
      // outline, which is why clear mode is applied again for each outline.
      fillPaint.reset();
      strokePaint.reset();

      // The filter has to be set again after every reset, since reset clears it too.
      if (colorFilter != null) {
         fillPaint.setColorFilter(colorFilter);
         strokePaint.setColorFilter(colorFilter);
      }

      fillPaint.setAntiAlias(true);
      strokePaint.setAntiAlias(true);

      fillPaint.setStyle(Paint.Style.FILL);
      strokePaint.setStyle(Paint.Style.STROKE);

      // Each code sets a different property, so their order in the argument list does not change
      // the result.
      for (int s : styles) {
         switch (s) {
            case 0: fillPaint.setColor(Color.parseColor("#000000")); break;
            case 1: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
            case 2: strokePaint.setStrokeMiter(4 * scale); break;
            case 3: strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
            case 4: strokePaint.setColor(Color.argb(0, 0, 0, 0)); break;
         }
      }
   }

   /**
    * Draws the icon with the inherited active flag as it stands: fitted to bitmapWidth by
    * bitmapHeight, placed using offsetX and offsetY, and, when clearMode is true, drawn with the
    * inherited clearMode transfer mode on both paints. Each outline is filled when inactive and
    * stroked with selectedStyle at strokeWidth when active.
    */
   @Override
   public void drawShape(Canvas canvas, float bitmapWidth, float bitmapHeight,
                         float offsetX, float offsetY, boolean clearMode) {
      // fit the 512x512 artwork into the target size
      float baseScale = bitmapWidth / 512.0F;
      float heightScale = bitmapHeight / 512.0F;
      // The smaller ratio wins so the whole square artwork fits and keeps its aspect: a 1024 by
      // 768 bitmap gives 2.0 and 1.5, so scale is 1.5 and the artwork covers 768 by 768 pixels.
      scale = baseScale < heightScale ? baseScale : heightScale;
      // Called with no codes, so only the base reset, filter, anti-aliasing and styles apply
      // before the first outline.
      applyPaintStyles();
      // Saves the caller's canvas state before the helper calls below change it, so later restores
      // can return to this state.
      canvas.save();

      CanvasDrawHelper.translateInverse(scale, 512.0F, bitmapHeight, 2.0F, offsetY, canvas,
            CanvasDrawHelper.mapLinearInverse(scale, 512.0F, bitmapWidth, 2.0F, offsetX));
      // Only the path is scaled by this matrix, not the canvas, so stroke widths stay in pixel
      // units rather than being multiplied by scale.
      matrix.reset();
      matrix.setScale(scale, scale);
      canvas.save();
      // A transparent stroke means that, when active is false, the fill alone gives the visible
      // shape in normal drawing.
      strokePaint.setColor(Color.argb(0, 0, 0, 0));
      strokePaint.setStrokeCap(Paint.Cap.BUTT);
      strokePaint.setStrokeJoin(Paint.Join.MITER);
      CanvasDrawHelper.setMiterScaleTwice(scale, 4.0F, strokePaint, canvas, 1.72F, 1.72F);
      fillPaint.setColor(Color.parseColor("#000000"));
      // The outline stays within x 145.87 to 282.6 and y 116.88 to 245.52 of the 512 space and
      // ends with a lineTo back to its start point rather than close(), so the stroke gets
      // butt-capped ends there while the fill closes the shape implicitly.
      path.reset();
      path.moveTo(171.77F, 242.26F);
      path.cubicTo(171.45F, 244.31F, 172.28F, 245.52F, 173.73F, 245.52F);
      path.cubicTo(174.26F, 245.52F, 174.88F, 245.36F, 175.55F, 245.01F);
      path.lineTo(209.66F, 227.73F);
      path.cubicTo(210.92F, 227.09F, 212.58F, 226.77F, 214.23F, 226.77F);
      path.cubicTo(215.89F, 226.77F, 217.55F, 227.09F, 218.81F, 227.73F);
      path.lineTo(252.91F, 245.01F);
      path.cubicTo(253.59F, 245.36F, 254.2F, 245.52F, 254.74F, 245.52F);
      path.cubicTo(256.19F, 245.52F, 257.02F, 244.31F, 256.7F, 242.26F);
      path.lineTo(250.8F, 204.49F);
      path.cubicTo(250.37F, 201.7F, 251.64F, 197.78F, 253.63F, 195.78F);
      path.lineTo(280.61F, 168.69F);
      path.cubicTo(282.6F, 166.69F, 281.95F, 164.69F, 279.16F, 164.24F);
      path.lineTo(241.41F, 158.18F);
      path.cubicTo(238.62F, 157.73F, 235.29F, 155.31F, 234.0F, 152.8F);
      path.lineTo(216.57F, 118.77F);
      path.cubicTo(215.93F, 117.51F, 215.08F, 116.88F, 214.23F, 116.88F);
      path.cubicTo(213.39F, 116.88F, 212.54F, 117.51F, 211.9F, 118.77F);
      path.lineTo(194.46F, 152.8F);
      path.cubicTo(193.18F, 155.31F, 189.85F, 157.73F, 187.06F, 158.18F);
      path.lineTo(149.31F, 164.24F);
      path.cubicTo(146.52F, 164.69F, 145.87F, 166.69F, 147.86F, 168.69F);
      path.lineTo(174.84F, 195.78F);
      path.cubicTo(176.83F, 197.78F, 178.1F, 201.7F, 177.67F, 204.49F);
      path.lineTo(171.77F, 242.26F);
      // Transforms the path in place, so it must be rebuilt after reset before the next transform;
      // transforming it twice would scale it twice.
      path.transform(matrix);
      // The boolean parameter clearMode shadows the inherited field of the same name;
      // this.clearMode selects the field, which is what setXfermode receives.
      if (clearMode) {
         fillPaint.setXfermode(this.clearMode);
         strokePaint.setXfermode(this.clearMode);
      }

      // Active outlines are only stroked: the selected colour and width replace the transparent
      // default, and the fill pass is skipped.
      if (active) {
         strokePaint.setColor(selectedStyle);
         strokePaint.setStrokeWidth(strokeWidth);
      } else {
         canvas.drawPath(path, fillPaint);
      }
      // Runs in both cases; when inactive the stroke colour is still the transparent value set
      // above.
      canvas.drawPath(path, strokePaint);
      canvas.restore();
      // Resets both paints again so the transfer mode, stroke colour and width of the first
      // outline do not reach the second; code 2 reuses the scale computed above.
      applyPaintStyles(4, 3, 1, 2);
      CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
      applyPaintStyles(4, 3, 1, 2);
      fillPaint.setColor(Color.parseColor("#000000"));
      canvas.save();
      canvas.save();
      // Code 4 from the resets above already makes the stroke transparent, so this outline,
      // spanning x 0 to 297 and y 23.04 to 273.96 and ending back at (285.54, 151.19), follows the
      // same fill-or-stroke rule as the first.
      path.reset();
      path.moveTo(285.54F, 151.19F);
      path.cubicTo(293.14F, 134.89F, 297.0F, 118.56F, 297.0F, 102.42F);
      path.cubicTo(297.0F, 58.65F, 261.39F, 23.04F, 217.62F, 23.04F);
      path.cubicTo(188.01F, 23.04F, 162.14F, 39.33F, 148.5F, 63.41F);
      path.cubicTo(134.85F, 39.33F, 108.98F, 23.04F, 79.38F, 23.04F);
      path.cubicTo(35.61F, 23.04F, 0.0F, 58.65F, 0.0F, 102.42F);
      path.cubicTo(0.0F, 125.5F, 7.85F, 148.98F, 23.32F, 172.19F);
      path.cubicTo(35.34F, 190.21F, 51.99F, 208.15F, 72.81F, 225.5F);
      path.cubicTo(107.88F, 254.73F, 142.46F, 272.15F, 143.91F, 272.88F);
      path.cubicTo(145.35F, 273.6F, 146.93F, 273.96F, 148.5F, 273.96F);
      path.cubicTo(150.07F, 273.96F, 151.64F, 273.6F, 153.09F, 272.88F);
      path.cubicTo(153.82F, 272.51F, 162.97F, 267.9F, 176.35F, 259.68F);
      path.cubicTo(175.48F, 259.81F, 174.61F, 259.89F, 173.73F, 259.89F);
      path.cubicTo(168.93F, 259.89F, 164.41F, 257.82F, 161.34F, 254.23F);
      path.cubicTo(158.08F, 250.42F, 156.74F, 245.38F, 157.57F, 240.05F);
      path.lineTo(163.14F, 204.4F);
      path.lineTo(137.68F, 178.83F);
      path.cubicTo(132.87F, 173.99F, 131.16F, 167.5F, 133.13F, 161.45F);
      path.cubicTo(135.09F, 155.4F, 140.29F, 151.14F, 147.03F, 150.05F);
      path.lineTo(182.66F, 144.33F);
      path.lineTo(199.11F, 112.22F);
      path.cubicTo(202.22F, 106.14F, 207.87F, 102.52F, 214.23F, 102.52F);
      path.cubicTo(220.59F, 102.52F, 226.25F, 106.14F, 229.36F, 112.22F);
      path.lineTo(245.81F, 144.33F);
      path.lineTo(285.54F, 151.19F);
      path.transform(matrix);
      if (clearMode) {
         fillPaint.setXfermode(this.clearMode);
         strokePaint.setXfermode(this.clearMode);
      }

      if (active) {
         strokePaint.setColor(selectedStyle);
         strokePaint.setStrokeWidth(strokeWidth);
      } else {
         canvas.drawPath(path, fillPaint);
      }
      canvas.drawPath(path, strokePaint);
      canvas.restore();
      // The paints are reset again with code 0 added, leaving an opaque black fill in place for
      // what follows.
      applyPaintStyles(4, 3, 1, 2, 0);
      canvas.restore();
      applyPaintStyles(4, 3, 1, 2, 0);
      canvas.restore();
      applyPaintStyles(4, 3, 1, 2);
      CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      applyPaintStyles(4, 3, 1, 2, 0);
      canvas.restore();
      // The final reset with no codes leaves the shared paints in the same base state each call
      // starts from, before the last restore.
      applyPaintStyles();
      canvas.restore();
   }

   /**
    * Draws the same two outlines as drawShape, but sets the inherited active flag to true for the
    * duration so each outline is stroked in selectedStyle at strokeWidth, then clears the flag on
    * return. Centering goes through translateForward with a precomputed scaled size instead of
    * translateInverse.
    */
   @Override
   public void drawOverlay(Canvas canvas, float bitmapWidth, float bitmapHeight,
                           float offsetX, float offsetY, boolean clearMode) {
      // Set before any drawing so both active checks below take the stroke branch.
      active = true;

      float baseScale = bitmapWidth / 512.0F;
      float heightScale = bitmapHeight / 512.0F;
      // Same fit rule as drawShape: a 512 by 1024 bitmap gives 1.0 and 2.0, so scale is 1.0.
      scale = baseScale < heightScale ? baseScale : heightScale;
      applyPaintStyles();
      canvas.save();

      // Artwork edge length in pixels after scaling; with scale 1.5 it is 768.
      float scaledSize = 512.0F * scale;
      CanvasDrawHelper.translateForward(bitmapHeight, scaledSize, 2.0F, offsetY, canvas,
            CanvasDrawHelper.mapLinearDivided(bitmapWidth, scaledSize, 2.0F, offsetX));
      matrix.reset();
      matrix.setScale(scale, scale);
      canvas.save();
      strokePaint.setColor(Color.argb(0, 0, 0, 0));
      strokePaint.setStrokeCap(Paint.Cap.BUTT);
      strokePaint.setStrokeJoin(Paint.Join.MITER);
      CanvasDrawHelper.setMiterScaleTwice(scale, 4.0F, strokePaint, canvas, 1.72F, 1.72F);
      fillPaint.setColor(Color.parseColor("#000000"));
      path.reset();
      path.moveTo(171.77F, 242.26F);
      path.cubicTo(171.45F, 244.31F, 172.28F, 245.52F, 173.73F, 245.52F);
      path.cubicTo(174.26F, 245.52F, 174.88F, 245.36F, 175.55F, 245.01F);
      path.lineTo(209.66F, 227.73F);
      path.cubicTo(210.92F, 227.09F, 212.58F, 226.77F, 214.23F, 226.77F);
      path.cubicTo(215.89F, 226.77F, 217.55F, 227.09F, 218.81F, 227.73F);
      path.lineTo(252.91F, 245.01F);
      path.cubicTo(253.59F, 245.36F, 254.2F, 245.52F, 254.74F, 245.52F);
      path.cubicTo(256.19F, 245.52F, 257.02F, 244.31F, 256.7F, 242.26F);
      path.lineTo(250.8F, 204.49F);
      path.cubicTo(250.37F, 201.7F, 251.64F, 197.78F, 253.63F, 195.78F);
      path.lineTo(280.61F, 168.69F);
      path.cubicTo(282.6F, 166.69F, 281.95F, 164.69F, 279.16F, 164.24F);
      path.lineTo(241.41F, 158.18F);
      path.cubicTo(238.62F, 157.73F, 235.29F, 155.31F, 234.0F, 152.8F);
      path.lineTo(216.57F, 118.77F);
      path.cubicTo(215.93F, 117.51F, 215.08F, 116.88F, 214.23F, 116.88F);
      path.cubicTo(213.39F, 116.88F, 212.54F, 117.51F, 211.9F, 118.77F);
      path.lineTo(194.46F, 152.8F);
      path.cubicTo(193.18F, 155.31F, 189.85F, 157.73F, 187.06F, 158.18F);
      path.lineTo(149.31F, 164.24F);
      path.cubicTo(146.52F, 164.69F, 145.87F, 166.69F, 147.86F, 168.69F);
      path.lineTo(174.84F, 195.78F);
      path.cubicTo(176.83F, 197.78F, 178.1F, 201.7F, 177.67F, 204.49F);
      path.lineTo(171.77F, 242.26F);
      path.transform(matrix);
      if (clearMode) {
         fillPaint.setXfermode(this.clearMode);
         strokePaint.setXfermode(this.clearMode);
      }

      // active was set true at the start of this method, so the path gets the selected colour and
      // width and is drawn by the stroke pass below.
      if (active) {
         strokePaint.setColor(selectedStyle);
         strokePaint.setStrokeWidth(strokeWidth);
      } else {
         canvas.drawPath(path, fillPaint);
      }
      canvas.drawPath(path, strokePaint);
      canvas.restore();
      applyPaintStyles(4, 3, 1, 2);
      CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
      applyPaintStyles(4, 3, 1, 2);
      fillPaint.setColor(Color.parseColor("#000000"));
      canvas.save();
      canvas.save();
      path.reset();
      path.moveTo(285.54F, 151.19F);
      path.cubicTo(293.14F, 134.89F, 297.0F, 118.56F, 297.0F, 102.42F);
      path.cubicTo(297.0F, 58.65F, 261.39F, 23.04F, 217.62F, 23.04F);
      path.cubicTo(188.01F, 23.04F, 162.14F, 39.33F, 148.5F, 63.41F);
      path.cubicTo(134.85F, 39.33F, 108.98F, 23.04F, 79.38F, 23.04F);
      path.cubicTo(35.61F, 23.04F, 0.0F, 58.65F, 0.0F, 102.42F);
      path.cubicTo(0.0F, 125.5F, 7.85F, 148.98F, 23.32F, 172.19F);
      path.cubicTo(35.34F, 190.21F, 51.99F, 208.15F, 72.81F, 225.5F);
      path.cubicTo(107.88F, 254.73F, 142.46F, 272.15F, 143.91F, 272.88F);
      path.cubicTo(145.35F, 273.6F, 146.93F, 273.96F, 148.5F, 273.96F);
      path.cubicTo(150.07F, 273.96F, 151.64F, 273.6F, 153.09F, 272.88F);
      path.cubicTo(153.82F, 272.51F, 162.97F, 267.9F, 176.35F, 259.68F);
      path.cubicTo(175.48F, 259.81F, 174.61F, 259.89F, 173.73F, 259.89F);
      path.cubicTo(168.93F, 259.89F, 164.41F, 257.82F, 161.34F, 254.23F);
      path.cubicTo(158.08F, 250.42F, 156.74F, 245.38F, 157.57F, 240.05F);
      path.lineTo(163.14F, 204.4F);
      path.lineTo(137.68F, 178.83F);
      path.cubicTo(132.87F, 173.99F, 131.16F, 167.5F, 133.13F, 161.45F);
      path.cubicTo(135.09F, 155.4F, 140.29F, 151.14F, 147.03F, 150.05F);
      path.lineTo(182.66F, 144.33F);
      path.lineTo(199.11F, 112.22F);
      path.cubicTo(202.22F, 106.14F, 207.87F, 102.52F, 214.23F, 102.52F);
      path.cubicTo(220.59F, 102.52F, 226.25F, 106.14F, 229.36F, 112.22F);
      path.lineTo(245.81F, 144.33F);
      path.lineTo(285.54F, 151.19F);
      path.transform(matrix);
      if (clearMode) {
         fillPaint.setXfermode(this.clearMode);
         strokePaint.setXfermode(this.clearMode);
      }

      if (active) {
         strokePaint.setColor(selectedStyle);
         strokePaint.setStrokeWidth(strokeWidth);
      } else {
         canvas.drawPath(path, fillPaint);
      }
      canvas.drawPath(path, strokePaint);
      canvas.restore();
      applyPaintStyles(4, 3, 1, 2, 0);
      canvas.restore();
      applyPaintStyles(4, 3, 1, 2, 0);
      canvas.restore();
      applyPaintStyles(4, 3, 1, 2);
      CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      CanvasDrawHelper.applyIconStyleRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);
      applyPaintStyles(4, 3, 1, 2, 0);
      canvas.restore();
      applyPaintStyles();
      canvas.restore();
      // Clears the flag so a later drawShape on this instance fills again; the shared static
      // paints and path still hold this call's state until the next reset.
      active = false;
   }
}
