/*
 * Drives CollageArtActivity under Robolectric on two photos that setUp adds to TestMediaStore. The
 * screen is reached either directly with the gallery's extras (open) or through the home screen
 * and the gallery (openFromHome). Each test renders the collage view to a bitmap with picture and
 * checks colours at fractions of its square size. The results hinge on which photo covers which
 * point: red on the first photo's left half, green on its right half, blue for the second. Touch
 * helpers build single-pointer events, and idle drains the main looper after each step so that
 * posted work has run before any assertion.
 */
package com.evrabex.photo.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.crop.overlay.CropOverlay;
import app.editor.overlay.FragmentHelper;
import app.editor.panel.color.ColorAdapter;
import app.eraser.StickerInfo;
import app.eraser.StickerInfo2;
import app.gallery.grid.GalleryFragment;
import app.gallery.grid.TestMediaStore;
import app.text.library.TextLibFragment;
import app.text.library.TextStickerView;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The collage screen opened as the gallery opens it, on two photos of the device: a red one
 * (green on its right half) and a blue one, both 200x100.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageArtActivityTest {
    /**
     * Set by open or openFromHome; every helper below reads views from it, so one of those must
     * run first.
     */
    CollageArtActivity activity;
    /**
     * Media ids of the two photos in insertion order: ids[0] is the red and green one, ids[1] the
     * blue one.
     */
    long[] ids;

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        Bitmap first = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        first.eraseColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        // Paints x 100 to 200 green, so a left-half point of the first photo reads RED and a
        // right-half point reads GREEN.
        new Canvas(first).drawRect(100, 0, 200, 100, green);
        ids = new long[]{TestMediaStore.addPhoto("Camera", first, 0), TestMediaStore.addPhoto("Camera", 200, 100, Color.BLUE, 0)};
    }

    void open() {
        // the extras GalleryCallbackImpl.openCollage sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageArtActivity.class)
                .putExtra("photo_id_list", ids)
                .putExtra("photo_orientation_list", new int[]{0, 0})
                .putExtra("is_scrap_book", false)
                .putExtra("is_shape", false);
        // setup() takes the activity through create, start, resume and visible, so the collage
        // view has a laid-out size before tests read it.
        activity = Robolectric.buildActivity(CollageArtActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Opens the collage from a home button through the gallery: the Camera album, its first count
     * photos, then Done (the one-photo gallery opens the collage at the first tap).
     */
    Intent openFromHome(int button, int count) {
        // Storage permissions are granted up front so the home screen goes straight to the gallery
        // instead of stopping at a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.press(home, button);
        GalleryFragment gallery = FragmentHelper.findGalleryFragment(home);
        // Position 0 is tapped once before the loop, which opens the Camera album; the loop then
        // taps photos 0 to count-1 of that album.
        gallery.grid.performItemClick(null, 0, 0);
        for (int position = 0; position < count; position++) {
            gallery.grid.performItemClick(null, position, position);
        }
        idle();
        gallery.doneButton.performClick();
        // The gallery starts the collage for a result; its intent is replayed into a fresh
        // CollageArtActivity, and it is returned so callers can inspect the extras.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(CollageArtActivity.class, intent).setup().get();
        idle();
        return intent;
    }

    void idle() {
        // Each idle runs only what is queued at that moment, and that work may post more; five
        // passes let such chains finish.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    RecyclerView.ViewHolder item(int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled to the position and idled first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    Bitmap picture() {
        View view = activity.collageView;
        // The bitmap matches the view's laid-out size, so pixel coordinates here are the same as
        // touch coordinates on the collage.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, and the meta state is 0, giving a single-pointer
        // event.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
    }

    static void drag(View view, float x, float y, float dx, float dy) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        // A midway move comes before the end move, so the view sees motion in two steps; the
        // gesture ends at (x + dx, y + dy).
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + dx, y + dy));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + dx, y + dy));
    }

    @Test
    public void aGridLayoutAndAShapeLayoutAreChosenFromTheStrip() {
        open();
        int size = activity.collageView.getWidth();
        // The collage is square, so size serves as both width and height in the sampling below.
        assertEquals(size, activity.collageView.getHeight());
        // layout 0 sets the photos side by side, apart by a gap that shows the white background
        Bitmap picture = picture();
        // At size/8 the pixel lies inside the first photo's red half, at 3/4 inside the blue
        // photo, and the exact middle falls in the gap.
        assertEquals(Color.RED, picture.getPixel(size / 8, size / 2));
        assertEquals(Color.BLUE, picture.getPixel(size * 3 / 4, size / 2));
        assertEquals(Color.WHITE, picture.getPixel(size / 2, size / 2));

        click(R.id.btn_collage_layout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_collage_layout_panel).getVisibility());
        // layout 1: the first photo below the second
        item(R.id.rcv_collage_layouts, 1).itemView.performClick();
        picture = picture();
        // With the blue photo on top, the top quarter reads blue; the bottom cell shows the first
        // photo, whose right half is green at x = 3/4.
        assertEquals(Color.BLUE, picture.getPixel(size / 2, size / 4));
        assertEquals(Color.GREEN, picture.getPixel(size * 3 / 4, size * 3 / 4));

        // layout 3 cuts both photos to a shape, which leaves part of each cell's row to the
        // background
        item(R.id.rcv_collage_layouts, 3).itemView.performClick();
        picture = picture();
        for (int i = 0; i < 2; i++) {
            CropOverlay cell = activity.collageLayout.cells.get(i);
            assertEquals(5, cell.shapeMode);
            int photo = 0, background = 0;
            // Scans one row through each cell's shape bounds: if the shape cut works, the row
            // contains both photo colours and white background.
            for (int x = (int) cell.shapeBounds.left; x < cell.shapeBounds.right; x++) {
                int pixel = picture.getPixel(x, (int) cell.shapeBounds.centerY());
                photo += pixel == Color.BLUE || pixel == Color.RED || pixel == Color.GREEN ? 1 : 0;
                background += pixel == Color.WHITE ? 1 : 0;
            }
            assertTrue(photo > 10 && background > 10);
        }
        // the gallery's shape mode opens on the first layout whose cells are all shapes
        openFromHome(R.string.home_shape_collage, 2);
        // The shape entry point opens with layoutIndex 2, not 0, and both cells are in shape mode
        // 5.
        assertEquals(2, activity.collageLayout.layoutIndex);
        assertEquals(5, activity.collageLayout.cells.get(0).shapeMode);
        assertEquals(5, activity.collageLayout.cells.get(1).shapeMode);
    }

    @Test
    public void aScrapbookLaysTiltedPrintsThatMove() {
        openFromHome(R.string.home_scrapbook, 2);
        // The layout strip button is hidden in scrapbook mode.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_collage_layout).getVisibility());
        CropOverlay print = activity.collageLayout.cells.get(0);
        // the first print is turned by rotationAngles[0], 13 degrees
        assertEquals(13f, Math.abs(print.getRotation(print.imageMatrix)), 0f);
        Bitmap picture = picture();
        // The corner pixel (1, 1) lies outside every print, so it shows the white background.
        assertEquals(Color.WHITE, picture.getPixel(1, 1));
        PointF centre = new PointF(print.getCenter().x, print.getCenter().y);
        // 5 px left of the print's centre lies in the red left half of the first photo.
        assertEquals(Color.RED, picture.getPixel((int) centre.x - 5, (int) centre.y));

        drag(activity.collageLayout, centre.x, centre.y, 30, 10);
        // The print's centre follows the drag by (30, 10) to within half a pixel.
        assertEquals(centre.x + 30, print.getCenter().x, 0.5f);
        assertEquals(centre.y + 10, print.getCenter().y, 0.5f);
        // Once the print has moved, the point 5 px left of its new centre, (centre.x + 25,
        // centre.y + 10), still reads red.
        assertEquals(Color.RED, picture().getPixel((int) centre.x + 25, (int) centre.y + 10));
    }

    @Test
    public void onePhotoOpensTheCollageOnTheFirstTap() {
        Intent intent = openFromHome(R.string.home_collage_photo, 1);
        // With count 1 only the first album photo is sent, which is ids[0].
        assertArrayEquals(new long[]{ids[0]}, intent.getLongArrayExtra("photo_id_list"));
        assertEquals(1, activity.collageLayout.cells.size());
        int size = activity.collageView.getWidth();
        // the red and green photo takes the whole collage
        assertEquals(Color.RED, picture().getPixel(size / 8, size / 2));
        assertEquals(Color.GREEN, picture().getPixel(size * 7 / 8, size / 2));
    }

    @Test
    public void aTappedCellIsCroppedInTheCropScreen() {
        open();
        int size = activity.collageView.getWidth();
        assertEquals(Color.RED, picture().getPixel(size / 16, size / 2));
        click(R.id.btn_collage_crop);
        // With no cell selected yet, the crop button opens nothing.
        assertNull(activity.cropFragment);

        tap(activity.collageLayout, size / 4f, size / 2f);
        // A tap on the left cell leaves selectedIndex at 1, while the crop screen below receives
        // photos.get(0).
        assertEquals(1, activity.selectedIndex);
        click(R.id.btn_collage_crop);
        assertSame(activity.cropFragment, activity.getSupportFragmentManager().findFragmentById(R.id.fml_collage_tool));
        assertSame(activity.photos.get(0), activity.cropFragment.sourceBitmap);

        // the crop screen hands back left, top, right and bottom: the green half
        activity.cropFragment.listener.onApply(100, 0, 200, 100);
        idle();
        // Applying removes the crop fragment from its container.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fml_collage_tool));
        assertEquals(100, activity.photos.get(0).getWidth());
        // The same point that read red before the crop now reads green.
        assertEquals(Color.GREEN, picture().getPixel(size / 16, size / 2));
    }

    @Test
    public void theBackgroundTakesAColourAndAnOpacity() {
        open();
        int size = activity.collageView.getWidth();
        click(R.id.btn_collage_background);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_collage_background_panel).getVisibility());
        // the third colour of R.array.list_colors, as its cell reports a tap
        RecyclerView colors = (RecyclerView) activity.findViewById(R.id.rcv_collage_colors);
        // Calls the adapter's listener directly, as a tapped colour cell would, with index 2.
        ColorAdapter.getListener((ColorAdapter) colors.getAdapter()).onIndexSelected(2);
        assertEquals(2, activity.selectedColorIndex);
        // The centre point lies in the gap between the photos, so it shows the chosen background
        // colour.
        assertEquals(0xFFF44336, picture().getPixel(size / 2, size / 2));

        ((SeekBar) activity.findViewById(R.id.skb_collage_alpha)).setProgress(0);
        // The alpha label shows the bar progress as plain text.
        assertEquals("0", activity.alphaValueText.getText().toString());
        Bitmap picture = picture();
        // At progress 0 the gap becomes fully transparent, while the photo pixel at 3/4 stays
        // opaque blue.
        assertEquals(0, Color.alpha(picture.getPixel(size / 2, size / 2)));
        assertEquals(Color.BLUE, picture.getPixel(size * 3 / 4, size / 2));
    }

    @Test
    public void aStickerIsAddedMovedAndErased() {
        open();
        click(R.id.btn_collage_sticker);
        assertTrue(activity.stickerFragmentHolder.stickerFragment.isVisible());
        // a sticker tapped on a page of the sticker screen
        activity.onItemEdit(new StickerInfo(-1, "stickers/star/star_orange.png"), 0);
        idle();
        assertFalse(activity.stickerFragmentHolder.stickerFragment.isVisible());
        // The new sticker is the first child of the sticker container.
        StickerInfo2 sticker = (StickerInfo2) activity.stickerContainer.getChildAt(0);

        float[] corners = sticker.getCorners();
        // Corners 0-1 and 4-5 are opposite corners, so their midpoint is the sticker's centre.
        float x = (corners[0] + corners[4]) / 2, y = (corners[1] + corners[5]) / 2;
        drag(sticker, x, y, 40, 0);
        assertEquals(x + 40, (sticker.getCorners()[0] + sticker.getCorners()[4]) / 2, 0.5f);
        x += 40;
        tap(sticker, x, y);
        idle();
        assertSame(sticker, activity.selectedSticker);
        // A tap on a sticker makes it selectedSticker and shows the sticker panel.
        assertEquals(View.VISIBLE, activity.getStickerView().getVisibility());

        click(R.id.btn_collage_sticker_eraser);
        assertNotNull(activity.eraserView);
        View undo = activity.findViewById(R.id.btn_eraser_undo), redo = activity.findViewById(R.id.btn_eraser_redo);
        // Undo starts disabled because nothing has been erased yet.
        assertFalse(undo.isEnabled());
        drag(activity.eraserView, x, y, 2, 0);
        assertTrue(undo.isEnabled());
        // A stroke enables undo and leaves redo disabled; undo then reverses both states, and redo
        // reverses them back.
        assertFalse(redo.isEnabled());
        click(R.id.btn_eraser_undo);
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        click(R.id.btn_eraser_redo);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        float[] point = {x, y};
        Matrix inverse = new Matrix();
        sticker.sticker.matrix.invert(inverse);
        // Maps the screen point through the inverse of the sticker matrix into coordinates of the
        // sticker bitmap.
        inverse.mapPoints(point);
        // Alpha of the unerased saved copy at that point, kept as the baseline.
        int opaque = Color.alpha(sticker.getSavedStickerBitmap().getPixel((int) point[0], (int) point[1]));
        click(R.id.btn_collage_eraser_done);
        assertNull(activity.eraserView);
        // After Done, the eraser view is gone and the sticker bitmap has a lower alpha at the
        // stroke point than the saved copy had.
        assertTrue(Color.alpha(sticker.bitmap.getPixel((int) point[0], (int) point[1])) < opaque);
    }

    @Test
    public void aTextIsWrittenOntoTheCollage() {
        open();
        click(R.id.btn_collage_text);
        // The text editor is found by the tag under which the activity adds it.
        TextLibFragment editor = (TextLibFragment) activity.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        assertTrue(editor.isVisible());
        editor.editText.setText("Hello");
        // black, the second colour of the colour tab
        editor.colorIcon.performClick();
        editor.colorGrid.performItemClick(null, 1, 1);
        // OK closes the editor and places a TextStickerView as the first child of the sticker
        // container.
        editor.okIcon.performClick();
        idle();
        assertFalse(editor.isVisible());
        TextStickerView text = (TextStickerView) activity.stickerContainer.getChildAt(0);
        assertEquals("Hello", text.textData.text);
        Bitmap picture = picture();
        float[] box = text.getCorners();
        int black = 0;
        // Counts black pixels inside the box from corner 0 to corner 4; more than 10 shows that
        // rendered text reached the collage.
        for (int px = (int) box[0]; px < box[4]; px++) {
            for (int py = (int) box[1]; py < box[5]; py++) {
                if (picture.getPixel(px, py) == Color.BLACK) {
                    black++;
                }
            }
        }
        assertTrue(black > 10);
    }

    @Test
    public void saveWritesTheCollageAndOpensSaveAndShareOnIt() throws Exception {
        open();
        int size = activity.collageView.getWidth();
        click(R.id.btn_collage_save);
        // Saving finishes after the click returns, so the loop sleeps and idles until a started
        // activity is recorded, giving up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).peekNextStartedActivityForResult() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SaveAndShareActivity.class.getName(), share.intent.getComponent().getClassName());
        // requestCode is the exact value the activity passes when it starts the save screen.
        assertEquals(1543, share.requestCode);
        // KEY_CHOOSE carries the file path of the saved image, which is decoded to check its
        // content.
        Bitmap saved = BitmapFactory.decodeFile(share.intent.getStringExtra("KEY_CHOOSE"));
        // The saved image has the view's width and the same pixels as layout 0 on screen.
        assertEquals(size, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(size / 8, size / 2));
        assertEquals(Color.BLUE, saved.getPixel(size * 3 / 4, size / 2));
        assertEquals(Color.WHITE, saved.getPixel(size / 2, size / 2));
    }
}
