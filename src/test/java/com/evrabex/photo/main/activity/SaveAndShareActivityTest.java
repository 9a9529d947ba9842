/*
 * Tests the two ways a picture reaches the save-and-share screen, and what that screen then does
 * with it. setUp grants storage permissions and makes AsyncTask work run on the calling thread. It
 * then builds the home activity and writes a magenta saved.png into the editors' default save
 * folder, which becomes the `picture` every test uses. The gallery and photo-list tests press a
 * home button, build the next started activity from its intent, tap its first row with tapFirst
 * and check the intent aimed at SaveAndShareActivity. The remaining tests open that screen
 * directly through share() and check sharing, wallpaper, edit-more and the preview.
 */
package com.evrabex.photo.main.activity;

import static com.evrabex.photo.main.MainActivityTest.idle;
import static com.evrabex.photo.main.MainActivityTest.pick;
import static com.evrabex.photo.main.MainActivityTest.picture;
import static com.evrabex.photo.main.MainActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.MainActivityTest;
import com.evrabex.photo.main.customphoto.ListPhotoActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.config.AppInfo;
import app.editor.overlay.feedback.ImageUtils;
import app.gallery.grid.TestMediaStore;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The saved pictures (gallery) and the device's photos (photo list), each opening a picture in the
 * save-and-share screen, and what that screen does with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveAndShareActivityTest {

    /**
     * Home activity built fresh in setUp; the home-button presses and the intents they start are
     * read from it.
     */
    MainActivity home;
    /**
     * Magenta PNG in the save folder; share() sends its path, and the wallpaper test checks its
     * colour.
     */
    File picture;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Running each task's Runnable at once on the caller lets background results land by the
        // time idle() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivityTest.forgetFileProviderRoots();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // a picture the editors saved (AppInfo keeps the save folder of the first test's storage)
        File folder = new File(ImageUtils.getDefaultDirectory(home));
        // renameTo needs the target folder to exist, so it is created first.
        folder.mkdirs();
        picture = new File(folder, "saved.png");
        picture("saved.png", Color.MAGENTA).renameTo(picture);
    }

    /** Lays the list out across the screen, as the activity shows it, and taps its first picture. */
    static void tapFirst(RecyclerView list) {
        // RecyclerView creates child views only during layout, so without this measure and layout
        // pass getChildAt(0) would return null. The exact specs use the screen width and an
        // 800-pixel height.
        int width = list.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 800);
        list.getChildAt(0).performClick();
        idle();
    }

    /**
     * Opens the screen the way the gallery and photo list do, with the picture's path under
     * "KEY_CHOOSE", and lets queued work settle before returning.
     */
    SaveAndShareActivity share() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveAndShareActivity.class);
        intent.putExtra("KEY_CHOOSE", picture.getPath());
        SaveAndShareActivity activity = Robolectric.buildActivity(SaveAndShareActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void galleryOpensTheNewestSavedPicture() throws Exception {
        // The folder named by AppInfo.appVersion is emptied first so that exactly the two files
        // written below are listed, which makes the count of 2 hold.
        File folder = new File(AppInfo.appVersion);
        folder.mkdirs();
        for (File old : folder.listFiles()) {
            old.delete();
        }
        // Both pictures are renamed into photo_1 and photo_2. The first row must send photo_2's
        // path, so the newer picture is listed first.
        picture.renameTo(new File(folder, "photo_1.png"));
        picture("b.png", Color.BLUE).renameTo(new File(folder, "photo_2.png"));
        press(home, R.string.home_collection);
        Intent opened = shadowOf(home).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, opened).setup().get();
        RecyclerView list = (RecyclerView) gallery.findViewById(R.id.rcv_data);
        assertEquals(2, list.getAdapter().getItemCount());
        tapFirst(list);
        // three pictures to a row, side by side
        assertTrue(list.getChildAt(1).getLeft() >= list.getChildAt(0).getRight());
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(new File(folder, "photo_2.png").getPath(), share.getStringExtra("KEY_CHOOSE"));
    }

    @Test
    public void photoListOpensADevicePhoto() {
        TestMediaStore.install();
        // The shared picture is registered as the only device photo, in the "Camera" bucket at
        // index 0.
        TestMediaStore.addPhoto("Camera", picture, 0);
        press(home, R.string.home_share);
        Intent opened = shadowOf(home).getNextStartedActivity();
        ListPhotoActivity list = Robolectric.buildActivity(ListPhotoActivity.class, opened).setup().get();
        assertEquals(list.getString(R.string.gallery), list.titleText.getText().toString());
        tapFirst(list.recyclerView);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(picture.getPath(), share.getStringExtra("KEY_CHOOSE"));
        // The list closes itself once it has handed the photo on.
        assertTrue(list.isFinishing());
    }

    @Test
    public void sharesToAnInstalledAppOrOffersToInstallIt() {
        // Only this package is registered as installed. The next two share targets are missing, so
        // pressing them shows an offer to install instead of sending.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        SaveAndShareActivity activity = share();
        press(activity, R.string.share_whatsapp);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared text carries a store link ending in this app's own package id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));

        press(activity, R.string.share_instagram);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.instagram.android", shadowOf(activity).getNextStartedActivity().getDataString());

        press(activity, R.string.share_twitter);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.twitter.android", shadowOf(activity).getNextStartedActivity().getDataString());

        // The "more" action wraps an image/jpeg ACTION_SEND, carrying the stream, in a system
        // chooser.
        press(activity, R.string.share_more);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setsThePictureAsWallpaperAfterAsking() {
        SaveAndShareActivity activity = share();
        press(activity, R.string.set_wallpaper);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wallpaper is set only after the question dialog is confirmed.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The shadow WallpaperManager keeps the bitmap it was given. A magenta pixel at (10, 10)
        // shows that the shared picture itself was used.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.MAGENTA, wallpaper.getPixel(10, 10));
        assertEquals(activity.getString(R.string.photo_has_been_set_wallpaper), ShadowToast.getTextOfLatestToast());
        // After the work ends, the confirmation toast is shown and the loading view is hidden
        // again.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void editMoreGoesBackHomeToPickTheNextPhoto() throws Exception {
        SaveAndShareActivity activity = share();
        press(activity, R.string.edit_more);
        assertTrue(activity.isFinishing());
        Intent back = shadowOf(activity).getNextStartedActivity();
        // FLAG_ACTIVITY_CLEAR_TOP makes the intent return to the home activity already on the
        // stack; the test stands that in with a fresh MainActivity built from the same intent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        // Picking a photo on the home screen reached this way must start the frame editor.
        pick(again, picture);
        assertEquals(FrameEditorActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOnThePictureOpensItsPreview() {
        SaveAndShareActivity activity = share();
        activity.imageView.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ScaleImage image = (ScaleImage) preview.findViewById(R.id.imvPreviewer);
        assertEquals(60, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The close button dismisses the preview dialog.
        preview.findViewById(R.id.imvClose).performClick();
        assertFalse(preview.isShowing());
    }
}
