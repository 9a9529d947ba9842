package app.velnevia.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;
import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Height tool. The picture sits in a taller working bitmap with cutY free rows above and below it.
 * Touching the picture moves the nearer edge of a band; the bar stretches the band (using up the
 * free rows) or shrinks it (SeekBarStateListener cuts the picture into three strips for that).
 * Apply scales the rows between the free ones back to the picture's size and commits them.
 */
public class HeightEditor implements VelneViaActivity.ToolPanel, ScaleImage.TouchInterface, View.OnClickListener,
        View.OnLayoutChangeListener {

    public final VelneViaActivity activity;
    public final ScaleImage imageView;
    public final View panel;
    public final StartPointSeekBar seekBar;
    public final View topContainer;
    public final View middleView;
    public final View topHandle;
    public final View bottomView;
    public final ImageView topImageView;
    public final ImageView middleImageView;
    public final ImageView bottomContainer;

    /**
     * The padded picture as the tool got it, shown while the compare button is held.
     */
    public Bitmap previewBitmap;
    /**
     * The padded working copy that the image view shows.
     */
    public Bitmap sourceBitmap;
    public Canvas canvas;
    public Bitmap topBitmap;
    public Bitmap middleBitmap;
    public Bitmap bottomBitmap;
    /**
     * The band as cut at the start of a drag; the middle strip is scaled from it.
     */
    public Bitmap drawBitmap;

    /**
     * Free rows above and below; the picture's first row is cutY.
     */
    public int cutY;
    public int startY;
    /**
     * Band height in working rows; the band starts at startY.
     */
    public int photoHeight;
    public int minPhotoHeight;
    public int stepLimit;
    public int progressValue;
    public boolean adjusting;
    public boolean movingTop;
    /**
     * -1 once the tool is closed.
     */
    public int saveMode;
    public final float[] values = new float[9];

    public HeightEditor(Bitmap bitmap, VelneViaActivity activity, ScaleImage imageView) {
        this.activity = activity;
        this.imageView = imageView;
        panel = activity.findViewById(R.id.toolPanelView);
        seekBar = (StartPointSeekBar) activity.findViewById(R.id.toolSeekBar);
        topContainer = activity.findViewById(R.id.heightBand);
        middleView = activity.findViewById(R.id.heightBandMiddle);
        topHandle = activity.findViewById(R.id.heightBandHandle);
        bottomView = activity.findViewById(R.id.heightStrips);
        topImageView = (ImageView) activity.findViewById(R.id.heightTopStrip);
        middleImageView = (ImageView) activity.findViewById(R.id.heightMiddleStrip);
        bottomContainer = (ImageView) activity.findViewById(R.id.heightBottomStrip);
        ((TextView) activity.findViewById(R.id.toolName)).setText(R.string.height);
        activity.findViewById(R.id.toolApply).setOnClickListener(this);
        activity.findViewById(R.id.toolClose).setOnClickListener(this);
        seekBar.setRange(-100, 100);
        seekBar.setOnSeekBarChangeListener(new SeekBarStateListener(this));
        activity.openToolPanel(this, new TouchStateListener(this));
        imageView.addOnLayoutChangeListener(this);
        panel.setVisibility(View.VISIBLE);
        // Called only after the views above are found, because start positions them through
        // placeBand and resetLayout.
        start(bitmap);
        activity.inputLocked = false;
    }

    /**
     * Starts over on the given picture with the band on its middle third.
     */
    public void start(Bitmap bitmap) {
        Bitmap oldPreview = previewBitmap;
        Bitmap oldSource = sourceBitmap;
        int height = bitmap.getHeight();
        // Free rows are 15% of the height, rounded: for 1000 rows that is 150 each side, so the
        // working bitmap is 1300 rows tall.
        int margin = Math.round(height * 0.15F);
        previewBitmap = Bitmap.createBitmap(bitmap.getWidth(), height + 2 * margin, Bitmap.Config.ARGB_8888);
        // A newly created ARGB_8888 bitmap is transparent, so the free rows stay empty.
        new Canvas(previewBitmap).drawBitmap(bitmap, 0, margin, null);
        // The preview stays unchanged for comparing; only the mutable copy is drawn into.
        sourceBitmap = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(sourceBitmap);
        imageView.setImageBitmap(sourceBitmap);
        imageView.refreshImage();
        // Both old bitmaps are always replaced together, so checking one is enough; they are
        // recycled after the view shows the new copy.
        if (oldSource != null) {
            oldPreview.recycle();
            oldSource.recycle();
        }
        // The next drag cuts fresh strips from the new picture.
        adjusting = false;
        progressValue = 0;
        seekBar.setProgress(0);
        // At least 1 row, even for pictures under 20 rows tall; 1000 rows give 50.
        minPhotoHeight = Math.max(1, height / 20);
        // For 1000 rows: cutY 150, band height 333, band top at 483, which is the picture's middle
        // third.
        setCutY(margin);
        setPhotoHeight(height / 3);
        setStartY(margin + height / 3);
        topContainer.setVisibility(View.VISIBLE);
        topHandle.setVisibility(View.VISIBLE);
        // Strips stay hidden until a drag cuts them.
        bottomView.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the band frame over the band's rows.
     */
    public void placeBand() {
        // Working rows times getCalculatedMinScale give view pixels; the frame's top padding is
        // taken off so the band row, not the handle, lines up with startY.
        topContainer.setTranslationY(getBaseY() + startY * imageView.getCalculatedMinScale() - getScrollOffset());
        // At least 1 pixel, so a small band stays visible.
        middleView.getLayoutParams().height = Math.max(1, (int) (photoHeight * imageView.getCalculatedMinScale()));
        middleView.requestLayout();
    }

    /**
     * Lays the strip views over the picture's rows from cutY down.
     */
    public void resetLayout() {
        imageView.getImageMatrix().getValues(values);
        bottomView.setTranslationX(values[Matrix.MTRANS_X]);
        // The strips start at the picture's first row, below the free rows.
        bottomView.setTranslationY(getBaseY() + cutY * imageView.getCalculatedMinScale());
        bottomView.getLayoutParams().width = Math.round(sourceBitmap.getWidth() * imageView.getCalculatedMinScale());
        bottomView.requestLayout();
    }

    /**
     * The picture is fitted again when the panels change the view's size, so the band and the
     * strips go with it.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on every layout call, not only when the size changes.
        placeBand();
        resetLayout();
    }

    @Override
    public void onImageTouch(MotionEvent event) {
        // Turns the touch into a working-bitmap row by undoing the base offset and the scale.
        int y = Math.round((event.getY() - getBaseY()) / imageView.getCalculatedMinScale());
        int end = startY + photoHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The edge is chosen once, on down, and kept for the whole drag; on a tie the
                // bottom edge moves.
                movingTop = Math.abs(y - startY) < Math.abs(y - end);
                break;
            case MotionEvent.ACTION_MOVE:
                if (movingTop) {
                    // The bottom edge stays fixed; the top edge stays within the picture and at
                    // least twice minPhotoHeight above the bottom.
                    int top = Math.max(cutY, Math.min(y, end - 2 * minPhotoHeight));
                    setPhotoHeight(end - top);
                    setStartY(top);
                } else {
                    // The top edge stays fixed; the bottom edge stays at least twice
                    // minPhotoHeight below it and no lower than the picture's last row.
                    setPhotoHeight(Math.max(startY + 2 * minPhotoHeight, Math.min(y, sourceBitmap.getHeight() - cutY)) - startY);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolApply) {
            // Takes only the rows between the free ones: 1300 − 2 × 150 = 1000 for the example
            // above; after stretching, the band's content lies in them.
            Bitmap rows = Bitmap.createBitmap(sourceBitmap, 0, cutY, sourceBitmap.getWidth(), sourceBitmap.getHeight() - 2 * cutY);
            Bitmap result = Bitmap.createScaledBitmap(rows, activity.currentBitmap.getWidth(), activity.currentBitmap.getHeight(), true);
            // Commits a step; the activity then calls setShown(true), which starts over from it.
            activity.drawOnCanvas(result);
            // Both are recycled as soon as drawOnCanvas returns, so drawOnCanvas must not keep
            // result.
            rows.recycle();
            result.recycle();
        } else {
            setShown(false);
        }
    }

    /**
     * true: starts over on the activity's picture (after a commit); false: closes the tool.
     */
    @Override
    public void setShown(boolean shown) {
        if (shown) {
            start(activity.currentBitmap);
            return;
        }
        saveMode = -1;
        panel.setVisibility(View.GONE);
        topContainer.setVisibility(View.INVISIBLE);
        bottomView.setVisibility(View.INVISIBLE);
        // Removed before the bitmaps are recycled, so a later layout pass never reaches
        // resetLayout and its sourceBitmap read.
        imageView.removeOnLayoutChangeListener(this);
        activity.clearToolPanel();
        imageView.refreshImage();
        sourceBitmap.recycle();
        previewBitmap.recycle();
    }

    public Context getContext() {
        return activity;
    }

    public int getSaveMode() {
        return saveMode;
    }

    public ScaleImage getImageView() {
        return imageView;
    }

    public StartPointSeekBar getSeekBar() {
        return seekBar;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public Bitmap getPressedBitmap() {
        return previewBitmap;
    }

    public Bitmap getPreview() {
        return previewBitmap;
    }

    public Bitmap getTopBitmap() {
        return topBitmap;
    }

    public void setTopBitmap(Bitmap topBitmap) {
        this.topBitmap = topBitmap;
    }

    public Bitmap getMiddleBitmap() {
        return middleBitmap;
    }

    public void setMiddleBitmap(Bitmap middleBitmap) {
        this.middleBitmap = middleBitmap;
    }

    public Bitmap getBottomBitmap() {
        return bottomBitmap;
    }

    public void setBottomBitmap(Bitmap bottomBitmap) {
        this.bottomBitmap = bottomBitmap;
    }

    public Bitmap getDrawBitmap() {
        return drawBitmap;
    }

    public void setDrawBitmap(Bitmap drawBitmap) {
        this.drawBitmap = drawBitmap;
    }

    public View getTopContainer() {
        return topContainer;
    }

    public View getTopHandle() {
        return topHandle;
    }

    public View getMiddleView() {
        return middleView;
    }

    public View getBottomView() {
        return bottomView;
    }

    public ImageView getTopImageView() {
        return topImageView;
    }

    public ImageView getMiddleImageView() {
        return middleImageView;
    }

    public ImageView getBottomContainer() {
        return bottomContainer;
    }

    public int getCutY() {
        return cutY;
    }

    public void setCutY(int cutY) {
        this.cutY = cutY;
        resetLayout();
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
        placeBand();
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
        placeBand();
    }

    /**
     * The strips are drawn back where the band now is: the top one from cutY, the middle one from
     * startY with the band's height.
     */
    public int getTopY() {
        return cutY;
    }

    public int getMiddleY() {
        return startY;
    }

    public int getMiddleHeight() {
        return photoHeight;
    }

    public int getMinPhotoHeight() {
        return minPhotoHeight;
    }

    public int getStepLimit() {
        return stepLimit;
    }

    public void setStepLimit(int stepLimit) {
        this.stepLimit = stepLimit;
    }

    public int getProgress() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public void setAdjusting(boolean adjusting) {
        this.adjusting = adjusting;
    }

    /**
     * Whether a drag has cut the strips (a getter, despite its name).
     */
    public boolean setAdjustingGet() {
        return adjusting;
    }

    /**
     * Where the picture's top is drawn in the view.
     */
    public float getBaseY() {
        imageView.getImageMatrix().getValues(values);
        return imageView.getPaddingTop() + values[Matrix.MTRANS_Y];
    }

    /**
     * The band frame's padding above the band, where its handle sits.
     */
    public int getScrollOffset() {
        // The band frame's top padding holds the handle, which sits above the band row.
        return topContainer.getPaddingTop();
    }
}
