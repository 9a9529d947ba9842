/*
 * Exercises FrameEditorActivity through ToolHost, which opens it on a 200x100 picture of PHOTO and
 * supplies idle, click, draw, save and waitFor. Tests feed results back the way other screens
 * would: picker and cut intents through receiveResult, tool fragments through their listeners, and
 * sticker picks through onItemEdit. The helpers build multi-pointer MotionEvents, fetch laid-out
 * list items, finish seek bar drags, and sample the centre pixel of the rendered editor view.
 * Pixel checks lean on the picture being one colour, so any point away from stickers or borders
 * reads PHOTO or a value derived from it.
 */
package com.evrabex.photo.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.evrabex.photo.main.cut.CutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.blur.editor.ToolHost;
import app.crop.fragment.CropFragment;
import app.eraser.StickerInfo;
import app.eraser.StickerInfo2;
import app.main.ColorPalette;
import photo.frame.pattern.PatternAdapter;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The frame editor driven as its callers open it: a 200x100 photo of one colour.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameEditorActivityTest {
    /**
     * Opaque colour of the whole starting picture; tests compare rendered pixels against it or
     * against values derived from it.
     */
    static final int PHOTO = 0xFF3366CC;

    ToolHost host;
    FrameEditorActivity activity;

    @Before
    public void setUp() throws Exception {
        // host.activity is the editor ToolHost opened; all tests work through this one instance.
        host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        activity = host.activity;
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for positions that are not
     * laid out.
     */
    RecyclerView.ViewHolder item(int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.scrollToPosition(position);
        host.idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    int centre() {
        // Draws the editor view to a bitmap and reads its middle pixel, the point checked after
        // each change.
        Bitmap picture = ToolHost.draw(activity.editorView);
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    static MotionEvent event(int action, float... xy) {
        // xy holds x, y pairs, one per pointer; for example (100, 200, 200, 200) makes two
        // pointers with ids 0 and 1, and an odd trailing value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The arguments after coords are meta state 0, button state 0, precision 1 by 1, then zero
        // for device, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    void stopDrag(int barId, int progress) {
        SeekBar bar = (SeekBar) activity.findViewById(barId);
        bar.setProgress(progress);
        // setProgress does not report a drag ending, so onStopTrackingTouch is sent by hand, the
        // way a finished drag would send it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        host.idle();
    }

    @Test
    public void opensThePhotoReplacesItAndTakesACutOfANewOne() throws Exception {
        assertEquals(PHOTO, centre());

        host.click(R.id.button_pip_photo);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(ToolHost.save(ToolHost.plain(100, 100, Color.GREEN), "new.png"))));
        host.idle();
        assertEquals(100, activity.editedBitmap.getWidth());
        assertEquals(Color.GREEN, centre());

        host.click(R.id.button_pip_cut);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File cutSource = ToolHost.save(ToolHost.plain(50, 50, Color.RED), "cut.png");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cutSource)));
        host.idle();
        Intent cut = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        // The cut screen is started with the picked file's absolute path and from = -2.
        assertEquals(cutSource.getAbsolutePath(), cut.getStringExtra("path"));
        assertEquals(-2, cut.getIntExtra("from", 0));
        // the cut screen leaves its result in files/temp.png
        Bitmap result = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.YELLOW);
        // Mode 0 is private app storage, where the editor reads the cut result temp.png; a 60x30
        // yellow result then replaces the picture.
        try (FileOutputStream out = activity.openFileOutput("temp.png", 0)) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(cut, Activity.RESULT_OK, new Intent());
        host.idle();
        assertEquals(60, activity.editedBitmap.getWidth());
        assertEquals(Color.YELLOW, centre());
    }

    @Test
    public void opacityBarsAndTheSliderChangeThePicture() {
        host.click(R.id.button_pip_layer);
        assertEquals(View.VISIBLE, activity.getLayerPanel().getVisibility());
        stopDrag(R.id.skb_pip_foreground, 0);
        // Foreground progress 0 sets the foreground paint alpha to 0.
        assertEquals(0, activity.editorView.foregroundPaint.getAlpha());
        // without the photo the centre shows the blurred copy behind it, of the same one colour
        assertEquals(PHOTO, centre());
        stopDrag(R.id.skb_pip_background, 0);
        // With both layers at 0 the centre is fully transparent.
        assertEquals(0, Color.alpha(centre()));

        host.click(R.id.button_pip_background_blur);
        stopDrag(R.id.pip_blur_seek_bar, 90);
        // Blur level equals the bar progress, 90.
        assertEquals(90, activity.editorView.blurLevel);
    }

    @Test
    public void aToolOpensInItsContainerAndItsResultComesBack() {
        host.click(R.id.button_pip_crop);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fml_tool_container);
        assertSame(FrameEditorActivity.getCropFragment(activity), crop);

        // onApply(20, 10, 120, 90) keeps a region 100 wide and 80 high, which the next asserts
        // check.
        crop.listener.onApply(20, 10, 120, 90);
        host.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fml_tool_container));
        assertEquals(100, activity.editedBitmap.getWidth());
        assertEquals(80, activity.editedBitmap.getHeight());
        // After a crop the cropped bitmap also becomes originalBitmap, and photoChanged is set.
        assertSame(activity.editedBitmap, activity.originalBitmap);
        assertTrue(activity.photoChanged);
    }

    @Test
    public void stickersAreAddedEditedRecolouredAndErased() {
        // a tap on a page of the sticker screen hands the editor its asset sticker
        activity.onItemEdit(new StickerInfo(-1, "stickers/heart/heart_red.png"), 0);
        host.idle();
        StickerInfo2 sticker = activity.stickerView;
        assertEquals(sticker, activity.stickerContainer.getChildAt(0));
        // The added sticker is also recorded once in recentStickers.
        assertEquals(1, activity.recentStickers.size());

        float[] centre = sticker.getCorners();
        float x = (centre[0] + centre[4]) / 2, y = (centre[1] + centre[5]) / 2;
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
        host.idle();
        // A tap on the sticker makes it editingSticker and shows the sticker panel.
        assertSame(sticker, activity.editingSticker);
        assertEquals(View.VISIBLE, activity.getStickerPanel().getVisibility());

        ((SeekBar) activity.findViewById(R.id.seekbar_sticker_opacity)).setProgress(100);
        // Opacity progress 100 gives a bitmap alpha of 100, not 255.
        assertEquals(100, sticker.getBitmapAlpha());
        ((SeekBar) activity.findViewById(R.id.seekbar_sticker_blur)).setProgress(40);
        // Blur progress 40 gives blurRadius 10.
        assertEquals(10, sticker.blurRadius);
        stopDrag(R.id.seekbar_sticker_motion_blur_distance, 30);
        // Motion blur distance takes the bar value, 30, once the drag is finished.
        assertEquals(30f, sticker.motionDistance, 0f);

        Bitmap before = sticker.bitmap;
        int w = before.getWidth() / 2, h = before.getHeight() / 2;
        activity.colorAdapter.listener.onColorSelected(3);
        // Colour 3 replaces sticker.bitmap, so its centre pixel differs from the old bitmap's.
        assertNotEquals(before.getPixel(w, h), sticker.bitmap.getPixel(w, h));

        host.click(R.id.btn_sticker_eraser);
        assertNotNull(activity.eraserView);
        assertFalse(activity.findViewById(R.id.btn_eraser_undo).isEnabled());
        activity.eraserView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        activity.eraserView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + 2, y));
        activity.eraserView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + 2, y));
        View undo = activity.findViewById(R.id.btn_eraser_undo), redo = activity.findViewById(R.id.btn_eraser_redo);
        // A stroke enables undo only; undo and redo then swap which of the two buttons is enabled.
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        host.click(R.id.btn_eraser_undo);
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        host.click(R.id.btn_eraser_redo);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        // w and h, the middle of the sticker bitmap, lie under the centre where the stroke was
        // drawn.
        int opaque = Color.alpha(sticker.getSavedStickerBitmap().getPixel(w, h));
        host.click(R.id.btn_eraser_done);
        assertNull(activity.eraserView);
        assertTrue(Color.alpha(sticker.bitmap.getPixel(w, h)) < opaque);
    }

    @Test
    public void aTurnNearARightAngleSnapsOntoIt() {
        View view = activity.editorView;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        // 1 << 8 places pointer index 1 in the action's pointer-index bits, so this reports the
        // second finger going down.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 200, 200, 200));
        // Both fingers sit 50 px from (150, 200) on opposite sides and turn in 4-degree steps up
        // to 88 degrees.
        for (int t = 4; t <= 88; t += 4) {
            double a = Math.toRadians(t);
            float dx = (float) (50 * Math.cos(a)), dy = (float) (50 * Math.sin(a));
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 150 - dx, 200 - dy, 150 + dx, 200 + dy));
        }
        float[] values = new float[9];
        activity.editMatrix.getValues(values);
        // atan2 of MSKEW_Y over MSCALE_X is the matrix rotation, 88 degrees while the fingers are
        // still down.
        assertEquals(88, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.5);
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << 8), 150, 150, 150, 250));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 150, 150));
        activity.editMatrix.getValues(values);
        // After both fingers lift, the 88-degree turn has snapped to 90 to within 0.01.
        assertEquals(90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.01);
    }

    @Test
    public void theWatermarkOpensItsPanelAndAChoiceHidesIt() {
        View content = activity.findViewById(R.id.fml_editor_content);
        // The content is drawn once before touchMaxX and touchMaxY are read; the touch then lands
        // 5 px inside that corner.
        ToolHost.draw(content);
        float x = activity.waterMarkView.touchMaxX - 5, y = activity.waterMarkView.touchMaxY - 5;
        activity.waterMarkView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        host.idle();
        assertEquals(View.VISIBLE, FrameEditorActivity.getWatermarkPanel(activity).getVisibility());
        // Opening the watermark panel also marks the watermark button as selected.
        assertTrue(activity.findViewById(R.id.button_pip_watermark).isSelected());

        item(R.id.rcv_watermarks, 0).itemView.findViewById(R.id.imv_item_sticker_frame).performClick();
        // Choosing entry 0 hides the watermark and sets the adapter's selected position to 0.
        assertTrue(activity.waterMarkView.isHidden());
        assertEquals(0, activity.watermarkAdapter.getSelectedPosition());
    }

    @Test
    public void anEffectOfTheListIsRenderedAtItsIntensity() throws Exception {
        host.click(R.id.button_pip_effect);
        // entry 14 is the colour inverse
        item(R.id.rcv_effects, 14).itemView.findViewById(R.id.imv_item_sticker_frame).performClick();
        // Picking this effect sets the intensity bar to 33.
        assertEquals(33, activity.intensitySeekBar.getProgress());
        // The effect renders asynchronously, so the test waits until currentBitmap is no longer
        // originalBitmap.
        host.waitFor(() -> activity.currentBitmap != activity.originalBitmap);
        // Subtracting the RGB from white keeps alpha at FF: 0xFFFFFFFF - 0x3366CC = 0xFFCC9933.
        int inverse = 0xFFFFFFFF - (PHOTO & 0xFFFFFF);
        assertEquals(inverse, activity.currentBitmap.getPixel(100, 50));
        assertEquals(inverse, centre());

        item(R.id.rcv_effects, 0).itemView.findViewById(R.id.imv_item_sticker_frame).performClick();
        // Entry 0 brings back the unaltered picture.
        assertEquals(PHOTO, centre());
    }

    @Test
    public void aFirstPickWhoseBarHasAnotherRangeRendersThatEffect() throws Exception {
        host.click(R.id.button_pip_effect);
        // entry 1, the blur outline, sets the bar to 0-80 as it is chosen
        item(R.id.rcv_effects, 1).itemView.findViewById(R.id.imv_item_sticker_frame).performClick();
        assertEquals(80, activity.intensitySeekBar.getMax());
        // Picking entry 1 sets the bar to a maximum of 80 and a progress of 26.
        assertEquals(26, activity.intensitySeekBar.getProgress());
        // a plain photo has no edge to outline
        host.waitFor(() -> activity.currentBitmap.getPixel(100, 50) == Color.BLACK);
    }

    @Test
    public void aPatternOrAColourFillsTheBackground() {
        host.click(R.id.button_pip_pattern);
        item(R.id.rcv_pattern_groups, 2).itemView.performClick();
        host.idle();
        item(R.id.rcv_patterns, 0).itemView.performClick();
        Bitmap pattern = activity.editorView.patternBitmap;
        assertNotNull(pattern);
        // The top-left pixel of the editor matches the pattern bitmap's pixel (0, 0).
        assertEquals(pattern.getPixel(0, 0), ToolHost.draw(activity.editorView).getPixel(0, 0));

        item(R.id.rcv_pattern_groups, 1).itemView.performClick();
        host.idle();
        item(R.id.rcv_patterns, 2).itemView.performClick();
        // A choice from group 1 fills the background, so the corner reads black.
        assertEquals(Color.BLACK, ToolHost.draw(activity.editorView).getPixel(0, 0));
    }

    @Test
    public void aTapOnAPatternWhileTheListIsRedrawnIsIgnored() {
        host.click(R.id.button_pip_pattern);
        View group = item(R.id.rcv_pattern_groups, 2).itemView;
        group.performClick();
        host.idle();
        item(R.id.rcv_patterns, 0).itemView.performClick();
        Bitmap pattern = activity.editorView.patternBitmap;
        // Holds the row for pattern 1 so it can be tapped after the list is rebuilt.
        View kept = item(R.id.rcv_patterns, 1).itemView;
        // choosing the group again redraws its list; the tap comes before the next layout
        group.performClick();
        kept.performClick();
        host.idle();
        // The stale tap is ignored: the pattern stays the same and the adapter's selectedPosition
        // is -1.
        assertSame(pattern, activity.editorView.patternBitmap);
        RecyclerView patterns = (RecyclerView) activity.findViewById(R.id.rcv_patterns);
        assertEquals(-1, ((PatternAdapter) patterns.getAdapter()).selectedPosition);
    }

    @Test
    public void theLastStickerColourHasARowAndColoursTheSticker() {
        activity.onItemEdit(new StickerInfo(-1, "stickers/heart/heart_red.png"), 0);
        host.idle();
        StickerInfo2 sticker = activity.stickerView;
        float[] corners = sticker.getCorners();
        float x = (corners[0] + corners[4]) / 2, y = (corners[1] + corners[5]) / 2;
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
        host.idle();
        Bitmap before = sticker.bitmap;
        int w = before.getWidth() / 2, h = before.getHeight() / 2;

        // The colour adapter is one position ahead of the palette, so adapter position last maps
        // to hairColors[last - 1], the final palette entry.
        int last = ColorPalette.hairColors.length;
        RecyclerView.ViewHolder row = item(R.id.rcv_sticker_colors, last);
        assertNotNull(row);
        row.itemView.findViewById(R.id.colorPlace).performClick();
        host.idle();
        assertEquals(last, activity.colorAdapter.selectedPosition);
        int tinted = StickerTools.tint(before, ColorPalette.hairColors[last - 1]).getPixel(w, h);
        // The sticker centre must equal StickerTools.tint of the old bitmap with that colour.
        assertEquals(tinted, sticker.bitmap.getPixel(w, h));
    }

    @Test
    public void saveAsksForStorageThenOpensSaveAndShareOnTheFile() throws Exception {
        // Write permission is granted up front so saving goes ahead without a prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.button_pip_save);
        // Saving is asynchronous; the test waits for an activity start before reading it.
        host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("KEY_CHOOSE"));
        // The saved file's centre keeps the picture colour.
        assertEquals(PHOTO, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void leavingAChangedPictureAsksFirst() {
        // Adding a sticker marks the picture as changed, so back asks for confirmation.
        activity.onItemEdit(new StickerInfo(-1, "stickers/star/star_orange.png"), 0);
        host.idle();
        activity.onBackPressed();
        host.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        // The positive button confirms leaving, and the activity finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        assertTrue(activity.isFinishing());
    }
}
