/*
 * Drives the four-photo editor end to end under Robolectric. setUp presses the home button,
 * answers the camera request with a yellow PNG written to the URI the app gave, then builds
 * EditorActivity from the intent that follows and keeps its edit fragment. Each test feeds photos
 * in through pickPhoto, touches slots with multi-pointer events built by event, presses controls
 * by id, and checks the image matrix or the pixels that draw renders. AppConfig fields are static
 * and shared by every test, so setUp resets the ones these tests read before each run.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.MainActivityTest;
import com.evrabex.photo.main.activity.SaveAndShareActivity;
import com.evrabex.photo.widgets.sticker.StickerTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.config.AppConfig;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The four-photo frame editor opened from its home button on a yellow camera photo, driven
 * through EditorActivity: photos picked into slots, touch and image controls, frames, opacity,
 * stickers, texts and save.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    EditorActivity activity;
    /**
     * The editor's edit fragment; tests read its slots, sticker list and frame area directly.
     */
    PhotoTransformController controller;

    @Before
    public void setUp() throws Exception {
        // These AppConfig fields are static, so a frame chosen or a change flagged in an earlier
        // test would otherwise carry over; f1 is the frame that the save test expects around the
        // photos.
        AppConfig.defaultImageName = "f1.png";
        AppConfig.hasChanged = false;
        AppConfig.gravity = Gravity.CENTER;
        // AsyncTask background work runs at once on the calling thread, so only main-looper posts
        // are left for idle to handle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivityTest.forgetFileProviderRoots();
        // the home button takes a photo first: the camera writes it where the capture intent says
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.press(home, R.string.home_four_photos);
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(10, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the content resolver puts the photo at the output URI the app passed to
        // the camera, which is where the app reads it back after the result.
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            photo(Color.YELLOW).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result is delivered to the home screen, which then starts the editor; that
        // started intent is replayed into a real EditorActivity, and setup runs it through create,
        // start and resume.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        activity = Robolectric.buildActivity(EditorActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        controller = activity.editFragment;
    }

    /**
     * Idles the main looper several times, so that messages posted while earlier ones run are also
     * handled before the test checks state.
     */
    void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The 300x100 photo is three times wider than it is tall, so fitting it inside a slot leaves
     * empty bands, while filling the slot crops it.
     */
    static Bitmap photo(int color) {
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    /**
     * Picks a 300x100 photo of one colour for the slot through its choose button.
     */
    void pickPhoto(int slot, int color) throws Exception {
        // The file name includes the slot, so picks for different slots in one test do not
        // overwrite each other's source file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // slots is zero-based, while the slot numbers passed in here start at 1.
        controller.slots[slot - 1].chooseButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick reply carries a file URI as its data, the same shape that an ACTION_PICK result
        // has.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /**
     * Photos pass through JPEG on their way into a slot, so their colours come back near, not exact.
     */
    static void assertColor(int expected, int actual) {
        // Alpha must match exactly, while each colour channel may be off by up to 8 out of 255.
        assertEquals(Color.alpha(expected), Color.alpha(actual));
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    /**
     * Renders the view at its laid-out size into a new bitmap; a view with zero width or height
     * makes createBitmap throw.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds one event with a pointer per x,y pair, with ids 0, 1 and so on; for example,
     * event(ACTION_MOVE, 10, 40, 90, 40) gives two pointers, at (10,40) and (90,40). An odd
     * trailing value is ignored.
     */
    static MotionEvent event(int action, float... xy) {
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
        // Down time and event time are both now; after the pointers come meta state 0, button
        // state 0, x and y precision 1, device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Finds the rcv_data list inside the given panel, then the holder bound at that adapter
     * position; this is null if that position has not been laid out.
     */
    RecyclerView.ViewHolder item(int containerId, int position) {
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(containerId))
                .findViewById(R.id.rcv_data);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theCameraPhotoFillsSlotOneAndStaysAsTheOthersArePicked() throws Exception {
        // Colours are indexed by slot minus one: slot 1 keeps the yellow camera photo from setUp,
        // and slots 2 to 4 get red, green and black.
        int[] colors = {Color.YELLOW, Color.RED, Color.GREEN, Color.BLACK};
        for (int slot = 2; slot <= 4; slot++) {
            pickPhoto(slot, colors[slot - 1]);
        }
        for (int i = 0; i < 4; i++) {
            PhotoTransformController.Slot slot = controller.slots[i];
            assertEquals(View.GONE, slot.chooseButton.getVisibility());
            // Sampling near two opposite corners shows that the photo covers the whole slot, not
            // just its middle.
            Bitmap shown = draw(slot.image);
            assertColor(colors[i], shown.getPixel(1, 1));
            assertColor(colors[i], shown.getPixel(shown.getWidth() - 2, shown.getHeight() - 2));
        }
    }

    @Test
    public void aPhotoPickedForASlotNotYetLaidOutStillLoads() throws Exception {
        // Laying the slot out at zero size imitates a slot that has no size yet when the pick
        // arrives.
        controller.slots[1].image.layout(0, 0, 0, 0);
        pickPhoto(2, Color.RED);
        assertNotNull(controller.slots[1].bitmap);
        assertColor(Color.RED, controller.slots[1].bitmap.getPixel(1, 1));
    }

    @Test
    public void touchMovesZoomsAndTurnsThePhoto() throws Exception {
        pickPhoto(1, Color.BLUE);
        ImageView image = controller.slots[0].image;
        // A copy is taken because the slot's live matrix changes with the touches that follow.
        Matrix start = new Matrix(controller.slots[0].matrix);

        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 40));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60, 50));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 60, 50));
        float[] moved = values(image.getImageMatrix());
        // The finger moves from (40,40) to (60,50), so the translation must grow by exactly 20 in
        // x and 10 in y.
        assertEquals(values(start)[Matrix.MTRANS_X] + 20, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(values(start)[Matrix.MTRANS_Y] + 10, moved[Matrix.MTRANS_Y], 0.01f);

        // Two fingers 40 px apart spread to 80 px: twice the size.
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 30, 40));
        // The pointer index 1 sits in the bits above the action code (1 << 8 is that shift),
        // marking the second finger going down.
        image.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 30, 40, 70, 40));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10, 40, 90, 40));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << 8), 10, 40, 90, 40));
        assertEquals(2 * moved[Matrix.MSCALE_X], values(image.getImageMatrix())[Matrix.MSCALE_X], 0.01f);

        // The line between the fingers turns by a quarter: so does the photo.
        float scale = values(image.getImageMatrix())[Matrix.MSCALE_X];
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 30, 40));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 30, 40, 70, 40));
        // The fingers move from (30,40) and (70,40) to (50,20) and (50,60): the line between them
        // goes from horizontal to vertical while staying 40 px long. A quarter turn with no scale
        // change moves the scale into the skew entries and leaves MSCALE_X at zero; abs allows
        // either turning direction.
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 20, 50, 60));
        float[] turned = values(image.getImageMatrix());
        assertEquals(0, turned[Matrix.MSCALE_X], 0.01f);
        assertEquals(scale, Math.abs(turned[Matrix.MSKEW_X]), 0.01f);
    }

    @Test
    public void aSecondTurnKeepsThePhotoCentreInPlace() throws Exception {
        pickPhoto(1, Color.BLUE);
        ImageView image = controller.slots[0].image;
        // The same view point is mapped through the image matrix before and after two full
        // gestures; each gesture ends with up events, so the second turn starts from the state the
        // first one left.
        float[] centre = {image.getWidth() / 2, image.getHeight() / 2};
        image.getImageMatrix().mapPoints(centre);
        for (int turn = 0; turn < 2; turn++) {
            // The line between the fingers turns by a quarter, their spacing stays 40 px.
            image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 30, 40));
            image.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 30, 40, 70, 40));
            image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 20, 50, 60));
            image.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << 8), 50, 20, 50, 60));
            image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, 20));
        }
        float[] after = {image.getWidth() / 2, image.getHeight() / 2};
        image.getImageMatrix().mapPoints(after);
        assertEquals(centre[0], after[0], 0.5f);
        assertEquals(centre[1], after[1], 0.5f);
    }

    @Test
    public void imageControlsTransformTheTouchedPhoto() throws Exception {
        pickPhoto(1, Color.BLUE);
        ImageView image = controller.slots[0].image;
        // A down and up at one spot selects this slot and shows the control panel that the buttons
        // below act on.
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 40));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40, 40));
        idle();
        assertEquals(View.VISIBLE, activity.controlContainer.getVisibility());
        float[] start = values(image.getImageMatrix());

        click(R.id.button_collage_context_zoom_in);
        // Zoom in multiplies the scale by 1.1, and zoom out brings it back to the start within
        // 0.001.
        assertEquals(start[Matrix.MSCALE_X] * 1.1f, values(image.getImageMatrix())[Matrix.MSCALE_X], 0.001f);
        click(R.id.button_collage_context_zoom_out);
        assertEquals(start[Matrix.MSCALE_X], values(image.getImageMatrix())[Matrix.MSCALE_X], 0.001f);

        // Each flip negates one scale entry: horizontal negates MSCALE_X, and vertical negates
        // MSCALE_Y.
        click(R.id.button_collage_context_flip_horizontal);
        assertEquals(-start[Matrix.MSCALE_X], values(image.getImageMatrix())[Matrix.MSCALE_X], 0.001f);
        click(R.id.button_collage_context_flip_vertical);
        assertEquals(-start[Matrix.MSCALE_Y], values(image.getImageMatrix())[Matrix.MSCALE_Y], 0.001f);

        // Rotate turns by a quarter, so MSCALE_X drops to zero and the scale shows up in MSKEW_Y;
        // abs allows either direction.
        click(R.id.btn_rotate);
        float[] rotated = values(image.getImageMatrix());
        assertEquals(0, rotated[Matrix.MSCALE_X], 0.001f);
        assertEquals(start[Matrix.MSCALE_X], Math.abs(rotated[Matrix.MSKEW_Y]), 0.001f);

        // the move buttons take room from the photo area: the photo follows its slot's new size
        click(R.id.button_collage_move);
        // The matrix is read again after the move panel opens, because the slot's resize has
        // changed it.
        rotated = values(image.getImageMatrix());
        click(R.id.btn_move_right);
        click(R.id.btn_move_down);
        float[] moved = values(image.getImageMatrix());
        // Each move button shifts the photo by a twentieth of the slot's width on its axis,
        // including the vertical one; for example, a 200 px wide slot moves 10 px right and 10 px
        // down.
        assertEquals(rotated[Matrix.MTRANS_X] + image.getWidth() / 20f, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(rotated[Matrix.MTRANS_Y] + image.getWidth() / 20f, moved[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void fillInsideAndDeleteReplaceThePhotoInItsSlot() throws Exception {
        pickPhoto(3, Color.GREEN);
        ImageView image = controller.slots[2].image;
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 40));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40, 40));
        idle();

        // The wide photo fits inside: the slot's top corner stays empty.
        click(R.id.button_collage_context_fit);
        // Alpha 0 at (1,1) shows that the corner is left uncovered; after center, the same pixel
        // must be green, so the photo again covers the corner.
        assertEquals(0, Color.alpha(draw(image).getPixel(1, 1)));
        click(R.id.button_collage_context_center);
        assertColor(Color.GREEN, draw(image).getPixel(1, 1));

        click(R.id.button_collage_context_delete);
        // Deleting clears the slot's drawable and shows its choose button again, so the slot can
        // be refilled.
        assertNull(image.getDrawable());
        assertEquals(View.VISIBLE, controller.slots[2].chooseButton.getVisibility());
    }

    @Test
    public void aChosenFrameFramesThePhotos() {
        ((View) activity.frameButton.getParent()).performClick();
        idle();
        // Flipper child 0 is the frame list, the panel shown after the frame button's parent is
        // clicked.
        assertEquals(0, activity.flipper.getDisplayedChild());

        // f2 is 80x60, a blue border.
        item(R.id.fragment_list_frame, 1).itemView.performClick();
        idle();
        assertEquals("f2.png", AppConfig.defaultImageName);
        // The crop area takes f2's 4:3 shape; the 0.02 tolerance allows for the crop size being
        // rounded to whole pixels.
        assertEquals(4f / 3, (float) AppConfig.cropWidth / AppConfig.cropHeight, 0.02f);
        Bitmap area = draw(controller.frameLayout);
        assertEquals(area.getWidth(), AppConfig.cropWidth);
        // The left edge at mid height lies in the frame's border, so the pixel comes from f2
        // rather than from a slot.
        assertEquals(0xFF2196F3, area.getPixel(1, area.getHeight() / 2));
    }

    @Test
    public void aPhotoStillFillsItsSlotAfterTheFrameChanges() throws Exception {
        pickPhoto(1, Color.BLUE);
        // the frame list takes room from the photo area, and f2 is wide: the slot changes size and shape
        ((View) activity.frameButton.getParent()).performClick();
        idle();
        item(R.id.fragment_list_frame, 1).itemView.performClick();
        idle();
        Bitmap shown = draw(controller.slots[0].image);
        // Both corners must still be blue: the photo is refitted to the slot's new size, leaving
        // no gap.
        assertColor(Color.BLUE, shown.getPixel(1, 1));
        assertColor(Color.BLUE, shown.getPixel(shown.getWidth() - 2, shown.getHeight() - 2));
    }

    @Test
    public void opacityAppliesToTheTouchedPhoto() throws Exception {
        pickPhoto(4, Color.BLACK);
        ImageView image = controller.slots[3].image;
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 40));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40, 40));
        idle();
        ((View) activity.transparentButton.getParent()).performClick();
        idle();

        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seek_bar);
        // Progress 40 gives alpha 0x66, which is 102, or 40% of 255, so the seek bar is read as an
        // opacity percentage on the tapped photo only.
        seekBar.setProgress(40);
        idle();
        int gray = draw(image).getPixel(image.getWidth() / 2, image.getHeight() / 2);
        assertEquals(0x66, Color.alpha(gray));
    }

    @Test
    public void aTappedStickerGoesOnThePhoto() {
        ((View) activity.stickerButton.getParent()).performClick();
        idle();
        // Flipper child 2 is the sticker list.
        assertEquals(2, activity.flipper.getDisplayedChild());

        // The first page holds stickers/heart: heart_pink.png, then heart_red.png.
        item(R.id.fragment_list_sticker, 1).itemView.performClick();
        idle();
        // One tap adds exactly one sticker; the centre pixel of the photo area must be the heart's
        // colour, so the sticker lands over the middle.
        assertEquals(1, controller.stickers.size());
        Bitmap area = draw(controller.frameLayout);
        assertEquals(0xFFF44336, area.getPixel(area.getWidth() / 2, area.getHeight() / 2));
    }

    @Test
    public void aTextIsAddedWithItsColourFontAndAlignmentAndEdited() {
        ((View) activity.textButton.getParent()).performClick();
        idle();
        EditText text = (EditText) activity.findViewById(R.id.text);
        // Two lines, with the second one shorter, so the alignment shows in where the second line
        // starts.
        text.setText("AB\nA");

        click(R.id.btn_change_color);
        // Colour item 2 is the red that the pixel checks below expect.
        item(R.id.fragment_color, 2).itemView.performClick();
        idle();
        click(R.id.btn_change_font);
        item(R.id.fragment_font, 1).itemView.performClick();
        idle();
        click(R.id.btn_paragraph);
        click(R.id.btn_right);
        click(R.id.text_ok);

        assertEquals(1, controller.stickers.size());
        StickerTextView sticker = (StickerTextView) controller.stickers.get(0);
        // The sticker's paint carries the same typeface that the edit field showed after the font
        // was chosen.
        assertEquals(text.getTypeface(), sticker.textPaint.getTypeface());
        assertEquals("AB\nA", sticker.text);
        Bitmap bitmap = sticker.bitmap;
        assertNotNull(bitmap);
        // The second, shorter line is drawn against the right side, all in the chosen red.
        int left = bitmap.getWidth();
        // Scans the lower half of the bitmap, where the second line is drawn, for fully opaque
        // pixels; each must be the chosen colour, and the leftmost one marks where the line
        // begins.
        for (int y = bitmap.getHeight() / 2; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) == 255) {
                    assertEquals(0xFFF44336, pixel);
                    left = Math.min(left, x);
                }
            }
        }
        // A right-aligned, one-letter second line starts beyond a third of the width, while a
        // left-aligned one would start near zero.
        assertTrue(left > bitmap.getWidth() / 3);

        // The edit handle (top right) opens the text panel on this sticker.
        float[] corners = sticker.getCorners();
        // Entries 2 and 3 are that corner's x and y, and a down event there lands on the handle.
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, corners[2], corners[3]));
        idle();
        assertEquals(1, activity.flipper.getDisplayedChild());
        assertEquals(sticker, activity.textFragment.stickerView);
        text.setText("XYZ");
        // lo_main_text commits the new text onto the same sticker instead of adding another, so
        // the count stays at one.
        click(R.id.lo_main_text);
        assertEquals("XYZ", sticker.text);
        assertEquals(1, controller.stickers.size());
    }

    @Test
    public void theTextPanelHasRoomForTheFieldTypedIn() {
        ((View) activity.textButton.getParent()).performClick();
        click(R.id.btn_add_text);
        EditText text = (EditText) activity.findViewById(R.id.text);
        assertTrue(text.isShown());
        // The field must be at least as tall as its laid-out text plus its padding, or the typed
        // line would be cut off.
        assertTrue(text.getHeight() >= text.getLayout().getHeight() + text.getTotalPaddingTop() + text.getTotalPaddingBottom());
    }

    @Test
    public void savedPictureHoldsThePhotosUnderTheFrame() throws Exception {
        pickPhoto(1, Color.BLUE);

        // Saving starts SaveAndShareActivity, and the KEY_CHOOSE extra carries the path of the
        // written picture.
        shadowOf(activity).clickMenuItem(R.id.action_save_frame);
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(next.getStringExtra("KEY_CHOOSE")));
        assertNotNull(saved);
        // The saved picture is exactly as wide as the crop area.
        assertEquals(AppConfig.cropWidth, saved.getWidth());
        // f1's pink border, then slot one's photo inside it.
        assertEquals(0xFFE91E63, saved.getPixel(1, saved.getHeight() / 2));
        // A quarter of the way in from the corner lies inside slot one, past the border.
        assertColor(Color.BLUE, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 4));
    }
}
