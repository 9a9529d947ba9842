/*
 * Runs a photo cut screen: it loads a picture, lets the user trace an outline, then refines the
 * cut with an eraser panel or a blur panel and passes results to a background save task. The
 * "from" extra read in bindViews picks the source and mode, and loadImage turns the picture by its
 * EXIF orientation and, unless the mode is 999, scales it to the screen width. In mode 999 the
 * outline comes with the intent and the eraser opens at once. Brush size and hardness live in the
 * "setting" preferences, and onCreate's call order matters because later calls read panels and
 * listeners built by earlier ones.
 */
package com.evrabex.photo.main.cut;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.evrabex.photo.main.activity.SaveAndShareActivity;

import app.photo.core.main.common.util.AnalyticsLogger;
import app.blur.editor.BlurCutFragment;
import app.blur.editor.EraserFragment;
import app.drarotra.TabIconSets;
import app.cut.ApplyClickListener;
import app.cut.BackClickListener;
import app.cut.BitmapResultListener;
import app.cut.BrushListener;
import app.cut.BrushSizeListener;
import app.cut.CutLayoutListener;
import app.cut.CutView;
import app.cut.EraserView;
import app.cut.FrameLaunchListener;
import app.cut.SaveImageTask;
import app.cut.TabSelectListener;
import app.cut.ToolPanelListener;
import app.cut.UndoStateListener;
import app.editor.overlay.ThumbnailLoader;
import app.editor.overlay.feedback.ImagePicker;
import app.eraser.StickerInfo2;
import app.filterpreview.font.FontManager;

import photoinphoto.pipcamera.blurphoto.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class CutActivity extends AppCompatActivity {
    /**
     * Static, so it can be read through the class without an instance; loadImage in mode 999 and
     * initFromBitmap set it.
     */
    public static Bitmap originalBitmap;
    /**
     * Static placement of the picture on screen, rebuilt by applyMatrix and reset in onDestroy
     * because a static field outlives this screen.
     */
    public static Matrix imageMatrix = new Matrix();
    /**
     * Despite the names, tabTitleIds holds the active icons and tabIconIds the default ones;
     * setupTabs gives tab 0 its active icon.
     */
    public int[] tabTitleIds = TabIconSets.eraserBlurActiveIcons;
    public int[] tabIconIds = TabIconSets.eraserBlurDefaultIcons;

    /**
     * Read by applyMatrix to place a picture taller than the display (scale, offsetX) or a shorter
     * one (offsetY).
     */
    public float scale, offsetX, offsetY;
    public int imageWidth, imageHeight;
    public int boundLeft, boundTop;
    public int displayWidth, displayHeight;
    public double aspectRatio;

    public String selectedPath;
    public RelativeLayout root;
    public ImageButton back, save;
    public ImageView copedImage;
    public TabLayout tabLayout;
    public Bitmap bitmap, cropBitmap;
    public EraserView eraser;
    public EraserView startEraser;

    /**
     * All three are set together when setCropMode(1) opens the blur view.
     */
    public boolean blurMode = false, blurReady = false, blurDone = false;
    public FrameLayout frameLayout;
    /**
     * Launch mode from the "from" extra, 0 if absent: 999 means the outline comes with the intent,
     * -2 means the picture is read from the "path" extra instead of the private temp file.
     */
    public int fragmentVision;
    public CutView iv;
    public Path cropPath;
    public boolean isEraserOn = true;
    public boolean drawingEnabled = true;

    /**
     * True while the tracing stage is shown, so back closes the screen; initFromBitmap clears it
     * and onBackPressed sets it again.
     */
    public boolean atStart = true;
    public BrushListener eraserControll;
    public BlurCutFragment fragmentController;
    public EraserFragment pagerFragment;
    public UndoStateListener undoListener;

    public ImagePicker photoPickerHelper;

    /**
     * Maps EXIF orientation codes to degrees: 6 gives 90, 3 gives 180, 8 gives 270, and every
     * other code, the mirrored ones included, gives 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == 6) {
            return 90;
        } else if (exifOrientation == 3) {
            return 180;
        } else if (exifOrientation == 8) {
            return 270;
        }

        return 0;
    }

    /**
     * Crops to the bounding box of the path, not to its shape; a null bitmap falls back to the
     * loaded picture.
     */
    public final Bitmap cropToPath(Bitmap bitmap, Path path) {
        if (bitmap == null) {
            bitmap = this.bitmap;
        }
        // No path (a tap-like stroke cuts nothing) keeps the whole picture, as an empty path does.
        if (path == null) {
            return bitmap;
        }
        // Clipping to the bitmap's full area keeps the box inside the picture: a path spanning x
        // 900 to 1200 on a 1000-wide bitmap gives a box from 900 to 1000, 100 wide.
        Region region = new Region();
        region.setPath(path, new Region(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        Rect rect = region.getBounds();
        // An empty region yields a zero-size box, which createBitmap rejects; the catch then
        // returns the whole bitmap.
        try {
            return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        } catch (Exception ignored) {}
        return bitmap;
    }

    /**
     * Builds an eraser for src, stores it in the eraser field and returns it. setupTabs and
     * createListeners must have run first, since this wires eraserListener, undoListener and
     * pagerFragment.
     */
    public final EraserView createEraser(Bitmap src) {
        Bitmap delete = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete);
        Bitmap zoom = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zoom);
        StickerInfo2 stickerInfo = new StickerInfo2(this, src, null, delete, zoom, null, null);
        // Once a CutView exists its traced path is handed to the eraser; otherwise the eraser gets
        // no path.
        if (iv != null) {
            eraser = new EraserView(this, stickerInfo, iv.getPath());
        } else {
            eraser = new EraserView(this, stickerInfo);
        }
        eraser.setOnEraserChange(eraserListener);
        eraser.setOnUndoStateListener(undoListener);
        pagerFragment.setCallback(eraser.getOnUndoClickListener());
        // Pushes the eraser's starting size and blur radius into the panel so its controls match.
        eraserControll.onStopTracking((int) eraser.getSize());
        eraserControll.onProgressChanged((int) eraser.getBlurRadius());
        return eraser;
    }

    public void setCropPath(Path cropPath) {
        this.cropPath = cropPath;
    }

    /**
     * Builds fresh eraser and blur panels on each call, seeding the eraser panel with the saved
     * size and hardness.
     */
    public final void setupTabs(TabLayout tabLayout) {
        pagerFragment = EraserFragment.newInstance(getSettingValue(0), getSettingValue(1));
        pagerFragment.setListener(pagerListener);
        eraserControll = pagerFragment;
        fragmentController = new BlurCutFragment();
        fragmentController.setListener(fragmentListener);

        // Run again by back: the eraser tab is the one a new cut opens, and one listener is kept.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.getTabAt(0).select();
        // The old listeners were cleared and this one is added only after select(), so selecting
        // tab 0 here does not reach TabSelectListener.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        TabIconSets.setCustomTabs(tabIconIds, tabTitleIds, tabLayout);
        // Tab 0 gets its active icon and tab 1 its default one, marking the eraser tab as current.
        tabLayout.getTabAt(0).setIcon(tabTitleIds[0]);
        tabLayout.getTabAt(1).setIcon(tabIconIds[1]);
    }

    /**
     * replace() drops whatever panel was in R.id.content; commit() applies the change
     * asynchronously.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * The brush preview is added on top of the current view; any other view replaces everything in
     * root.
     */
    public final void showView(View view) {
        if (view != copedImage) {
            root.removeAllViews();
        }
        root.addView(view);
    }

    /**
     * True shows the eraser alone; false rebuilds a CutView from the eraser's current cut and the
     * crop path.
     */
    public void applyViewState(boolean isEraser) {
        if (isEraser) {
            root.removeAllViews();
            showView(eraser);
        } else {
            root.removeAllViews();
            cropBitmap = eraser.getCropBitmap();
            iv = new CutView(this, cropBitmap);
            iv.setPath(cropPath);
            iv.setTranslate(true);
            showView(iv);
        }
    }

    /**
     * Draws a hardness preview sized from the saved brush size S: a 2S-square bitmap with a filled
     * circle whose outline is then stroked by createBrushPaint. With radius 40 the half is 20,
     * blurPerc is (100 - 70) * 0.001 = 0.03, and for S = 50 the circle radius is 50 - 1.5 = 48.5.
     */
    public Bitmap createBlurCircle(int radius) {
        // A radius below 2 has half 0 and uses 4 instead, so the blur level passed on becomes 54.
        float blurPerc = (100 - (50 + (radius / 2 >= 1 ? (radius / 2) : 4))) * 0.001f;
        int settingValue = getSettingValue(0);
        Bitmap bitmap = Bitmap.createBitmap(settingValue * 2, settingValue * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(settingValue, (settingValue), settingValue - (blurPerc * settingValue), paint);
        Bitmap image = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas imageCanvas = new Canvas(image);
        Path circlePath = new Path();
        circlePath.addCircle(settingValue, (settingValue), settingValue - (blurPerc * settingValue), Path.Direction.CW);
        imageCanvas.drawBitmap(bitmap, 0, 0, null);
        // The blur level is half the radius plus 50, so radius 40 gives 70.
        imageCanvas.drawPath(circlePath, createBrushPaint(radius / 2 >= 1 ? (radius / 2) + 50 : 54));
        // Stores hardness as (blur level - 50) * 2, that is the radius rounded down to even: 40
        // for 40 or 41, and 8 for radius 0 or 1.
        saveSetting(1, ((radius / 2 >= 1 ? (radius / 2) + 50 : 54) - 50) * 2);
        return image;
    }

    /**
     * Option 0 previews the size circle, any other the hardness circle; both also store their
     * value.
     */
    public final void showBrushPreviewFor(int selectedOption, int sizeValue) {
        // The preview view is taken out first because adding a view that already has a parent
        // throws.
        removeView(copedImage);
        copedImage.setImageBitmap(selectedOption == 0 ? createSizeCircle(sizeValue) : createBlurCircle(sizeValue));
        showView(copedImage);
    }

    /**
     * Outside mode 999 a new CutView shows the picture for tracing and its bitmap becomes
     * cropBitmap; in mode 999 the eraser prepared in onCreate is shown with the panels.
     */
    public final void showCroppedBitmap(Bitmap bitmap) {
        root.removeAllViews();
        if (fragmentVision != 999) {
            iv = new CutView(this, bitmap);
            showView(iv);
            cropBitmap = bitmap;
        } else {
            showView(startEraser);
            showTabs();
        }
    }

    public final void removeView(View box) {
        root.removeView(box);
    }

    /**
     * Draws a filled circle whose diameter is the brush size, with a 5-pixel margin on each side,
     * and saves that size: 30 gives a 40-square bitmap with a circle of radius 15 at its centre.
     * Sizes below 5 become 5.
     */
    public Bitmap createSizeCircle(int radius) {
        radius = radius < 5 ? 5 : radius;
        Bitmap bitmap = Bitmap.createBitmap(radius + 10, radius + 10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) (bitmap.getWidth() / 2.0), (float) (bitmap.getHeight() / 2.0), radius / 2f, paint);
        saveSetting(0, radius);
        return bitmap;
    }

    /**
     * Option 0 writes "size" and any other "hardness"; apply() updates the in-memory values at
     * once, so getSettingValue sees them before the disk write ends.
     */
    public final void saveSetting(int option, int value) {
        SharedPreferences.Editor editor = getSharedPreferences("setting", MODE_PRIVATE).edit();
        editor.putInt(option == 0 ? "size" : "hardness", value);
        editor.apply();
    }

    public void processImage(Bitmap bitmap) {
        // SaveImageTask runs as an AsyncTask, so the work on the bitmap happens off the calling
        // thread.
        new SaveImageTask(this).execute(bitmap);
    }

    /**
     * The stroke width is the saved size; with alpha 0 and DST_IN the stroke turns the destination
     * transparent where it covers it, and the mask filter feathers that edge.
     */
    public final Paint createBrushPaint(int blurLevel) {
        int brushSize = getSettingValue(0);
        Paint paint = new Paint();
        paint.setAlpha(0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Only levels 1 to 99 get a mask, whose radius grows as the level falls: size 50 at level
        // 70 gives 50 * 30 * 1.8 / 200 = 13.5. A level of 100 or more, as from a hardness radius
        // of 100 or more, gives a hard edge.
        if (blurLevel < 100 && blurLevel > 0) {
            paint.setMaskFilter(blurLevel > 0 ? new BlurMaskFilter((brushSize * (100 - blurLevel)) * 1.8f / 200, BlurMaskFilter.Blur.NORMAL)
                    : new BlurMaskFilter((((float) brushSize) * 1.8f) / 2, BlurMaskFilter.Blur.NORMAL));
        } else {
            paint.setMaskFilter(null);
        }
        return paint;
    }

    public void setCropBitmap(Bitmap cropBitmap) {
        this.cropBitmap = cropBitmap;
    }

    /**
     * Sizes are read twice: first for the source's aspect ratio, then again after any scaling so
     * applyMatrix uses the shown size.
     */
    public final void loadImage() {
        bitmap = loadSourceBitmap();
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        aspectRatio = (double) imageWidth / imageHeight;
        displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        displayHeight = getWindowManager().getDefaultDisplay().getHeight();
        if (fragmentVision != 999) {
            Toast.makeText(this, getResources().getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();
            // Fits the screen width at the source's aspect ratio: a 4000 x 3000 photo on a
            // 1080-wide display becomes 1080 x 810.
            bitmap = Bitmap.createScaledBitmap(bitmap, displayWidth, (int) (displayWidth / aspectRatio), false);
        } else {
            // In mode 999 the full-size picture is itself the cut.
            cropBitmap = bitmap;
            CutActivity.originalBitmap = Bitmap.createBitmap(cropBitmap);
        }
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        applyMatrix();
    }

    /**
     * Enters the eraser stage with croped; clearing atStart makes back return to the tracing stage
     * instead of closing.
     */
    public void initFromBitmap(Bitmap croped) {
        cropBitmap = Bitmap.createBitmap(croped);
        originalBitmap = Bitmap.createBitmap(croped);
        showTabs();
        setCropMode(0);
        atStart = false;
    }

    /**
     * Option 0 reads "size", any other "hardness"; both default to 50.
     */
    public final int getSettingValue(int optionID) {
        return getSharedPreferences("setting", MODE_PRIVATE).getInt(optionID == 0 ? "size" : "hardness", 50);
    }

    /**
     * Returns the picture turned by its EXIF orientation, or the unturned picture when
     * rotateBitmap returns null.
     */
    public final Bitmap loadSourceBitmap() {
        Bitmap source, rotatedBitmap;
        // Outside mode -2 the picture comes from the app's private file temp.png.
        if (fragmentVision != -2) {
            FileInputStream inputStream = null;
            try {
                inputStream = openFileInput("temp.png");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            source = BitmapFactory.decodeStream(inputStream);
            // ExifInterface accepts a stream only from API 24, so older systems get the picture
            // unturned.
            if (Build.VERSION.SDK_INT >= 24) {
                int exifOrientation = ExifInterface.ORIENTATION_NORMAL;

                // See if we have any exif data
                try {
                    ExifInterface exifInterface = new ExifInterface(inputStream);
                    try {
                        exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rotatedBitmap = ThumbnailLoader.rotateBitmap(source, 1);

                        if (rotatedBitmap != null) {
                            return rotatedBitmap;
                        }

                        return source;
                    }
                } catch (IOException ignored) {
                    // unreadable exif data keeps the normal orientation
                }
                rotatedBitmap = ThumbnailLoader.rotateBitmap(source, exifToDegrees(exifOrientation));

                if (rotatedBitmap != null) {
                    return rotatedBitmap;
                }

                return source;
            } else {
                return source;
            }

        } else {
            int exifOrientation = ExifInterface.ORIENTATION_NORMAL;

            // Mode -2 reads both pixels and orientation from the file named by the "path" extra.
            String path = getIntent().getStringExtra("path");
            source = BitmapFactory.decodeFile(path);

            // See if we have any exif data
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                try {
                    exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                } catch (Exception e) {
                    e.printStackTrace();
                    rotatedBitmap = ThumbnailLoader.rotateBitmap(source, 1);

                    if (rotatedBitmap != null) {
                        return rotatedBitmap;
                    }

                    return source;
                }
            } catch (IOException ignored) {
                // unreadable exif data keeps the normal orientation
            }
            rotatedBitmap = ThumbnailLoader.rotateBitmap(source, exifToDegrees(exifOrientation));

            if (rotatedBitmap != null) {
                return rotatedBitmap;
            }

            return source;
        }
    }

    /**
     * Turns the "points" extra into an open polyline shifted by the bound offsets, so it is
     * relative to the cut picture's top-left: a point at (300, 400) with bounds (100, 150) becomes
     * (200, 250). The extras must be present, and pagerFragment must already exist because it is
     * shown at the end.
     */
    public final void readIntentBounds() {
        boundLeft = getIntent().getExtras().getInt("boundLeft");
        boundTop = getIntent().getExtras().getInt("boundTop");
        ArrayList<Point> points;
        points = getIntent().getExtras().getParcelableArrayList("points");
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            // The first point starts the path and each later one adds a straight segment; an empty
            // list leaves cropPath empty.
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate(-boundLeft, -boundTop);
        cropPath = new Path();
        cropPath.addPath(path, matrix);

        showFragment(pagerFragment);
    }

    /**
     * Mode 0 shows the eraser for cropBitmap with its panel; mode 1 moves the eraser's current cut
     * into a blurring CutView with the blur panel. Any other value does nothing.
     */
    public final void setCropMode(int mode) {
        switch (mode) {
            case 0:
                // In the 999 launch path no CutView exists until the blur tab or zoom makes one.
                if (iv != null) {
                    iv.setStateBlur(false);
                    removeView(iv);
                }
                createEraser(cropBitmap);
                showView(eraser);
                showFragment(pagerFragment);
                break;
            case 1:
                cropBitmap = eraser.getCropBitmap();
                iv = new CutView(this, cropBitmap);
                iv.setPath(cropPath);
                iv.setStateBlur(true);
                removeView(eraser);
                showView(iv);
                showFragment(fragmentController);
                blurDone = true;
                blurMode = true;
                blurReady = true;
                break;
        }
    }

    public final void setListeners() {
        save.setOnClickListener(new ApplyClickListener(this));
        back.setOnClickListener(new BackClickListener(this));
    }

    public EraserFragment.EraserListener pagerListener;
    public BlurCutFragment.ProgressListener fragmentListener;
    public EraserView.OnEraserChangeListener eraserListener;

    /**
     * Must run before setupTabs and createEraser, which hand these listeners to the panels and the
     * eraser.
     */
    public final void createListeners() {
        pagerListener = new ToolPanelListener(this);
        fragmentListener = new BrushSizeListener(this);
        eraserListener = new BitmapResultListener(this);
    }

    /**
     * Hides both the tab strip and the panel container; showTabs reverses both.
     */
    public final void hideTabs() {
        tabLayout.setVisibility(View.GONE);
        findViewById(R.id.content).setVisibility(View.GONE);
    }

    /**
     * fragmentVision is read here, so this must run before loadImage.
     */
    public final void bindViews() {
        ((TextView) findViewById(R.id.textView_header)).setTypeface(FontManager.getInstance().typeface);
        back = (ImageButton) findViewById(R.id.btnBack);
        save = (ImageButton) findViewById(R.id.btnSave);
        root = (RelativeLayout) findViewById(R.id.linear);
        copedImage = (ImageView) findViewById(R.id.copedImage);
        tabLayout = (TabLayout) findViewById(R.id.tablayout_cut);
        frameLayout = (FrameLayout) findViewById(R.id.pip_header_cut);
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CutLayoutListener(this));
        fragmentVision = getIntent().getIntExtra("from", 0);
    }

    /**
     * Request code 999 is the one onActivityResult checks; a toast is shown when no app can pick
     * an image.
     */
    public void openGallery() {
        AnalyticsLogger.logEvent(this, "Home-Frame");
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        try {
            startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 999);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.save_image_lib_no_gallery), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A picture taller than the display is scaled and shifted across; a shorter one in mode 999 is
     * centred with 200 pixels taken off the height: 800 x 600 on 1080 x 1920 moves by (140, 560).
     * Other modes only shift down by offsetY.
     */
    public final void applyMatrix() {
        imageMatrix.reset();
        if (imageHeight > displayHeight) {
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate(offsetX, 0);
        } else {
            if (fragmentVision == 999) {
                imageMatrix.postTranslate((displayWidth - imageWidth) / 2f, (displayHeight - imageHeight - 200) / 2f);
            } else {
                imageMatrix.postTranslate(0, offsetY);
            }
        }
    }

    public final void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.content).setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored; the picker then reports to the
        // FrameLaunchListener set in onCreate.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            photoPickerHelper.handleResult(data, 999);
        }
    }

    @Override
    public void onBackPressed() {
        // From the eraser or blur stage, back returns to tracing: the matrix is rebuilt, the
        // scaled picture shown again, the panel told to restart tracking, and the tabs hidden and
        // rebuilt.
        if (atStart) {
            finish();
        } else {
            applyMatrix();
            showCroppedBitmap(bitmap);
            eraserControll.onStartTracking();
            atStart = true;
            hideTabs();
            tabLayout.setVisibility(View.GONE);
            setupTabs(tabLayout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen keeps no state: turned or recreated, it starts again from the photo, and the
        // panels are not restored without the listeners that setupTabs gives them.
        super.onCreate(null);
        setContentView(R.layout.activity_cut);
        bindViews();
        loadImage();
        setListeners();
        createListeners();
        setupTabs(tabLayout);
        hideTabs();
        if (fragmentVision == 999) {
            // In mode 999 the crop path and the eraser must exist before showCroppedBitmap, which
            // shows startEraser; createEraser also stores it in eraser, so both fields start as
            // the same view.
            readIntentBounds();
            startEraser = createEraser(bitmap);
        }
        showCroppedBitmap(bitmap);
        photoPickerHelper = new ImagePicker(this);
        photoPickerHelper.setListener(new FrameLaunchListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The matrix is static, so it is reset here to keep a later screen from starting with this
        // placement.
        CutActivity.imageMatrix.reset();
        // Frees the pixel memory held by the views; either may not exist, depending on the stages
        // reached.
        if (iv != null) {
            iv.recycle();
        }
        if (eraser != null) {
            eraser.recycleBitmaps();
        }
    }

    public final void startSaveActivity(String modeSaveBitmap) {
        Intent intent = new Intent(getApplicationContext(), SaveAndShareActivity.class);
        // The save mode travels under "KEY_CHOOSE" for the save screen to read.
        intent.putExtra("KEY_CHOOSE", modeSaveBitmap);
        startActivity(intent);
    }

}
