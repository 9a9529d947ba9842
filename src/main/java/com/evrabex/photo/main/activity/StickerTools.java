package com.evrabex.photo.main.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.eraser.EraserView;
import app.eraser.StickerInfo2;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * What the collage (CollageArtActivity) and the frame editor (FrameEditorActivity) do alike with
 * their stickers.
 */
public class StickerTools {

    /**
     * The matrix that places bitmap in the middle of a picture of width x height, at most half
     * its size.
     */
    public static Matrix centre(Bitmap bitmap, int width, int height) {
        // The factor is capped at 1, so a bitmap is never enlarged. Example: an 800x600 bitmap in
        // 1000x1000 gives min(1, 0.625, 0.833) = 0.625, so it is drawn 500x375 at (250, 312.5).
        float scale = Math.min(1f, Math.min(width / 2f / bitmap.getWidth(), height / 2f / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        return matrix;
    }

    /**
     * Erases sticker on a view put over it in container, which the sticker hides behind; the
     * activity's undo and redo buttons start disabled.
     */
    public static EraserView openEraser(Activity activity, ViewGroup container, StickerInfo2 sticker,
                                        EraserView.UndoRedoListener listener) {
        EraserView eraserView = new EraserView(activity, sticker);
        eraserView.setUndoRedoStageChangeListener(listener);
        // -1 is MATCH_PARENT on both axes, so the eraser covers the whole container.
        container.addView(eraserView, new FrameLayout.LayoutParams(-1, -1));
        // INVISIBLE rather than GONE keeps the sticker's layout while only the eraser shows.
        sticker.setVisibility(View.INVISIBLE);
        // The activity's layout must hold both buttons, because findViewById returns null
        // otherwise.
        activity.findViewById(R.id.btn_eraser_undo).setEnabled(false);
        activity.findViewById(R.id.btn_eraser_redo).setEnabled(false);
        return eraserView;
    }

    /**
     * The erased bitmap becomes the sticker's, its blurs baked in; returns it.
     */
    public static Bitmap applyEraser(EraserView eraserView, StickerInfo2 sticker) {
        // the eraser composes its result while it draws
        eraserView.draw(new Canvas(Bitmap.createBitmap(Math.max(1, eraserView.getWidth()), Math.max(1, eraserView.getHeight()),
                Bitmap.Config.ARGB_8888)));
        // A new mutable copy, so the sticker does not share the bitmap the eraser keeps.
        Bitmap erased = eraserView.getSourceBitmap().copy(Bitmap.Config.ARGB_8888, true);
        sticker.bitmap = erased;
        // The effect values are zeroed before applyEffects because the erased bitmap already holds
        // the blurs.
        sticker.blurRadius = 0;
        sticker.motionDistance = 0;
        sticker.zoomVertical = 0;
        sticker.zoomHorizontal = 0;
        sticker.applyEffects();
        return erased;
    }

    /**
     * A copy of source multiplied by color.
     */
    public static Bitmap tint(Bitmap source, int color) {
        // Always ARGB_8888 and the size of source, whatever source's config.
        Bitmap colored = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // MULTIPLY multiplies every channel, alpha included: a white pixel takes color, black
        // stays black, and a color with half alpha halves the opacity.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        new Canvas(colored).drawBitmap(source, 0, 0, paint);
        return colored;
    }
}
