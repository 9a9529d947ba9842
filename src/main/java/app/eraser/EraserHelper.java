/*
 * Builds the brush-options dialog and its preview bitmaps, and keeps the size and hardness
 * settings in the "setting" preferences. showBrushDialog stores the activity in the static context
 * that readSetting and saveSetting rely on, and wires the seek bar and buttons to their listener
 * classes. Each preview builder saves its value as a side effect, which is how the done button
 * later finds the chosen value.
 */
package app.eraser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import photoinphoto.pipcamera.blurphoto.R;

public class EraserHelper {

    public enum BrushMode {
        SIZE,
        HARDNESS
    }

    /**
     * Set only by showBrushDialog; readSetting and saveSetting dereference it, so they throw
     * NullPointerException until a dialog has been shown.
     */
    public static Context context;

    public interface OnValueSelectedListener {
        void onValueSelected(int selectedValue);
    }

    public static void showBrushDialog(Activity activity, BrushMode mode, int brushValue, OnValueSelectedListener listener) {


        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_option_eraser_sticker);

        context = activity;

        TextView titleView = (TextView)dialog.findViewById(R.id.tv_title);
        ImageView iconView = (ImageView)dialog.findViewById(R.id.iv_icon);
        SeekBar brushBar = (SeekBar)dialog.findViewById(R.id.seek_bar);


        // The progress is applied before the listener is attached, so setting it here neither
        // redraws nor saves; the first preview is drawn explicitly below.
        brushBar.setProgress(brushValue);
        brushBar.setOnSeekBarChangeListener(new BrushPreviewListener(mode, iconView));

        if (mode == BrushMode.SIZE) {
            titleView.setText(R.string.label_size);
            iconView.setImageBitmap(createSizeBitmap(brushBar.getProgress()));
        } else {
            titleView.setText(R.string.label_hardness);
            iconView.setImageBitmap(createHardnessBitmap(brushBar.getProgress()));
            // Hardness runs 0–50 on the bar, and createHardnessBitmap doubles the shifted position
            // when saving, so stored hardness spans 8 to 100.
            brushBar.setMax(50);
        }

        dialog.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(dialog));
        dialog.findViewById(R.id.btn_done).setOnClickListener(new DoneClickListener(dialog, listener, mode));
        dialog.show();
    }


    public static int getBrushValue(int mode) {
        return readSetting(mode);
    }

    // mode 0 reads the brush size, any other mode the hardness
    public static int readSetting(int mode) {
        return context.getSharedPreferences("setting", 0).getInt((mode == 0) ? "size" : "hardness", 50);
    }

    public static void saveSetting(int mode, int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("setting", 0).edit();
        edit.putInt(mode == 0 ? "size" : "hardness", value);
        edit.commit();
    }

    /**
     * Draws the hardness preview: a disk sized from the saved brush size, with its edge blurred by
     * createBrushPaint, and saves the hardness. For example, a bar value of 20 becomes progress 70
     * and radiusPercent 0.15. With the default size of 50 the bitmap is 100 px, the disk radius
     * 42.5 and the blur 13.5, and 40 is saved.
     */
    public static Bitmap createHardnessBitmap(int hardness) {

        int progress;
        // Values below 1 become 4, so after the +50 shift progress lies between 54 and 100 for the
        // bar's 0–50 range, and a bar at 0 saves 8.
        if (hardness < 1)
            progress = 4;
        else
            progress = hardness;

        progress += 50;
        float radiusPercent = (100.0f - (float) progress) * 0.005f;

        int bitmapSize = 2 * readSetting(0);
        int radius = bitmapSize / 2;

        float renderRadius = (float) radius - ((float) radius * radiusPercent);
        Bitmap sizeBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(sizeBitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL);
        float centerX = (float) radius;
        float centerY = (float) radius;
        float circleRadius = renderRadius;
        canvas.drawCircle(centerX, centerY, circleRadius, paint);

        Bitmap resultBitmap = Bitmap.createBitmap(sizeBitmap.getWidth(), sizeBitmap.getHeight(), sizeBitmap.getConfig());
        Canvas resultCanvas = new Canvas(resultBitmap);

        Path path = new Path();
        path.addCircle(centerX, centerY, circleRadius, Path.Direction.CW);

        resultCanvas.drawBitmap(sizeBitmap, 0.0f, 0.0f, null);
        // The edge paint composites with DST_IN, so it alters the alpha of the disk already copied
        // in rather than adding colour.
        resultCanvas.drawPath(path, createBrushPaint(progress));
        saveSetting(1, 2 * (progress - 50));
        return resultBitmap;
    }

    /**
     * Draws a 5 px black ring whose diameter is the bar value, clamped to at least 5, on a bitmap
     * 10 px wider, and saves that clamped value as the brush size. For example, 40 gives a 50 px
     * bitmap with ring radius 20, and 2 becomes 5 on a 15 px bitmap.
     */
    public static Bitmap createSizeBitmap(int size) {

        int progress = size < 5 ? 5 : size;
        int bitmapSize = progress + 10;
        Bitmap sizeBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize,  Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(sizeBitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(5.0f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(((float) sizeBitmap.getWidth()) / 2.0f, ((float) sizeBitmap.getHeight()) / 2.0f, ((float) progress) / 2.0f, paint);
        saveSetting(0, progress);
        return sizeBitmap;
    }

    /**
     * Stroke width is the saved size, and the blur is 1.8 × size × (100 − progress) / 200, so
     * progress 70 with size 50 gives 13.5. Progress of 100 or more, or of 0 or below, leaves the
     * paint without a blur filter.
     */
    public static Paint createBrushPaint(int progress) {
        int brushSizeValue = readSetting(0);
        Paint retPaint = new Paint();
        retPaint.setAlpha(0);
        retPaint.setAntiAlias(true);
        retPaint.setStyle(Paint.Style.STROKE);
        retPaint.setStrokeJoin(Paint.Join.ROUND);
        retPaint.setStrokeCap(Paint.Cap.ROUND);
        retPaint.setStrokeWidth((float) brushSizeValue);
        retPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        BlurMaskFilter blurMaskFilter = null;

        if (progress < 100 && progress > 0) {
            if (progress > 0) {
                blurMaskFilter = new BlurMaskFilter(1.8f * ((float) brushSizeValue) * ((float) (100 - progress)) / 200.0f, BlurMaskFilter.Blur.NORMAL);
            } else {
                blurMaskFilter = new BlurMaskFilter(1.8f * ((float) brushSizeValue) / 2.0f, BlurMaskFilter.Blur.NORMAL);
            }
        }

        retPaint.setMaskFilter(blurMaskFilter);
        return retPaint;
    }
}
