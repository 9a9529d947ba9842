/*
 * Drives VelneViaActivity as a user would, on a synthetic photo saved as a PNG. open() starts the
 * editor with the photo's path directly, or goes through the home screen's hair button and picker
 * and reuses the intent it starts. Loading, tool switching and saving finish asynchronously, so
 * waitFor repeatedly runs the main looper until a condition holds. The touch helpers map photo
 * coordinates through the image matrix, openTool and slideBarRight work the tool list and seek
 * bar, and applyStep waits until main_1.png is completely written. darkCount and darkMeanX read
 * the red channel of one row to measure how the black bar moved, widened or narrowed. Later tests
 * cover undo and redo, premium gating, the before view, recreation and back handling.
 */
package com.evrabex.photo.main.velnevia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.evrabex.photo.AppController;
import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.MainActivityTest;
import com.evrabex.photo.main.activity.SaveAndShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.editor.overlay.FragmentHelper;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The body editor driven as a user drives it, on a 200x300 grey photo with a black upright bar
 * (x 70..129, the "body") and a white band on its left edge (y 100..199).
 */
@RunWith(RobolectricTestRunner.class)
public class VelneViaActivityTest {

    /**
     * Background colour of the photo. The PNG round trip is lossless, so exact pixel comparisons
     * against it hold.
     */
    private static final int GREY = 0xFF808080;

    /**
     * Kept so that tests can recreate the same activity, or save its state and destroy it.
     */
    private ActivityController<VelneViaActivity> controller;

    private VelneViaActivity open(boolean hairColor) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // drawRect excludes its right edge, so the bar covers x 70..129: 60 pixels, which is the
        // 60 dark pixels each untouched row counts.
        canvas.drawRect(70, 0, 130, 300, paint);
        paint.setColor(Color.WHITE);
        // The band covers x 0..19 and y 100..199, which is 100 rows; the height test expects more
        // than 115 white rows at x = 10 after stretching.
        canvas.drawRect(0, 100, 20, 200, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VelneViaActivity.class)
                .putExtra("path", file.getPath());
        if (hairColor) {
            // the home screen's hair colour button picks the photo and opens the editor on it
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainActivityTest.press(home, R.string.home_hair);
            MainActivityTest.pick(home, file);
            // The picker may start the editor only after asynchronous work. The test therefore
            // waits until the home screen has recorded an intent started for a result, then uses
            // it so the editor gets the home screen's extras.
            waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
            intent = shadowOf(home).getNextStartedActivityForResult().intent;
        }
        controller = Robolectric.buildActivity(VelneViaActivity.class, intent).setup();
        final VelneViaActivity activity = controller.get();
        // The editor is ready once its image view exists and input is no longer locked.
        waitFor(() -> activity.imageView != null && !activity.inputLocked);
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper by 20 ms of fake time, then sleeps 10 ms of real
        // time so worker threads can progress. After 500 rounds, about 10 s of fake time, the test
        // fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0. The event is recycled back into
        // MotionEvent's pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put down at (x0, y0), moved in ten steps to (x1, y1) and lifted. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            // Step i lands i/10 of the way along the drag. For example, from x 100 to 140 each
            // step adds 4: 104, 108, and so on up to 140, then UP at 140.
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Drags a picture point (in the photo's pixels) over the image view. */
    private static void dragOnPicture(VelneViaActivity activity, float x0, float y0, float x1, float y1) {
        float[] points = {x0, y0, x1, y1};
        Matrix matrix = activity.imageView.getImageMatrix();
        // mapPoints rewrites the array in place, turning photo pixels into view coordinates,
        // because the view scales and offsets the photo.
        matrix.mapPoints(points);
        drag(activity.imageView, points[0], points[1], points[2], points[3]);
    }

    private static void openTool(VelneViaActivity activity, int position) throws InterruptedException {
        // findViewByPosition returns null for an item that has no view yet, so the list is
        // scrolled and the test waits until the item has been laid out.
        activity.menuRecycler.scrollToPosition(position);
        waitFor(() -> activity.menuRecycler.getLayoutManager().findViewByPosition(position) != null);
        activity.menuRecycler.getLayoutManager().findViewByPosition(position).performClick();
        // A tool is open once input is unlocked and its panel has been laid out: the seek bar for
        // the slider tools, or the colour panel for the painting tool.
        waitFor(() -> !activity.inputLocked && (activity.findViewById(R.id.toolSeekBar).getWidth() > 0
                || activity.findViewById(R.id.colorPanel).getWidth() > 0));
    }

    /** Slides the tool's bar from the middle to its right end. */
    private static void slideBarRight(VelneViaActivity activity) {
        View bar = activity.findViewById(R.id.toolSeekBar);
        // Moves along the bar's vertical middle, from half its width to its full width.
        drag(bar, bar.getWidth() / 2.0F, bar.getHeight() / 2.0F, bar.getWidth(), bar.getHeight() / 2.0F);
    }

    /** Applies the tool and waits until the step is saved as main_1.png, to its PNG end chunk. */
    private static void applyStep(VelneViaActivity activity, int applyId) throws InterruptedException {
        activity.findViewById(applyId).performClick();
        // The first apply makes step 1, so its file is main_1.png.
        assertEquals(1, activity.currentId);
        File saved = new File(activity.getFilesDir(), "main_1.png");
        waitFor(() -> {
            try {
                byte[] bytes = java.nio.file.Files.readAllBytes(saved.toPath());
                // A PNG ends with the IEND chunk: a 4-byte length, the ASCII "IEND", then a 4-byte
                // CRC. The 4 bytes starting 8 from the end spell IEND only once the file is
                // complete, and the length check keeps that offset in range.
                return bytes.length > 12 && new String(bytes, bytes.length - 8, 4, "US-ASCII").equals("IEND");
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    private static int darkCount(Bitmap bitmap, int y) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Only red below 64 counts as dark. Grey has red 128 and white has 255, so an
            // untouched row counts just the bar's 60 pixels.
            if (Color.red(bitmap.getPixel(x, y)) < 64) {
                count++;
            }
        }
        return count;
    }

    private static float darkMeanX(Bitmap bitmap, int y) {
        float sum = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (Color.red(bitmap.getPixel(x, y)) < 64) {
                sum += x;
            }
        }
        // An untouched row gives (70 + 129) / 2 = 99.5. A row with no dark pixels divides 0 by 0
        // and returns NaN.
        return sum / darkCount(bitmap, y);
    }

    private static Bitmap shown(VelneViaActivity activity) {
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void opensThePhotoWithSixTools() throws Exception {
        VelneViaActivity activity = open(false);
        assertEquals(200, activity.currentBitmap.getWidth());
        assertEquals(Color.BLACK, activity.currentBitmap.getPixel(100, 150));
        assertEquals(GREY, activity.currentBitmap.getPixel(40, 150));
        assertSame(activity.currentBitmap, shown(activity));
        assertEquals(6, activity.toolAdapter.getItemCount());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // Opening the photo also writes original.png into the app's files folder.
        assertTrue(new File(activity.getFilesDir(), "original.png").length() > 0);
    }

    @Test
    public void refinePushesThePictureAlongTheFinger() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 0);
        // Pushes from the bar's centre 40 pixels to the right. Row 150 must shift right (mean
        // above 105), while row 10 stays at 99.5 within 0.5.
        dragOnPicture(activity, 100, 150, 140, 150);
        applyStep(activity, R.id.toolApply);
        assertTrue(darkMeanX(activity.currentBitmap, 150) > 105);
        assertEquals(99.5F, darkMeanX(activity.currentBitmap, 10), 0.5F);
    }

    @Test
    public void enhanceSwellsTheMiddleOfTheBox() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 1);
        slideBarRight(activity);
        applyStep(activity, R.id.toolApply);
        // Enhance widens row 150 beyond its 60 dark pixels, while row 5 keeps all 60.
        assertTrue(darkCount(activity.currentBitmap, 150) > 70);
        assertEquals(60, darkCount(activity.currentBitmap, 5));
    }

    @Test
    public void heightStretchesTheBand() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 2);
        slideBarRight(activity);
        applyStep(activity, R.id.toolApply);
        int whiteRows = 0;
        for (int y = 0; y < 300; y++) {
            if (activity.currentBitmap.getPixel(10, y) == Color.WHITE) {
                whiteRows++;
            }
        }
        assertTrue(whiteRows > 115);
    }

    @Test
    public void waistNarrowsTheBody() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 3);
        slideBarRight(activity);
        applyStep(activity, R.id.toolApply);
        // Waist leaves fewer than 55 dark pixels at row 150, and row 5 is unchanged.
        assertTrue(darkCount(activity.currentBitmap, 150) < 55);
        assertEquals(60, darkCount(activity.currentBitmap, 5));
    }

    @Test
    public void hipsWidenTheBody() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 4);
        slideBarRight(activity);
        applyStep(activity, R.id.toolApply);
        // Hips leave more than 65 dark pixels at row 150, and row 5 is unchanged.
        assertTrue(darkCount(activity.currentBitmap, 150) > 65);
        assertEquals(60, darkCount(activity.currentBitmap, 5));
    }

    @Test
    public void skinColourTintsThePaintedPart() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 5);
        // Paints a stroke across x 20..50 at y 250. The second skin colour is chosen and applied,
        // so (35, 250) turns reddish while (35, 50) stays grey.
        dragOnPicture(activity, 20, 250, 50, 250);
        activity.findViewById(R.id.colorShowPanel).performClick();
        waitFor(() -> activity.findViewById(R.id.skinColorList).getWidth() > 0);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) activity.findViewById(R.id.skinColorList);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.colorPlace).performClick();
        waitFor(() -> !activity.inputLocked);
        applyStep(activity, R.id.colorApply);
        int tinted = activity.currentBitmap.getPixel(35, 250);
        assertTrue(Color.red(tinted) > Color.blue(tinted) + 30);
        assertEquals(GREY, activity.currentBitmap.getPixel(35, 50));
    }

    @Test
    public void hairColourColoursThePaintedPart() throws Exception {
        VelneViaActivity activity = open(true);
        // Opened through the hair button, the colour panel is already visible, so no tool needs to
        // be picked before painting.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.colorPanel).getVisibility());
        dragOnPicture(activity, 20, 250, 50, 250);
        applyStep(activity, R.id.colorApply);
        assertNotEquals(GREY, activity.currentBitmap.getPixel(35, 250));
        assertEquals(GREY, activity.currentBitmap.getPixel(35, 50));
    }

    @Test
    public void hairColourUndoWhilePaintingLeavesTheToolOnTheShownStep() throws Exception {
        VelneViaActivity activity = open(true);
        dragOnPicture(activity, 20, 250, 50, 250);
        applyStep(activity, R.id.colorApply);
        waitFor(() -> !activity.inputLocked);
        // Step 2 paints y 50, is undone back to step 1, and a new stroke at y 150 is applied. The
        // shared file must show y 250 and y 150 coloured and y 50 still grey.
        dragOnPicture(activity, 20, 50, 50, 50);
        activity.findViewById(R.id.colorApply).performClick();
        waitFor(() -> !activity.inputLocked);
        activity.undoButton.performClick();
        waitFor(() -> activity.currentId == 1 && !activity.inputLocked);
        dragOnPicture(activity, 20, 150, 50, 150);
        activity.findViewById(R.id.colorApply).performClick();
        waitFor(() -> !activity.inputLocked);
        activity.shareButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), started.getComponent().getClassName());
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(started.getStringExtra("KEY_CHOOSE"));
        assertNotEquals(GREY, saved.getPixel(35, 250));
        assertEquals(GREY, saved.getPixel(35, 50));
        assertNotEquals(GREY, saved.getPixel(35, 150));
    }

    @Test
    public void undoAndRedoWalkTheSteps() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 4);
        slideBarRight(activity);
        applyStep(activity, R.id.toolApply);
        // Back closes the tool panel first. Undo then shows the original, with 60 dark pixels, at
        // once; redo completes later, so the test waits for step 1 to return.
        activity.onBackPressed();
        activity.undoButton.performClick();
        assertEquals(60, darkCount(activity.currentBitmap, 150));
        activity.redoButton.performClick();
        waitFor(() -> activity.currentId == 1);
        assertTrue(darkCount(activity.currentBitmap, 150) > 65);
    }

    @Test
    public void saveIsForPremiumOnly() throws Exception {
        VelneViaActivity activity = open(false);
        activity.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a subscription, share shows the buy-premium dialog and starts nothing.
        assertNotNull(FragmentHelper.findBuyPremiumDialog(activity));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        AppController app = (AppController) activity.getApplication();
        // Records a purchase of "sticker_premium" as a subscription and rechecks it. Back then
        // closes the dialog, and share starts SaveAndShareActivity with a non-empty saved file.
        app.billing.addPurchase(new e.a.a.a.n(app.getPackageName(), "sticker_premium", "subs"));
        app.checkSubscription();
        activity.onBackPressed();
        activity.shareButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(new File(started.getStringExtra("KEY_CHOOSE")).length() > 0);
    }

    @Test
    public void holdingBeforeShowsTheOriginal() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 4);
        slideBarRight(activity);
        applyStep(activity, R.id.toolApply);
        activity.onBackPressed();
        // Holding the before frame shows the original bitmap with the untouched 60-pixel row, and
        // lifting restores the current one.
        touch(activity.beforeFrame, MotionEvent.ACTION_DOWN, 5, 5);
        assertSame(activity.originalBitmap, shown(activity));
        assertEquals(60, darkCount(shown(activity), 150));
        touch(activity.beforeFrame, MotionEvent.ACTION_UP, 5, 5);
        assertSame(activity.currentBitmap, shown(activity));
    }

    @Test
    public void aRecreationRestoresTheStepAndDropsToolFiles() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 4);
        slideBarRight(activity);
        applyStep(activity, R.id.toolApply);
        // A stray tool file is planted. After recreation the step is back at 1 with the widened
        // row, and the file is gone.
        assertTrue(new File(activity.getFilesDir(), "tool_1.png").createNewFile());
        controller.recreate();
        final VelneViaActivity restored = controller.get();
        waitFor(() -> restored.imageView != null && !restored.inputLocked);
        assertEquals(1, restored.currentId);
        assertTrue(darkCount(restored.currentBitmap, 150) > 65);
        assertTrue(!new File(restored.getFilesDir(), "tool_1.png").exists());
    }

    @Test
    public void aRestoreAfterTheWorkingFilesAreGoneClosesTheScreen() throws Exception {
        VelneViaActivity activity = open(false);
        Bundle state = new Bundle();
        // A full destroy, not a recreation, deletes original.png. Restoring from the saved state
        // without that file makes the screen finish.
        controller.saveInstanceState(state).pause().stop().destroy();
        assertFalse(new File(activity.getFilesDir(), "original.png").exists());
        VelneViaActivity restored = Robolectric.buildActivity(VelneViaActivity.class, activity.getIntent())
                .setup(state).get();
        waitFor(restored::isFinishing);
    }

    @Test
    public void backClosesThePanelThenTheScreen() throws Exception {
        VelneViaActivity activity = open(false);
        openTool(activity, 3);
        // An open tool hides the top bar. The first back closes the panel and shows the bar again;
        // the second back finishes the screen.
        assertEquals(View.GONE, activity.topBar.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.toolPanelView).getVisibility());
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
