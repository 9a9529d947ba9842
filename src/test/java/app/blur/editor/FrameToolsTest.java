/*
 * Drives each tool of the frame editor through a ToolHost built on a generated photo, either a
 * flat PHOTO fill or two coloured halves, so pixels on each side of a known edge can be checked
 * once the tool is applied. Several tests first open a tool and leave it through its back button,
 * then open it again, work its controls or views with taps and strokes mapped into view space,
 * press save or apply and read the host activity's editedBitmap. The filter screen, the light
 * overlay and the sticker picker are reached by clicking their buttons, and waitFor is used where
 * a result only shows up later.
 */
package app.blur.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.evrabex.photo.main.cut.CutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.brush.view.BrushView;
import app.brush.view.MaskPaintView;
import app.drarotra.FreeCropView;
import app.drawable.DrawableRes;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * Each tool of the frame editor opened on a photo, cancelled, then used once and applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameToolsTest {
    /**
     * Flat fill of the plain test photos; comparing a result pixel against it shows whether a tool
     * left that spot untouched.
     */
    static final int PHOTO = 0xFF3366CC;

    @Test
    public void glitchShiftsTheRedAndBlueLayersApart() throws Exception {
        // White left half and black right half, meeting at x 100 of the 200-pixel width.
        ToolHost host = new ToolHost(ToolHost.halves(200, 100, Color.WHITE, Color.BLACK));
        // A round trip through the back button comes first, so the real use starts from a tool
        // that has already been shown and dismissed.
        host.openAndCancel(R.id.button_pip_glitch, R.id.btnBack_glitch);

        GlitchFragment glitch = (GlitchFragment) host.open(R.id.button_pip_glitch);
        // Picks the first entry of the filter list, then sets the strength to 10.
        glitch.filterList.findViewHolderForAdapterPosition(0).itemView.performClick();
        glitch.intensitySeekBar.setProgress(10);
        host.click(R.id.btnSave_glitch);
        Bitmap result = host.activity.editedBitmap;
        // left of the edge the red comes from the black side, right of it the blue from the white
        assertEquals(0xFF00FFFF, result.getPixel(95, 50));
        assertEquals(0xFF0000FF, result.getPixel(105, 50));
        // x 50 lies far from the edge at 100, so both shifted layers still see white there.
        assertEquals(Color.WHITE, result.getPixel(50, 50));
        // Saving also closes the tool.
        assertNull(host.tool());
    }

    @Test
    public void theFilterScreenBlendsAnOverlayOnApply() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        host.click(R.id.button_pip_filter);
        FilterFragment filter = host.activity.filterFragment;
        // the light tab shows its first overlay when it first opens
        host.click(R.id.button_light);
        host.waitFor(() -> filter.sourceBitmap != null);
        host.click(R.id.button_apply_filter);
        host.click(R.id.button_apply_filter);
        // Applying hides the filter screen rather than removing it.
        assertTrue(filter.isHidden());
        Bitmap light = BitmapFactory.decodeResource(host.activity.getResources(), DrawableRes.overlay_01);
        // stretched over the photo, its middle on the photo's middle
        int overlay = light.getPixel(light.getWidth() / 2, light.getHeight() / 2);
        int screen = 0xFF000000;
        // Screen blend per channel, blue at shift 0, green at 8, red at 16, alpha forced opaque: a
        // + b - a*b/255, so a = 100 and b = 100 give 200 - 39 = 161, and a channel at 255 stays
        // 255.
        for (int shift = 0; shift < 24; shift += 8) {
            int a = (PHOTO >> shift) & 0xFF, b = (overlay >> shift) & 0xFF;
            screen |= (a + b - a * b / 255) << shift;
        }
        Bitmap blended = host.activity.editedBitmap;
        // near with 2 allows small rounding differences between this integer formula and the
        // tool's blend.
        assertTrue(ToolHost.near(screen, blended.getPixel(100, 50), 2));

        host.click(R.id.button_pip_filter);
        host.click(R.id.button_lib_cancel);
        assertTrue(filter.isHidden());
        // Cancel keeps the very same bitmap object, so the earlier apply is neither undone nor
        // replaced.
        assertSame(blended, host.activity.editedBitmap);
    }

    @Test
    public void cancelInTheFilterScreenTakesTheTabsChangeBack() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        host.click(R.id.button_pip_filter);
        FilterFragment filter = host.activity.filterFragment;
        host.click(R.id.button_light);
        // Waits until the tab has tinted the preview, so cancel has a change to take back.
        host.waitFor(() -> filter.sourceBitmap != null && filter.sourceBitmap.getPixel(100, 50) != PHOTO);
        host.click(R.id.button_lib_cancel);
        // Cancel puts the preview back to the untouched photo.
        host.waitFor(() -> filter.sourceBitmap.getPixel(100, 50) == PHOTO);
    }

    @Test
    public void theLightToolBlendsItsFirstOverlayUntilReset() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        host.open(R.id.button_pip_overlay);
        // its tabs reach it through the host's myClickHandler
        host.click(R.id.button_light);
        // The light tab writes into editedBitmap itself, with no save press.
        host.waitFor(() -> host.activity.editedBitmap.getPixel(100, 50) != PHOTO);
        host.click(R.id.button_filter_reset);
        host.waitFor(() -> host.activity.editedBitmap.getPixel(100, 50) == PHOTO);
        // Back leaves the tool; idle lets the closing finish before tool() is read.
        host.activity.onBackPressed();
        host.idle();
        assertNull(host.tool());
    }

    @Test
    public void theBlurBrushBlursThePaintedArea() throws Exception {
        ToolHost host = new ToolHost(ToolHost.halves(200, 100, Color.RED, Color.BLUE));
        host.openAndCancel(R.id.button_pip_blur, R.id.btnBack);

        BlurFragment blur = (BlurFragment) host.open(R.id.button_pip_blur);
        MaskPaintView view = blur.blurView;
        // Picture-space middle of the red-blue edge; the stroke runs from 20 pixels above it to 20
        // below.
        int middle = view.originalBitmap.getWidth() / 2, y = view.originalBitmap.getHeight() / 2;
        // The last point is repeated so the finger lifts where the move ended; these are picture
        // coordinates until mapPoints turns them into view coordinates.
        float[] line = {middle, y - 20, middle, y, middle, y + 20, middle, y + 20};
        view.matrix.mapPoints(line);
        host.stroke(view, line);
        host.click(R.id.btnSave);
        Bitmap result = host.activity.editedBitmap;
        int edge = result.getPixel(middle - 2, y);
        // Beside the stroke the red has dropped and some blue has crept in.
        assertTrue(Color.red(edge) < 250 && Color.blue(edge) > 5);
        // y 2 is above the stroke's top end at y - 20, and middle / 4 is far to the left, so both
        // keep pure red.
        assertEquals(Color.RED, result.getPixel(middle - 2, 2));
        assertEquals(Color.RED, result.getPixel(middle / 4, y));
    }

    @Test
    public void aBrushTapStampsTheFirstBrushOnThePhoto() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        host.openAndCancel(R.id.button_pip_brush, R.id.btnBack_brush);

        BrushFragment brush = (BrushFragment) host.open(R.id.button_pip_brush);
        BrushView view = brush.getBrushView();
        // A draw pass before the touch and another after it, as the screen would run them.
        ToolHost.draw(view);
        float[] at = {50, 40};
        brush.matrix.mapPoints(at);
        // Same point for down and up: a tap.
        host.stroke(view, at[0], at[1], at[0], at[1]);
        ToolHost.draw(view);
        host.click(R.id.btnSave_brush);
        // painted at the brush's size, the picture comes back at the photo's
        Bitmap painted = host.activity.editedBitmap;
        assertEquals(200, painted.getWidth());
        // Maps the tap from the brush bitmap's size back to the 200x100 photo: with a
        // 100-pixel-wide source, x would be 50 * 200 / 100 = 100.
        int x = 50 * 200 / view.getSourceBitmap().getWidth(), y = 40 * 100 / view.getSourceBitmap().getHeight();
        // assets brushes/dots/dot_1.png
        assertEquals(0xFFE91E63, painted.getPixel(x, y));
        // Far from the stamp the photo is unchanged.
        assertEquals(PHOTO, painted.getPixel(150, 80));
    }

    @Test
    public void aLassoedPartTrailsToTheTouchAndTheCutScreenCanReplaceIt() throws Exception {
        ToolHost host = new ToolHost(ToolHost.halves(200, 100, Color.RED, Color.BLUE));
        host.openAndCancel(R.id.button_pip_motion, R.id.button_cancel_action);

        EraserFragment2 motion = (EraserFragment2) host.open(R.id.button_pip_motion);
        FreeCropView lasso = motion.drawView;
        // three sides of a square in the red half; lifting the finger closes it
        host.stroke(lasso, 100, 60, 110, 60, 120, 60, 130, 60, 140, 60, 140, 70, 140, 80, 140, 90, 140, 100,
                130, 100, 120, 100, 110, 100, 100, 100, 100, 90, 100, 80, 100, 72);
        // The closed path is ready to be cut.
        assertTrue(lasso.isReadyOnGo());
        // A tap outside the loop, the touch the test name says the part trails to.
        host.stroke(lasso, 220, 80, 220, 80);

        host.click(R.id.btnEraser);
        // The cut screen is started for a result and told through from 999 that the motion tool
        // called it.
        ShadowActivity.IntentForResult cut = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(CutActivity.class.getName(), cut.intent.getComponent().getClassName());
        assertEquals(999, cut.intent.getIntExtra("from", 0));
        // the cut screen leaves its result where it found the part
        try (FileOutputStream out = host.activity.openFileOutput("temp.png", Context.MODE_PRIVATE)) {
            ToolHost.plain(41, 41, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host.activity).receiveResult(cut.intent, Activity.RESULT_OK, new Intent());
        host.idle();
        // The green file replaces the lassoed part.
        assertEquals(Color.GREEN, lasso.getCroppedBitmap().getPixel(20, 20));

        host.click(R.id.button_apply_action);
        Bitmap result = host.activity.editedBitmap;
        // Green shows at x 170 while x 20 keeps the red and x 300 the blue, so only the moved part
        // changed.
        assertTrue(Color.green(result.getPixel(170, 80)) > 100);
        assertEquals(Color.BLUE, result.getPixel(300, 80));
        assertEquals(Color.RED, result.getPixel(20, 80));
        assertNull(host.tool());
    }

    @Test
    public void thePhotoIsSetInThePipFrame() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        host.openAndCancel(R.id.button_pip, R.id.btnBack_pip);

        PipFragment pip = (PipFragment) host.open(R.id.button_pip);
        // Drawn once so the frame view has laid out the photo before save.
        ToolHost.draw(pip.pipView);
        host.click(R.id.btnSave_pip);
        Bitmap result = host.activity.editedBitmap;
        // assets pip/container/pip_1.png: a 160 px ring round the hole that pip/mark/pip_1.png fills
        assertEquals(160, result.getWidth());
        assertEquals(0xFFFFC107, result.getPixel(16, 80));
        assertEquals(PHOTO, result.getPixel(80, 80));
        // round it the photo blurred
        assertEquals(PHOTO, result.getPixel(2, 2));
    }

    @Test
    public void thePipMaskScanStillSavesItsBoxAfterThePipToolIsLeft() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        SharedPreferences coordinates = host.activity.getSharedPreferences("coordinate", Context.MODE_PRIVATE);
        // Cleared so any stored box can only come from this run's scan.
        coordinates.edit().clear().commit();
        // the scan waits until the user has already gone back
        List<Runnable> queued = new ArrayList<>();
        // Background tasks are queued instead of run, holding the scan back until after the user
        // leaves.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        host.open(R.id.button_pip);
        host.click(R.id.btnBack_pip);
        assertNull(host.tool());
        // The scan was started but had not run when the tool closed.
        assertFalse(queued.isEmpty());
        queued.forEach(Runnable::run);
        // Running the queue and then idling delivers the scan's result on the main thread.
        host.idle();
        // assets pip/mark/pip_1.png: the box of its white pixels, as [xMin, yMin, xMax, yMax]
        assertEquals("[0.0,0.0,159.0,159.0]", coordinates.getString("coor0", ""));
    }

    @Test
    public void theFolderStripTurnsTheStickerPages() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        host.click(R.id.button_pip_sticker);
        StickerFrameFragment stickers = (StickerFrameFragment) host.activity.stickerFragmentHolder.stickerFragment;
        // assets stickers/heart and stickers/star
        assertEquals(2, stickers.pagerAdapter.getCount());
        // A tap on the second folder turns the pager to that page and marks the folder as
        // selected.
        stickers.stickerRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.idle();
        assertEquals(1, stickers.pager.getCurrentItem());
        assertEquals(1, stickers.frameAdapter.selectedPosition);
    }
}
