/*
 * Turns a user-drawn outline into a tiled dispersion effect. onCreateView scales the source bitmap
 * to the screen and places a FreeCropView, with this fragment as its listener. When the outline is
 * done, onCropApplied masks the source to the outline, crops to its bounds and cuts the result
 * into a grid of tiles for a new CanvasDispersion view, which replaces the crop view and brings up
 * the seek bar and footers. DispersionSeekBarListener reads and writes the mode and the stored
 * values through the static accessors. Apply sends the dispersion view's snapshot to
 * DispersionCallback.onApply, and cancel calls onCancel.
 */
package app.dispersion.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrabex.photo.widgets.canvas.CanvasDispersion;

import app.cut.FloatPair;
import app.drarotra.BitmapUtils;
import app.drarotra.FreeCropView;
import app.drarotra.TabIconSets;

import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class DispersionFragment extends Fragment implements FreeCropView.CropListener, View.OnClickListener {
    public Activity activity;
    public TextView functionLabel;
    public TextView countLabel;
    public Button selectedButton;
    public ImageButton applyButton;
    public Button stretchButton;
    public Button sizeButton;
    public Button directionButton;
    public Button fadeButton;
    public Button blurButton;
    public SeekBar seekBar;
    public Bitmap sourceBitmap;
    /**
     * fullMaskBitmap holds the whole crop-view-sized canvas after masking; resultBitmap is the
     * part of it inside the outline's bounding box.
     */
    public Bitmap fullMaskBitmap;
    public Bitmap resultBitmap;
    public FreeCropView cropView;
    public CanvasDispersion dispersionView;
    public LinearLayout container;
    public LinearLayout.LayoutParams containerParams;
    public View rootView;
    public LinearLayout footer;
    public LinearLayout footerSupport;
    public DispersionCallback callback;
    public int toolbarHeight;
    /**
     * 25 is also the stretch amount that splitIntoTiles applies and shows when the dispersion view
     * first appears.
     */
    public final int defaultProgress = 25;
    public final int stretchMode = 1;
    public final int sizeMode = 2;
    public final int directionMode = 3;
    public final int fadeMode = 3;
    public final int blurMode = 4;
    /**
     * Starts at 1, the stretch mode, and selectMode only acts when this differs from the requested
     * mode.
     */
    public int currentMode = 1;
    /**
     * These per-mode values are remembered while the user switches modes, so the seek bar can jump
     * back to each mode's last setting.
     */
    public int stretchValue = 10;
    public int directionValue = 0;
    public int sizeValue = 3;
    public int fadeValue = 100;
    public int blurValue = 100;
    /**
     * Four entries, parallel to buttonIds and to the two icon arrays, whose index is the mode
     * number minus one.
     */
    public Button[] modeButtons = new Button[4];
    public int[] buttonIds = new int[]{R.id.btnStretch, R.id.btnSize, R.id.btnFade, R.id.btnBlur};
    public int[] iconResIds = TabIconSets.stretchSizeFadeBlurDefaultIcons;
    public int[] selectedIconResIds = TabIconSets.stretchSizeFadeBlurActiveIcons;

    public interface DispersionCallback {
        void onCancel();

        void onApply(Bitmap bitmap);
    }

    /**
     * Static accessors and setters used by DispersionSeekBarListener; each setter returns the
     * value it stored.
     */
    public static int setStretchValue(DispersionFragment fragment, int value) {
        fragment.stretchValue = value;
        return value;
    }

    public static CanvasDispersion getDispersionView(DispersionFragment fragment) {
        return fragment.dispersionView;
    }

    public static void refreshCount(DispersionFragment fragment, int value, boolean enforceMin) {
        fragment.updateCountLabel(value, enforceMin);
    }

    public static int getCurrentMode(DispersionFragment fragment) {
        return fragment.currentMode;
    }

    public static int setSizeValue(DispersionFragment fragment, int value) {
        fragment.sizeValue = value;
        return value;
    }

    public static int getSizeValue(DispersionFragment fragment) {
        return fragment.sizeValue;
    }

    public static int setFadeValue(DispersionFragment fragment, int value) {
        fragment.fadeValue = value;
        return value;
    }

    public static int getFadeValue(DispersionFragment fragment) {
        return fragment.fadeValue;
    }

    // Restores the default icon on the previous button and shows the active icon on the new one
    public final void switchButton(Button from, Button to, int newMode, int oldMode) {
        // Must run before currentMode changes, because oldMode picks the default icon to restore;
        // icon arrays are indexed by mode minus one, so modes must be 1 to 4.
        from.setCompoundDrawablesWithIntrinsicBounds(0, this.iconResIds[oldMode - 1], 0, 0);
        to.setCompoundDrawablesWithIntrinsicBounds(0, this.selectedIconResIds[newMode - 1], 0, 0);
        this.selectedButton = to;
    }

    /**
     * Shows the raw count, so 0 displays as "0". setProgress here is programmatic, so the seek bar
     * listener gets fromUser false and does not overwrite any stored value.
     */
    public final void selectMode(int newMode, int progress, int textResId) {
        if (this.currentMode != newMode && progress >= 0) {
            this.currentMode = newMode;
            this.seekBar.setProgress(progress);
            updateCountLabel(progress, false);
            this.functionLabel.setText(getText(textResId));
        }
    }

    /**
     * Same as selectMode except that the count label is floored at 1.
     */
    public final void selectModeCounted(int newMode, int progress, int textResId) {
        if (this.currentMode != newMode && progress >= 0) {
            this.currentMode = newMode;
            this.seekBar.setProgress(progress);
            updateCountLabel(progress, true);
            this.functionLabel.setText(getText(textResId));
        }
    }

    public final void updateCountLabel(int value, boolean enforceMin) {
        if (this.countLabel != null) {
            String text;
            // With enforceMin set, any value below 1 shows as "1"; for example, size 0 displays
            // "1", while fade 0 still displays "0".
            if (!enforceMin || value >= 1) {
                text = String.valueOf(value);
            } else {
                text = "1";
            }
            this.countLabel.setText(text);
        }
    }

    @Override
    public void onCropApplied() {
        // Called back by FreeCropView, which received this fragment as its CropListener in
        // onCreateView.
        applyMaskAndCrop();
    }

    public void setSourceBitmap(Bitmap source) {
        this.sourceBitmap = source;
    }

    public void setCallback(DispersionCallback callback) {
        this.callback = callback;
    }

    public void notifyCancel() {
        this.callback.onCancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_apply_action:
                if (this.dispersionView != null) {
                    // The dispersion view exists only after a crop has been applied, so apply does
                    // nothing while the user is still drawing.
                    this.callback.onApply(this.dispersionView.createSnapshot());
                    return;
                }
                return;
            case R.id.button_cancel_action:
                if (this.callback != null) {
                    this.callback.onCancel();
                    return;
                }
                return;
            case R.id.btnStretch:
                // Each branch swaps the icons first and then updates the mode; stretch, size and
                // direction use the floored count and fade and blur use the raw count.
                switchButton(this.selectedButton, this.stretchButton, stretchMode, this.currentMode);
                selectModeCounted(stretchMode, this.stretchValue, R.string.button_text_stretch);
                return;
            case R.id.btnSize:
                switchButton(this.selectedButton, this.sizeButton, sizeMode, this.currentMode);
                selectModeCounted(sizeMode, this.sizeValue, R.string.button_text_size);
                return;
            case R.id.btnDirection:
                switchButton(this.selectedButton, this.directionButton, directionMode, this.currentMode);
                selectModeCounted(directionMode, this.directionValue, R.string.button_text_direction);
                return;
            case R.id.btnFade:
                switchButton(this.selectedButton, this.fadeButton, fadeMode, this.currentMode);
                selectMode(fadeMode, this.fadeValue, R.string.button_text_fade);
                return;
            case R.id.btnBlur:
                switchButton(this.selectedButton, this.blurButton, blurMode, this.currentMode);
                selectMode(blurMode, this.blurValue, R.string.button_text_blur);
                return;
            default:
                return;
        }
    }

    public void applyMaskAndCrop() {
        Point point;
        // The mask canvas matches the crop view's size, because the outline points are in crop
        // view coordinates, and it reuses the source bitmap's pixel config.
        this.fullMaskBitmap = Bitmap.createBitmap(this.cropView.getWidth(), this.cropView.getHeight(), this.sourceBitmap.getConfig());
        Canvas canvas = new Canvas(this.fullMaskBitmap);
        Path path = new Path();
        List<Point> points = this.cropView.getPointsList();
        // The path starts at the first outline point.
        for (int i = 0; i < points.size(); i++) {
            point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        Paint paint = new Paint();
        // The default Paint fills opaque, so this marks the inside of the outline; with SRC_IN
        // set, the next draw keeps source pixels only where that fill is.
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // With SRC_IN still active, stroking in fully transparent colour gives zero alpha, so the
        // thin line along the outline is cleared.
        canvas.drawPath(path, paint);
        Region region = new Region();
        // Clipping the region to the bitmap's rectangle keeps the bounds inside the bitmap; an
        // empty outline gives zero-sized bounds, which Bitmap.createBitmap rejects.
        region.setPath(path, new Region(0, 0, this.fullMaskBitmap.getWidth(), this.fullMaskBitmap.getHeight()));
        Rect bounds = region.getBounds();
        this.resultBitmap = Bitmap.createBitmap(this.fullMaskBitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
        // The tile edge length comes from CanvasDispersion.computeScale applied to the current
        // size value.
        float currentSize = CanvasDispersion.computeScale(this.activity, this.sizeValue);
        splitIntoTiles(this.resultBitmap, currentSize, bounds);
    }

    // Cuts the cropped bitmap into a grid of tiles and hands them to the dispersion view
    public final void splitIntoTiles(Bitmap bitmap, float gridSize, Rect bounds) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        List pointFs = new ArrayList();
        Bitmap b = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        // Column and row counts are floored and kept at least 1, and the tile size is then
        // recomputed by integer division. For example, width 300 and grid 40.0 give 7 columns of
        // 42 px, covering 294 px, so the last 6 px fall in no tile.
        int maxI = Math.max(1, (int) (bitmap.getWidth() / gridSize));
        int maxJ = Math.max(1, (int) (bitmap.getHeight() / gridSize));
        int blockHeight = bitmap.getHeight() / maxJ;
        int blockWidth = bitmap.getWidth() / maxI;
        int i;
        int j;
        int posY = 0;
        // Tiles are added row by row, left to right, and each tile's top-left offset is added to
        // pointFs at the same index.
        for (j = 0; j < maxJ; j++) {
            int posX = 0;
            for (i = 0; i < maxI; i++) {
                bitmaps.add(Bitmap.createBitmap(b, posX, posY, blockWidth, blockHeight));
                pointFs.add(new FloatPair(posX, posY));
                posX += blockWidth;
            }
            posY += blockHeight;
        }
        this.dispersionView = new CanvasDispersion(this.activity);
        this.dispersionView.setup(this.sourceBitmap, bitmaps, this.cropView.getPointsList(), blockHeight, blockWidth, maxI, maxJ, bounds.left, bounds.top, bitmap);
        this.cropView.clear();
        // 8 is GONE and 0 is VISIBLE: the crop view is hidden and replaced in the container by the
        // dispersion view, and the seek bar, apply button and both footers appear.
        this.cropView.setVisibility(8);
        this.container.removeAllViews();
        this.container.addView(this.dispersionView, this.containerParams);
        this.seekBar.setVisibility(0);
        this.applyButton.setVisibility(0);
        this.footer.setVisibility(0);
        this.footerSupport.setVisibility(0);
        // bringToFront keeps the support footer drawn above the newly added dispersion view.
        this.footerSupport.bringToFront();
        this.countLabel.setText(String.valueOf(25));
        // The initial stretch of 25 is applied straight to the view; setProgress comes afterwards
        // and, being programmatic, does not change stretchValue.
        this.dispersionView.setTranslate(25);
        this.seekBar.setProgress(25);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setRetainInstance(true);
        this.rootView = inflater.inflate(R.layout.fragment_dispersion, container, false);
        int width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        // Twice the header dimension is held back from the screen height when the bitmap is
        // fitted.
        this.toolbarHeight = ((int) getResources().getDimension(R.dimen.header_height)) * 2;
        // setSourceBitmap must have been called first; the fitted bitmap replaces the original,
        // and later masking works at this size.
        this.sourceBitmap = BitmapUtils.scaleToFit(this.sourceBitmap, width, height - this.toolbarHeight);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getContext(), getResources().getString(R.string.toast_draw), 0).show();
        this.cropView = new FreeCropView(getActivity(), this.sourceBitmap, this);
        bindViews(this.rootView);
        return this.rootView;
    }

    public final void bindViews(View rootView) {
        this.functionLabel = (TextView) rootView.findViewById(R.id.tvFunction);
        this.countLabel = (TextView) rootView.findViewById(R.id.tvCount);
        this.stretchButton = (Button) rootView.findViewById(R.id.btnStretch);
        this.sizeButton = (Button) rootView.findViewById(R.id.btnSize);
        this.directionButton = (Button) rootView.findViewById(R.id.btnDirection);
        this.fadeButton = (Button) rootView.findViewById(R.id.btnFade);
        this.blurButton = (Button) rootView.findViewById(R.id.btnBlur);
        for (int i = 0; i < this.modeButtons.length; i++) {
            this.modeButtons[i] = (Button) rootView.findViewById(this.buttonIds[i]);
            // Only the four buttons in buttonIds get a background, a default icon and this
            // fragment as click listener.
            this.modeButtons[i].setBackgroundColor(getResources().getColor(R.color.white));
            this.modeButtons[i].setCompoundDrawablesWithIntrinsicBounds(0, this.iconResIds[i], 0, 0);
            this.modeButtons[i].setOnClickListener(this);
        }
        this.selectedButton = this.modeButtons[0];
        this.footerSupport = (LinearLayout) rootView.findViewById(R.id.supportFooter);
        // The controls start hidden (8 GONE) while the user draws; the footer is INVISIBLE (4), so
        // it still keeps its layout space.
        this.footerSupport.setVisibility(8);
        this.footer = (LinearLayout) rootView.findViewById(R.id.footer);
        this.seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        int color = getResources().getColor(R.color.button_tint);
        this.seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // SeekBar.getThumb needs API 16, so the thumb is tinted only there while the progress
        // drawable is always tinted.
        if (Build.VERSION.SDK_INT >= 16) {
            this.seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        this.applyButton = (ImageButton) rootView.findViewById(R.id.button_apply_action);
        this.applyButton.setVisibility(8);
        this.seekBar.setVisibility(8);
        this.footer.setVisibility(4);
        this.container = (LinearLayout) rootView.findViewById(R.id.linear);
        this.containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        // Margins centre the fitted bitmap below one header height. For example, a 1920 px
        // display, a header of 112, toolbarHeight 224 and a bitmap 1350 high give (1920 - 224 -
        // 1350) / 2 + 112 = 285.
        int topMargin = (((this.activity.getWindowManager().getDefaultDisplay().getHeight() - this.toolbarHeight) - this.sourceBitmap.getHeight()) / 2) + ((int) getResources().getDimension(R.dimen.header_height));
        int marginSide = (width - this.sourceBitmap.getWidth()) / 2;
        this.containerParams.setMargins(marginSide, topMargin, marginSide, topMargin);
        this.container.addView(this.cropView, this.containerParams);
        rootView.findViewById(R.id.button_apply_action).setOnClickListener(this);
        rootView.findViewById(R.id.button_cancel_action).setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(new DispersionSeekBarListener(this));
        // currentMode already equals stretch, so this only sets the stretch button's active icon;
        // selectModeCounted returns early, which is why the label is set on the next line.
        onClick(this.stretchButton);
        this.functionLabel.setText(getText(R.string.button_text_stretch));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The retained instance outlives its view, so dropping rootView stops the fragment from
        // holding the detached hierarchy.
        this.rootView = null;
    }
}
