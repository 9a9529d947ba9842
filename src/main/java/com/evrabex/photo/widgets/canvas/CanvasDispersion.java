/*
 * Composites a photo effect in which a rectangle of the image is laid over the original as a
 * blurred copy, with a grid of small tiles cut from an unblurred copy of that rectangle drawn over
 * it and pushed apart by row and column. setup must run first: it hands over the original bitmap,
 * the tile list, the grid size and the rectangle's offset, and every draw and re-slice reads them.
 * The first onDraw blurs the rectangle in place once, with RenderScript and a software stack blur
 * as fallback. setSize re-slices tiles on an AsyncTask and swaps them in on the UI thread.
 * setTranslate and setDirection force new tile positions, while setFade and
 * setTransparentBlurCroppedBitmap only change alpha and redraw at the stored positions.
 */
package com.evrabex.photo.widgets.canvas;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.drarotra.DebugLog;
import app.photo.util.BitmapRecycler;

import lib.gesture.core.base.GestureHelper;

import java.util.ArrayList;
import java.util.List;

public class CanvasDispersion
  extends View
{
  public Bitmap origin;
  /**
   * Blurred in place on the first draw and drawn at offsetX/offsetY; setup keeps an unblurred copy
   * in sourceCopy.
   */
  public Bitmap blurCropped;
  /**
   * Copy of the rectangle taken before any blur, so tiles sliced by TileTask show sharp pixels.
   */
  public Bitmap sourceCopy;
  public Paint maskPaint;
  public Paint fadePaint;
  public Paint paint;
  /**
   * Tiles in row-major order; onDraw's tileIndex and TileTask's slicing loop both walk rows then
   * columns, so index n is row n / columns, column n % columns.
   */
  public ArrayList<Bitmap> Parts;
  /**
   * Top-left corner of each tile from the last full layout pass, in drawing order; the keepLayout
   * branch reuses these instead of computing new ones.
   */
  public ArrayList<PointF> points;
  /**
   * One-shot flag: true until the first onDraw has blurred blurCropped, so the blur is not applied
   * again on later frames.
   */
  public boolean blured = true;
  /**
   * When true, onDraw skips the layout pass and redraws the tiles at the stored points with
   * fadePaint.
   */
  public boolean keepLayout = false;
  public boolean centreRotate = false;
  public boolean blurCroppedTransparent = false;
  public int translation = 0;
  public int direction = 0;
  public int reserved = 0;
  public int tileHeight = 0;
  public int tileWidth = 0;
  public int columns = 0;
  public int rows = 0;
  public int offsetX = 0;
  public int offsetY = 0;
  /**
   * Reused for each tile, as is positionMatrix, instead of allocating a matrix per draw.
   */
  public Matrix tileMatrix = new Matrix();
  public GestureHelper effectSettings = new GestureHelper();
  public Paint filterPaint = new Paint();
  public Matrix positionMatrix = new Matrix();
  /**
   * Replaced on each setSize call, since an AsyncTask instance can be executed only once.
   */
  public AsyncTask<Integer, Void, Void> task = new TileTask();
  public Context context;
  
  public CanvasDispersion(Context context)
  {
    super(context);
    this.context = context;
    init();
  }
  
  public CanvasDispersion(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
    init();
  }
  
  /**
   * Side of one tile in pixels: for size 20 this is 20 * 0.115 + 3.5 = 5.8 dp, converted to pixels
   * for the context's density.
   */
  public static float computeScale(Context context, int size)
  {
    return BitmapRecycler.dpToPx(size * 0.115F + 3.5F, context);
  }
  
  @TargetApi(18)
  public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius)
  {
    RenderScript renderScript = null;
    Allocation input = null;
    Allocation output = null;
    ScriptIntrinsicBlur blur = null;
    try
    {
      // Each RenderScript object is kept in a local so the finally block can destroy whatever was
      // created, even when a later step throws RSRuntimeException.
      renderScript = RenderScript.create(context);
      renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
      input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
      output = Allocation.createTyped(renderScript, input.getType());
      blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
      blur.setInput(input);
      // ScriptIntrinsicBlur accepts radii above 0 and up to 25, which is the value onDraw passes.
      blur.setRadius(radius);
      blur.forEach(output);
      // Copying the result back into the input bitmap blurs it in place; the same bitmap object is
      // returned.
      output.copyTo(bitmap);
    }
    finally
    {
      if (renderScript != null) {
        renderScript.destroy();
      }
      if (input != null) {
        input.destroy();
      }
      if (output != null) {
        output.destroy();
      }
      if (blur != null) {
        blur.destroy();
      }
    }
    return bitmap;
  }
  
  /**
   * Software stack blur: a horizontal pass into separate channel arrays, then a vertical pass
   * back into the pixels. Alpha is kept as it was.
   */
  public static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean reuseBitmap)
  {
    Bitmap bitmap;
    // With reuseBitmap the caller's bitmap is overwritten; otherwise a mutable copy is blurred.
    if (reuseBitmap) {
      bitmap = sentBitmap;
    } else {
      bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
    }
    // For radius below 1 the method returns null rather than a bitmap, so a caller assigning the
    // result gets null.
    if (radius < 1) {
      return null;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int pixelCount = width * height;
    int[] pixels = new int[pixelCount];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    int maxX = width - 1;
    int maxY = height - 1;
    // For radius 2, div is 5, divSum is 3 and divSumSquared is 9; the weights 1,2,3,2,1 sum to 9.
    int div = radius + radius + 1;
    int[] reds = new int[pixelCount];
    int[] greens = new int[pixelCount];
    int[] blues = new int[pixelCount];
    int[] limits = new int[Math.max(width, height)];
    int divSum = div + 1 >> 1;
    int divSumSquared = divSum * divSum;
    int tableSize = divSumSquared * 256;
    int[] divTable = new int[tableSize];
    // Lookup table for dividing a weighted sum by divSumSquared: with radius 2, a sum of 2295 (255
    // times 9) maps to 255, and the table's 2304 entries cover every possible sum.
    for (int n = 0; n < tableSize; n++) {
      divTable[n] = n / divSumSquared;
    }
    // Ring buffer holding the RGB values of the div pixels in the current window; stackPointer
    // marks the centre.
    int[][] stack = new int[div][3];
    int radiusPlusOne = radius + 1;
    int index = 0;
    int rowStart = 0;
    for (int y = 0; y < height; y++)
    {
      int redSum = 0;
      int greenSum = 0;
      int blueSum = 0;
      int redOut = 0;
      int greenOut = 0;
      int blueOut = 0;
      int redIn = 0;
      int greenIn = 0;
      int blueIn = 0;
      // Primes the window for a row's first pixel; offsets left of x 0 read pixel 0 and offsets
      // past the right edge read maxX, so edges are extended.
      for (int offset = -radius; offset <= radius; offset++)
      {
        int pixel = pixels[index + Math.min(maxX, Math.max(offset, 0))];
        int[] entry = stack[offset + radius];
        entry[0] = (pixel & 0xFF0000) >> 16;
        entry[1] = (pixel & 0xFF00) >> 8;
        entry[2] = pixel & 0xFF;
        int weight = radiusPlusOne - Math.abs(offset);
        redSum += entry[0] * weight;
        greenSum += entry[1] * weight;
        blueSum += entry[2] * weight;
        // The Out sums hold the centre and left half, the In sums the right half; moving one pixel
        // subtracts Out and adds In, giving the next triangle-weighted sum without re-summing the
        // window.
        if (offset > 0)
        {
          redIn += entry[0];
          greenIn += entry[1];
          blueIn += entry[2];
        }
        else
        {
          redOut += entry[0];
          greenOut += entry[1];
          blueOut += entry[2];
        }
      }
      int stackPointer = radius;
      for (int x = 0; x < width; x++)
      {
        reds[index] = divTable[redSum];
        greens[index] = divTable[greenSum];
        blues[index] = divTable[blueSum];
        redSum -= redOut;
        greenSum -= greenOut;
        blueSum -= blueOut;
        // Oldest entry in the window, which is then overwritten with the pixel entering on the
        // right.
        int[] entry = stack[(stackPointer - radius + div) % div];
        redOut -= entry[0];
        greenOut -= entry[1];
        blueOut -= entry[2];
        // The clamped right-edge column is the same for every row, so it is computed while
        // processing row 0 and reused.
        if (y == 0) {
          limits[x] = Math.min(x + radius + 1, maxX);
        }
        int pixel = pixels[rowStart + limits[x]];
        entry[0] = (pixel & 0xFF0000) >> 16;
        entry[1] = (pixel & 0xFF00) >> 8;
        entry[2] = pixel & 0xFF;
        redIn += entry[0];
        greenIn += entry[1];
        blueIn += entry[2];
        redSum += redIn;
        greenSum += greenIn;
        blueSum += blueIn;
        stackPointer = (stackPointer + 1) % div;
        int[] next = stack[stackPointer % div];
        redOut += next[0];
        greenOut += next[1];
        blueOut += next[2];
        redIn -= next[0];
        greenIn -= next[1];
        blueIn -= next[2];
        index++;
      }
      rowStart += width;
    }
    for (int x = 0; x < width; x++)
    {
      int offset = -radius;
      int rowOffset = offset * width;
      int redSum = 0;
      int greenSum = 0;
      int blueSum = 0;
      int redOut = 0;
      int greenOut = 0;
      int blueOut = 0;
      int redIn = 0;
      int greenIn = 0;
      int blueIn = 0;
      for (; offset <= radius; offset++)
      {
        // Primes the column window from the horizontal results; rows above the top read row 0, and
        // rowOffset stops growing at maxY so lower rows repeat the last row.
        int source = Math.max(0, rowOffset) + x;
        int[] entry = stack[offset + radius];
        entry[0] = reds[source];
        entry[1] = greens[source];
        entry[2] = blues[source];
        int weight = radiusPlusOne - Math.abs(offset);
        redSum += reds[source] * weight;
        greenSum += greens[source] * weight;
        blueSum += blues[source] * weight;
        if (offset > 0)
        {
          redIn += entry[0];
          greenIn += entry[1];
          blueIn += entry[2];
        }
        else
        {
          redOut += entry[0];
          greenOut += entry[1];
          blueOut += entry[2];
        }
        if (offset < maxY) {
          rowOffset += width;
        }
      }
      int target = x;
      int stackPointer = radius;
      for (int y = 0; y < height; y++)
      {
        // Keeps each pixel's original alpha and replaces only the RGB bytes with the vertical
        // averages.
        pixels[target] = pixels[target] & 0xFF000000 | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
        redSum -= redOut;
        greenSum -= greenOut;
        blueSum -= blueOut;
        int[] entry = stack[(stackPointer - radius + div) % div];
        redOut -= entry[0];
        greenOut -= entry[1];
        blueOut -= entry[2];
        // Here limits holds row start indices (row times width), computed during column 0 and
        // reused for all columns.
        if (x == 0) {
          limits[y] = Math.min(y + radiusPlusOne, maxY) * width;
        }
        int source = limits[y] + x;
        entry[0] = reds[source];
        entry[1] = greens[source];
        entry[2] = blues[source];
        redIn += entry[0];
        greenIn += entry[1];
        blueIn += entry[2];
        redSum += redIn;
        greenSum += greenIn;
        blueSum += blueIn;
        stackPointer = (stackPointer + 1) % div;
        int[] next = stack[stackPointer];
        redOut += next[0];
        greenOut += next[1];
        blueOut += next[2];
        redIn -= next[0];
        greenIn -= next[1];
        blueIn -= next[2];
        target += width;
      }
    }
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }
  
  public final void init()
  {
    this.points = new ArrayList<>();
    // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint's alpha later controls the blurred rectangle's
    // opacity.
    this.paint = new Paint(1);
    this.paint.setAlpha(255);
    this.maskPaint = new Paint(1);
    this.fadePaint = new Paint();
    this.fadePaint.setAlpha(255);
    this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // Clears the will-not-draw flag so the framework calls onDraw for this view.
    setWillNotDraw(false);
  }
  
  /**
   * Stores references to the caller's bitmaps and tile list without copying them; TileTask later
   * clears and refills the same parts list.
   */
  public void setup(Bitmap origin, ArrayList<Bitmap> parts, List<Point> list, int tileHeight, int tileWidth, int columns, int rows, int offsetX, int offsetY, Bitmap blurCropped)
  {
    this.Parts = parts;
    this.tileHeight = tileHeight;
    this.tileWidth = tileWidth;
    this.columns = columns;
    this.rows = rows;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.origin = origin;
    this.blurCropped = blurCropped;
    // Copied here because the first onDraw will blur blurCropped in place.
    this.sourceCopy = blurCropped.copy(Bitmap.Config.ARGB_8888, true);
  }
  
  public Bitmap createSnapshot()
  {
    // Sized to the original bitmap and filled by the normal draw path, so with keepLayout false
    // the tile positions are computed again.
    Bitmap bitmap = Bitmap.createBitmap(this.origin.getWidth(), this.origin.getHeight(), Bitmap.Config.ARGB_8888);
    draw(new Canvas(bitmap));
    return bitmap;
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    Bitmap original = this.origin;
    if ((original != null) && (!original.isRecycled())) {
      canvas.drawBitmap(this.origin, 0.0F, 0.0F, null);
    }
    int index = 0;
    // effectSettings receives the offsets and a blur radius of 25 before the rectangle is blurred.
    if (this.blured)
    {
      GestureHelper settings = this.effectSettings;
      settings.offsetX = this.offsetX;
      settings.offsetY = this.offsetY;
      settings.blurRadius = 25;
      // Flags 3 are anti-alias plus bitmap filtering.
      this.filterPaint.setFlags(3);
      PorterDuffColorFilter filter = new PorterDuffColorFilter(this.effectSettings.color, PorterDuff.Mode.SRC_ATOP);
      this.filterPaint.setColorFilter(filter);
      // RenderScript's intrinsic blur needs API 18; older devices and RenderScript failures fall
      // back to stackBlur on the same bitmap.
      if (Build.VERSION.SDK_INT >= 18)
      {
        try
        {
          blurBitmap(this.context, this.blurCropped, this.effectSettings.blurRadius);
        }
        catch (RSRuntimeException e)
        {
          this.blurCropped = stackBlur(this.blurCropped, this.effectSettings.blurRadius, true);
        }
      }
      else {
        this.blurCropped = stackBlur(this.blurCropped, this.effectSettings.blurRadius, true);
      }
      // Cleared after either blur path so later frames draw the already blurred bitmap.
      this.blured = false;
    }
    if (this.blurCropped != null) {
      canvas.drawBitmap(this.blurCropped, this.offsetX, this.offsetY, this.paint);
    }
    int left0 = this.offsetX;
    int top0 = this.offsetY;
    if (this.keepLayout)
    {
      // Redraw the tiles at the positions computed by the last layout pass
      for (PointF point : this.points)
      {
        // Stops when more points were stored than tiles remain, for example after a re-slice
        // produced fewer tiles.
        if (index >= this.Parts.size()) {
          break;
        }
        this.positionMatrix.reset();
        this.positionMatrix.setTranslate(point.x, point.y);
        canvas.drawBitmap(this.Parts.get(index), this.positionMatrix, this.fadePaint);
        index++;
      }
      return;
    }
    // Positions are rebuilt below, one per grid cell, for later keepLayout redraws.
    this.points.clear();
    if (this.Parts.size() == 0) {
      return;
    }
    int tileIndex = 0;
    for (int row = 0; row < this.rows; row++)
    {
      int top = this.tileHeight * row + top0;
      for (int column = 0; column < this.columns; column++)
      {
        int left = this.tileWidth * column + left0;
        double rowBase = this.translation / 10.0F;
        float rowValue = row;
        Math.pow(rowBase, rowValue / (this.rows / 4.0F));
        Math.pow(this.translation / 10.0F, rowValue / (this.rows / 5.0F));
        double columnBase = this.translation / 10.0F;
        float columnValue = column;
        // x starts from the cell's left edge plus BitmapRecycler.randomBetween called with two
        // powers of translation / 10 whose exponents grow with the column.
        float x = BitmapRecycler.randomBetween((int)(float)Math.pow(columnBase, columnValue / (this.columns / 4.0F)),
            (int)(float)Math.pow(this.translation / 10.0F, columnValue / (this.columns / 5.0F))) + left;
        float y = top;
        // Vertical push that grows with row: for translation 10, rows 12 and row 6 the exponent is
        // 6 / 10 = 0.6 and the shift is 10^0.6, about 3.98 px; for translation 0 it is 0.
        float shiftedY = (float)Math.pow(this.translation, rowValue / (this.rows / 1.2F)) + y;
        // Row 0 and column 0 sit at their grid cell; other tiles in columns below columns / 6
        // (below 2 when columns is 12) move diagonally by the column number, and the rest keep the
        // computed x and take shiftedY.
        if (column != 0 && row != 0)
        {
          if (column < this.columns / 6)
          {
            y = top + column;
            x = left + column;
          }
          else
          {
            y = shiftedY;
          }
        }
        else
        {
          x = left;
        }
        this.tileMatrix.reset();
        this.tileMatrix.postTranslate(x, y);
        this.points.add(new PointF(x, y));
        // Cells beyond the tile list are still given a point but are only logged, not drawn.
        if (tileIndex < this.Parts.size()) {
          canvas.drawBitmap(this.Parts.get(tileIndex), this.tileMatrix, null);
        } else {
          DebugLog.logDebug("out: " + tileIndex);
        }
        tileIndex++;
      }
    }
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Consumes every touch so events are not passed on to views beneath.
    return true;
  }
  
  public void setDirection(int direction)
  {
    this.direction = direction;
    // Forces a full layout pass on the next draw.
    this.keepLayout = false;
    this.centreRotate = true;
    invalidate();
  }
  
  public void setFade(float fade)
  {
    if (this.fadePaint == null) {
      this.fadePaint = new Paint();
    }
    this.keepLayout = true;
    this.centreRotate = false;
    this.blurCroppedTransparent = false;
    // Maps 0 to 100 percent to alpha 0 to 255, for example 50 gives 127; this paint applies only
    // in the keepLayout branch.
    this.fadePaint.setAlpha((int)(fade * 255.0F / 100.0F));
    invalidate();
  }
  
  public void setSize(int size)
  {
    this.keepLayout = false;
    this.centreRotate = false;
    this.blurCroppedTransparent = false;
    DebugLog.logDebug("================ origin size: " + size);
    DebugLog.logDebug("col: " + this.columns + " row: " + this.rows);
    // Cancelling the running task means its onPostExecute will not run, so stale tiles cannot
    // replace the new ones.
    this.task.cancel(true);
    this.task = new TileTask();
    this.task.execute(new Integer[] { Integer.valueOf(size) });
  }
  
  public void setTranslate(int translation)
  {
    this.translation = translation;
    this.keepLayout = false;
    this.centreRotate = true;
    this.blurCroppedTransparent = false;
    invalidate();
  }
  
  public void setTransparentBlurCroppedBitmap(float transparency)
  {
    if (this.paint == null) {
      this.paint = new Paint();
    }
    this.keepLayout = true;
    this.centreRotate = false;
    this.blurCroppedTransparent = true;
    // Same percent-to-alpha mapping as setFade, applied to the blurred rectangle's paint.
    this.paint.setAlpha((int)(transparency * 255.0F / 100.0F));
    invalidate();
  }
  
  private class TileTask
    extends AsyncTask<Integer, Void, Void>
  {
    public ArrayList<Bitmap> tiles;
    private int newColumns;
    private int newRows;
    private int newTileHeight;
    private int newTileWidth;
    
    public TileTask() {}
    
    @Override
    public Void doInBackground(Integer... params)
    {
      // Runs on a worker thread and writes only task fields; the view's grid fields change later
      // in onPostExecute.
      float scale = computeScale(context, params[0].intValue());
      newColumns = Math.max(1, (int)(sourceCopy.getWidth() / scale));
      newRows = Math.max(1, (int)(sourceCopy.getHeight() / scale));
      // Integer division drops leftover pixels: a 583 px wide copy with 100 columns gives 5 px
      // tiles, and the last 83 px are not sliced.
      newTileHeight = sourceCopy.getHeight() / newRows;
      newTileWidth = sourceCopy.getWidth() / newColumns;
      Bitmap source = sourceCopy;
      // Scaled to the source's own size, so this is a full-size filtered copy that the tiles are
      // cut from.
      Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth(), sourceCopy.getHeight(), true);
      int top = 0;
      for (int row = 0; row < newRows; row++)
      {
        int left = 0;
        for (int column = 0; column < newColumns; column++)
        {
          // Tiles are added row by row, matching the row-major order onDraw uses to index Parts.
          tiles.add(Bitmap.createBitmap(scaled, left, top, newTileWidth, newTileHeight));
          left += newTileWidth;
        }
        top += newTileHeight;
      }
      return null;
    }
    
    @Override
    public void onPostExecute(Void result)
    {
      // Runs on the UI thread, so the grid size and the tile list change together between draws.
      columns = newColumns;
      rows = newRows;
      tileHeight = newTileHeight;
      tileWidth = newTileWidth;
      Parts.clear();
      Parts.addAll(tiles);
      invalidate();
    }
    
    @Override
    public void onPreExecute()
    {
      super.onPreExecute();
      // Runs on the UI thread before doInBackground, giving the worker an empty list to fill.
      if (tiles == null) {
        tiles = new ArrayList<>();
      } else {
        tiles.clear();
      }
    }
  }
}
