/*
 * Runs the gallery picker in a bare FragmentActivity over TestMediaStore, which serves three
 * photos: two in Camera and one in Screenshots, with ids 10, 11 and 12 in the order they were
 * added. The test opens an album, picks photos into the selected strip, goes back to pick from the
 * other album, takes one photo back and picks it again, then presses done. It checks the intent
 * that starts CollageArtActivity, which carries the picks' ids and orientations in strip order,
 * and that two backs then leave the gallery hidden.
 */
package app.gallery.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.evrabex.photo.main.activity.CollageArtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.editor.overlay.FragmentHelper;

/**
 * The collage's photo picker as MainActivity opens it, over the photos of two albums.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    FragmentActivity activity;
    GalleryFragment gallery;

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        TestMediaStore.addPhoto("Camera", 40, 30, Color.RED, 0);
        TestMediaStore.addPhoto("Camera", 40, 30, Color.GREEN, 90);
        TestMediaStore.addPhoto("Screenshots", 40, 30, Color.BLUE, 0);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The fragment container needs its own id; any id other than the window's content id will
        // do.
        container.setId(android.R.id.content + 1);
        activity.setContentView(container);
        // as MainActivity.openGalleryFragment opens it for a collage
        gallery = FragmentHelper.showGalleryFragment(activity, container.getId(), true);
        gallery.setGalleryMode(false);
        gallery.setEditMode(false);
        gallery.setCutMode(false);
        gallery.setSelection(GalleryFragment.defaultSelection);
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int position) {
        // performItemClick calls the grid's item click listener directly with the child view, its
        // position and an id equal to the position, with no touch involved.
        gallery.grid.performItemClick(gallery.grid.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void photosPickedFromTwoAlbumsOpenTheCollage() {
        // The album list has two rows, with Camera first, holding its two photos.
        assertEquals(2, gallery.grid.getAdapter().getCount());
        assertEquals("Camera", ((AlbumItem) gallery.grid.getAdapter().getItem(0)).getPath());
        assertEquals(2, ((AlbumItem) gallery.grid.getAdapter().getItem(0)).getPhotoCount());

        // The first tap opens Camera; inside it, taps on positions 0 and 1 pick the red and green
        // photos, so two appear in the strip.
        tap(0);
        tap(0);
        tap(1);
        assertEquals(2, gallery.selectedList.getChildCount());
        assertEquals(1, ((AlbumItem) gallery.grid.getAdapter().getItem(1)).getSelectedCount());
        // back leaves the album for the album list, where the other album is picked from
        gallery.handleBack();
        idle();
        assertEquals(2, gallery.grid.getAdapter().getCount());
        // Row 1 of the album list is Screenshots; it opens, and its single photo is picked as the
        // third pick.
        tap(1);
        tap(0);
        // a tap in the strip takes a photo back, and it can be picked again
        gallery.selectedList.getChildAt(2).performClick();
        // The strip's third child, the Screenshots photo, has just been taken back, leaving two;
        // picking it again makes three.
        tap(0);
        assertEquals(3, gallery.selectedList.getChildCount());

        gallery.doneButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(CollageArtActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(404, started.requestCode);
        // Ids and orientations follow the strip order: red with 0, green with 90, then the
        // Screenshots photo with 0.
        assertArrayEquals(new long[]{10, 11, 12}, intent.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[]{0, 90, 0}, intent.getIntArrayExtra("photo_orientation_list"));
        assertFalse(intent.getBooleanExtra("is_scrap_book", true));
        assertFalse(intent.getBooleanExtra("is_shape", true));
        // Done also empties the strip.
        assertEquals(0, gallery.selectedList.getChildCount());
        // From inside an album, two backs are needed before the gallery is hidden.
        gallery.handleBack();
        gallery.handleBack();
        idle();
        assertTrue(gallery.isHidden());
    }
}
