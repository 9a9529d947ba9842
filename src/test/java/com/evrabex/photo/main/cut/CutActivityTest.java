/*
 * Runs CutActivity under Robolectric the way each caller starts it: a photo in the private
 * temp.png or at a path extra, and a from extra that decides where save sends the cut (-5 to
 * SaveAndShareActivity, -3 to FrameEditorActivity, -4 to a background picker and then the frame
 * editor, -2 and 999 back to the caller as a result). Background tasks run inline, and touch sends
 * picture coordinates through the shared static CutActivity.imageMatrix, so a pan changes where
 * later touches land. Each test writes or passes the photo before open and draws a view before
 * touching it, and lasso must cut before the eraser or edge tab has anything to work on.
 */
package com.evrabex.photo.main.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.activity.SaveAndShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.blur.editor.EraserFragment;
import app.cut.CutView;
import app.cut.EraserView;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The cut screen driven as its callers open it: a lasso cuts the shape out, the eraser tab erases
 * and restores, the edge tab feathers, and save hands the cut on by where the screen came from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CutActivityTest {

    /**
     * Every test photo is this flat opaque colour, so a cut pixel can be compared with it exactly.
     */
    static final int PHOTO = Color.rgb(30, 90, 200);

    Context context;
    CutActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Background work runs at once on the calling thread, so loads and saves finish within the
        // call that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void idle() {
        // Several passes, so work posted while an earlier pass runs also gets done.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Bitmap photo(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        return bitmap;
    }

    /** The crop screen hands its result over in the private temp.png. */
    void writeTemp(Bitmap bitmap) throws Exception {
        try (FileOutputStream out = context.openFileOutput("temp.png", Context.MODE_PRIVATE)) {
            // PNG keeps every pixel, so PHOTO comes back unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    CutActivity open(Intent intent) {
        // The caller's extras stay; only the target class is set.
        intent.setClass(context, CutActivity.class);
        // setup takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(CutActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    CutActivity openAfterCrop(int from) throws Exception {
        writeTemp(photo(160, 120));
        return open(new Intent().putExtra("from", from));
    }

    /** The screen draws a view before the finger reaches it. */
    static void draw(View view) {
        // The canvas only has to give the view something to draw into.
        view.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
    }

    /** A touch at a point of the picture, placed on the screen through the picture's matrix. */
    static void touch(View view, int action, float x, float y) {
        float[] p = {x, y};
        // imageMatrix is static and shared, so a pan moves where every later touch lands.
        CutActivity.imageMatrix.mapPoints(p);
        MotionEvent event = MotionEvent.obtain(0, 0, action, p[0], p[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put down at the first point, moved through each point and lifted at the last. */
    static void stroke(View view, float... xy) {
        draw(view);
        // last indexes the final x: a single pair gives 0, so stroke(v, 80, 80) is a down, one
        // move and an up at (80, 80), a tap.
        int last = xy.length - 2;
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        // Each point, the first included, is sent as a move, so (60,120,120,120) moves to both
        // ends.
        for (int i = 0; i <= last; i += 2) touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        touch(view, MotionEvent.ACTION_UP, xy[last], xy[last + 1]);
        draw(view);
    }

    /** A closed triangle (40,40) (280,40) (40,200) on the 320x240 picture. */
    void lasso() {
        draw(activity.iv);
        CutView view = activity.iv;
        touch(view, MotionEvent.ACTION_DOWN, 40, 40);
        for (int x = 60; x <= 280; x += 20) touch(view, MotionEvent.ACTION_MOVE, x, 40);
        // Long side from (280,40) to (40,200): step i lands at x 280 - 20i, y 40 + 160i/12,
        // reaching (40,200) at i = 12.
        for (int i = 1; i <= 12; i++) touch(view, MotionEvent.ACTION_MOVE, 280 - 20 * i, 40 + 160 * i / 12f);
        // Back up the left side, stopping at y 60; the lift at (40,40) closes the loop.
        for (int y = 180; y >= 60; y -= 20) touch(view, MotionEvent.ACTION_MOVE, 40, y);
        touch(view, MotionEvent.ACTION_UP, 40, 40);
        // After the cut the eraser view takes the first slot, so it is drawn and ready for
        // touches.
        idle();
        draw(activity.eraser);
    }

    static int alpha(Bitmap bitmap, int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y));
    }

    EraserFragment panel() {
        return activity.pagerFragment;
    }

    /** The triangle cut to its bounds, about 240x160: opaque inside, transparent past the long side. */
    static void assertCut(String path) {
        // 240x160 is the triangle's box: 280 - 40 wide by 200 - 40 high.
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        // the lasso's points went through the screen's matrix and back
        assertEquals(240, saved.getWidth(), 1);
        assertEquals(160, saved.getHeight(), 1);
        // (20,20) sits near the right-angle corner, inside the cut.
        assertEquals(PHOTO, saved.getPixel(20, 20));
        // (230,150) lies past the long side: 230/240 + 150/160 is about 1.9, above 1.
        assertEquals(0, alpha(saved, 230, 150));
    }

    void save() {
        activity.save.performClick();
        idle();
    }

    @Test
    public void lassoCutsTheShapeOutAndShowsTheTabs() throws Exception {
        openAfterCrop(-5);
        // the photo fills the screen's width for drawing, the tabs wait for a cut
        assertEquals(320, activity.bitmap.getWidth());
        assertEquals(240, activity.bitmap.getHeight());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        // Before a cut, the lasso view is the first child of root.
        assertSame(activity.iv, activity.root.getChildAt(0));

        lasso();
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertSame(activity.eraser, activity.root.getChildAt(0));
        // cropBitmap keeps the picture's size with everything outside the lasso transparent:
        // (80,80) is inside since 40/240 + 40/160 < 1, (250,180) is outside since 210/240 +
        // 140/160 > 1, and (10,10) is outside the triangle's box.
        assertEquals(PHOTO, activity.cropBitmap.getPixel(80, 80));
        assertEquals(0, alpha(activity.cropBitmap, 250, 180));
        assertEquals(0, alpha(activity.cropBitmap, 10, 10));

        // a stray move after the finger is up draws nothing
        touch(activity.iv, MotionEvent.ACTION_MOVE, 100, 100);
    }

    @Test
    public void eraserSizeAndHardnessSetTheBrushAndAreKept() throws Exception {
        openAfterCrop(-5);
        lasso();
        SeekBar size = panel().sizeBar;
        size.setProgress(30);
        // Progress maps one to one onto the stroke width.
        assertEquals(30f, activity.eraser.getStrokeWidth(), 0f);
        // While the bar moves, a size preview sits above the eraser as child 1.
        assertSame(activity.copedImage, activity.root.getChildAt(1));
        assertEquals(40, activity.copedImage.getDrawable().getIntrinsicWidth());
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        // Letting go of the bar removes the preview.
        assertEquals(-1, activity.root.indexOfChild(activity.copedImage));

        SeekBar hardness = panel().hardnessBar;
        hardness.setProgress(80);
        // Hardness progress becomes the blur radius one to one.
        assertEquals(80f, activity.eraser.getBlurRadius(), 0f);
        shadowOf(hardness).getOnSeekBarChangeListener().onStopTrackingTouch(hardness);
        assertEquals(-1, activity.root.indexOfChild(activity.copedImage));

        android.content.SharedPreferences setting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Both values are kept in the setting preferences.
        assertEquals(30, setting.getInt("size", 0));
        assertEquals(80, setting.getInt("hardness", 0));
    }

    @Test
    public void eraserErasesUndoesRedoesAndRestores() throws Exception {
        openAfterCrop(-5);
        lasso();
        // Set to 100 before any stroke, the setting under which these erases reach alpha 0.
        panel().hardnessBar.setProgress(100);
        EraserView eraser = activity.eraser;
        // Nothing to undo before the first stroke.
        assertFalse(panel().undoButton.isEnabled());

        stroke(eraser, 80, 80);
        // (50,150) is inside the cut and away from the tap, so it stays opaque.
        assertEquals(0, alpha(activity.cropBitmap, 80, 80));
        assertEquals(PHOTO, activity.cropBitmap.getPixel(50, 150));
        assertTrue(panel().undoButton.isEnabled());

        panel().undoButton.performClick();
        // A draw pass after undo, as after redo, before cropBitmap is read.
        draw(eraser);
        assertEquals(PHOTO, activity.cropBitmap.getPixel(80, 80));
        assertTrue(panel().redoButton.isEnabled());

        panel().redoButton.performClick();
        draw(eraser);
        assertEquals(0, alpha(activity.cropBitmap, 80, 80));
        // a swipe erases the whole way between the points it is sampled at
        stroke(eraser, 60, 120, 120, 120);
        // x 90 lies halfway between the samples at 60 and 120.
        assertEquals(0, alpha(activity.cropBitmap, 90, 120));

        // restore brings the cut back under the brush, but nothing outside the cut
        panel().redrawButton.performClick();
        // Restore is a toggle, shown as selected.
        assertTrue(panel().redrawButton.isSelected());
        stroke(eraser, 80, 80);
        stroke(eraser, 250, 180);
        assertEquals(PHOTO, activity.cropBitmap.getPixel(80, 80));
        // (250,180) lies outside the triangle, so restore leaves it transparent.
        assertEquals(0, alpha(activity.cropBitmap, 250, 180));
    }

    @Test
    public void zoomMovesThePictureAndTheEraserFollows() throws Exception {
        openAfterCrop(-5);
        lasso();
        panel().hardnessBar.setProgress(100);
        // Zoom swaps the lasso view back in and leaves undo disabled.
        panel().zoomButton.performClick();
        assertFalse(panel().undoButton.isEnabled());
        CutView view = (CutView) activity.root.getChildAt(0);
        assertSame(activity.iv, view);

        float[] before = new float[9];
        CutActivity.imageMatrix.getValues(before);
        // These events are in screen coordinates and not mapped through the matrix, so the drag is
        // exactly 30 across and 20 down.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 120, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(move);
        float[] after = new float[9];
        CutActivity.imageMatrix.getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.01f);

        panel().eraserButton.performClick();
        assertSame(activity.eraser, activity.root.getChildAt(0));
        // touch maps through the moved matrix, so the stroke still hits picture point (80,80).
        stroke(activity.eraser, 80, 80);
        assertEquals(0, alpha(activity.cropBitmap, 80, 80));
    }

    @Test
    public void edgeTabFeathersTheCutEdge() throws Exception {
        openAfterCrop(-5);
        lasso();
        // (100,44) is four pixels inside the top edge at y 40 and opaque before feathering.
        assertEquals(PHOTO, activity.cropBitmap.getPixel(100, 44));
        activity.tabLayout.getTabAt(1).select();
        idle();
        // The edge tab switches the lasso view into blur mode.
        assertTrue(activity.iv.blurMode);

        activity.fragmentController.seekBar.setProgress(20);
        int edge = alpha(activity.cropBitmap, 100, 44);
        // Feathering at 20 leaves the edge pixel partly transparent.
        assertTrue(edge > 0 && edge < 255);
        // (120,93) is well inside the cut (80/240 + 53/160 is about 0.66), out of the feather's
        // reach.
        assertEquals(PHOTO, activity.cropBitmap.getPixel(120, 93));

        // the eraser tab comes back on the feathered cut
        activity.tabLayout.getTabAt(0).select();
        idle();
        assertSame(activity.eraser, activity.root.getChildAt(0));
    }

    @Test
    public void saveFromHomeWritesAPngAndOpensSaveAndShare() throws Exception {
        openAfterCrop(-5);
        lasso();
        save();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("KEY_CHOOSE");
        // Saved in a PhotoInPhoto folder on external storage, with a PNG name.
        assertTrue(path.startsWith(new File(Environment.getExternalStorageDirectory(), "PhotoInPhoto").getPath()));
        assertTrue(path.endsWith(".png"));
        assertCut(path);
        // The cut screen closes once it has handed the cut on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveThatCannotWriteShowsAnErrorAndStaysOnTheCut() throws Exception {
        // a plain file where the picture folder should be: nothing can be written into it
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoInPhoto");
        // createNewFile returns true only when nothing was there, so the folder name is now taken
        // by a file.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        openAfterCrop(-5);
        lasso();
        save();
        // No screen is started, and the cut stays open for another try.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(context.getString(R.string.save_image_error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAfterATapLikeStrokeKeepsTheWholePicture() throws Exception {
        openAfterCrop(-5);
        // A single-point stroke encloses nothing.
        stroke(activity.iv, 100, 100);
        save();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("KEY_CHOOSE"));
        // The saved picture is the whole 320x240 scaled photo.
        assertEquals(activity.bitmap.getWidth(), saved.getWidth());
        assertEquals(activity.bitmap.getHeight(), saved.getHeight());
    }

    @Test
    public void saveForAFrameOpensTheFrameEditorWithTheCut() throws Exception {
        openAfterCrop(-3);
        lasso();
        save();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), next.getComponent().getClassName());
        // The cut goes to the private temp.png, and the frame editor is told where to find it.
        assertEquals(context.getFileStreamPath("temp.png").getPath(), next.getStringExtra("selectedImagePath"));
        // The caller's from value is passed on as fromFrame.
        assertEquals(-3, next.getIntExtra("fromFrame", 0));
        assertCut(next.getStringExtra("selectedImagePath"));
    }

    @Test
    public void saveForABackgroundPicksOneThenOpensTheFrameEditor() throws Exception {
        openAfterCrop(-4);
        lasso();
        save();
        // Still open, waiting for the chosen background.
        assertFalse(activity.isFinishing());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A chooser wraps the GET_CONTENT request, sent with request code 999.
        assertEquals(999, pick.requestCode);
        Intent get = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());

        File background = new File(context.getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(background)) {
            photo(50, 50).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked picture comes back as a file Uri, whose path is handed on as background.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(background)));
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(background.getPath(), next.getStringExtra("background"));
        assertCut(next.getStringExtra("selectedImagePath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheFrameEditorCutsThePhotoAtPathAndReturns() throws Exception {
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo(160, 120).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // -2 reads the photo from the path extra instead of temp.png.
        open(new Intent().putExtra("from", -2).putExtra("path", file.getPath()));
        // The 160x120 file is scaled like temp.png, to a height of 240.
        assertEquals(240, activity.bitmap.getHeight());
        lasso();
        save();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The cut comes back through temp.png, with RESULT_OK set.
        assertCut(context.getFileStreamPath("temp.png").getPath());
    }

    @Test
    public void fromTheMotionToolErasesTheCropAndReturnsItsBitmap() throws Exception {
        writeTemp(photo(100, 80));
        ArrayList<Point> points = new ArrayList<>();
        points.add(new Point(110, 120));
        points.add(new Point(170, 120));
        points.add(new Point(170, 170));
        points.add(new Point(110, 170));
        // 999 arrives with the lasso's points and bounds instead of a lasso drawn on this screen.
        open(new Intent().putExtra("from", 999).putParcelableArrayListExtra("points", points)
                .putExtra("boundLeft", 100).putExtra("boundTop", 100));
        // the crop is already cut: the eraser and the tabs are there at once
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertSame(activity.eraser, activity.root.getChildAt(0));
        // This route keeps the 100-pixel width instead of scaling to 320.
        assertEquals(100, activity.bitmap.getWidth());

        activity.tabLayout.getTabAt(1).select();
        idle();
        // Going to the edge tab and back still ends on the eraser.
        activity.tabLayout.getTabAt(0).select();
        idle();
        assertSame(activity.eraser, activity.root.getChildAt(0));

        save();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("bitmap");
        assertEquals(context.getFileStreamPath("temp.png").getPath(), path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // 60x50 matches the points' box: 170 - 110 wide by 170 - 120 high.
        assertEquals(60, saved.getWidth());
        assertEquals(50, saved.getHeight());
    }

    @Test
    public void backReturnsToTheLassoThenCloses() throws Exception {
        openAfterCrop(-5);
        lasso();
        activity.tabLayout.getTabAt(1).select();
        idle();
        // Back from a cut tab drops the cut and returns to the lasso instead of closing.
        activity.findViewById(R.id.btnBack).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        assertTrue(activity.root.getChildAt(0) instanceof CutView);
        assertSame(activity.iv, activity.root.getChildAt(0));

        // a new cut opens on the eraser tab, and the edge tab opens from there
        lasso();
        // The new cut selects the eraser tab again, not the edge tab that was left last.
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
        activity.tabLayout.getTabAt(1).select();
        idle();
        assertTrue(activity.iv.blurMode);
        activity.findViewById(R.id.btnBack).performClick();
        idle();
        // With no cut left, back closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTurnedPhoneStartsAgainFromThePhoto() throws Exception {
        writeTemp(photo(160, 120));
        ActivityController<CutActivity> controller = Robolectric.buildActivity(CutActivity.class,
                new Intent(context, CutActivity.class).putExtra("from", -5)).setup();
        activity = controller.get();
        idle();
        lasso();
        // recreate builds a new activity instance; the cut is not kept, and the screen reopens on
        // the lasso.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        assertSame(activity.iv, activity.root.getChildAt(0));
    }
}
