/*
 * Drives the home screen as a user would: each test starts MainActivity, presses buttons by their
 * visible label, answers the intents the screen started for a result through the shadow's
 * receiveResult, and checks the next started intent's component, request code and extras. setUp
 * resets static state that would otherwise carry over between tests, grants storage permissions
 * and makes AsyncTasks run inline. The static helpers idle, withText, press, picture and pick are
 * reused by StickerShopTest. Request codes checked here: 409 for the gallery chooser, 69 for the
 * crop screen, 404 for the cut screen, 509 for the camera and 6 for the permission screen.
 */
package com.evrabex.photo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrabex.photo.AppController;
import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.activity.GalleryActivity;
import com.evrabex.photo.main.customphoto.ListPhotoActivity;
import com.evrabex.photo.main.cut.CutActivity;
import com.evrabex.photo.main.stickershop.service.StatusService;
import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import app.blur.editor.BuyPremiumDialog;
import app.config.AppInfo;
import app.editor.overlay.AppPrefs;
import app.editor.overlay.FragmentHelper;
import app.gallery.grid.GalleryFragment;
import app.main.ColorPalette;
import app.main.StoragePermissions;
import app.photo.util.BitmapRecycler;
import e.a.a.a.n;
import e.f.a.UCropActivity;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The app's start and its home screen: each button as a user presses it, the pickers answered
 * through the activity's results, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Application Robolectric built from the manifest; the cast fails if that class is not
     * AppController.
     */
    AppController app;
    MainActivity activity;

    @Before
    public void setUp() {
        app = (AppController) RuntimeEnvironment.getApplication();
        // Granted up front so pickers open at once; pickerWaitsForTheStoragePermission denies both
        // again before it starts the activity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // AsyncTasks then run on the calling thread as soon as they are executed, so their results
        // are in place by the time idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Static fields keep their values between tests in one run; resetting them gives each test
        // no status result yet (-1, which checkStatus in StickerShopTest waits to leave), no
        // loaded group and no permission callback left pending by an earlier test.
        ColorPalette.updateState = -1;
        ColorPalette.resourceGroup = null;
        StoragePermissions.pendingWriteCallback = null;
        StoragePermissions.pendingReadWriteCallback = null;
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the folders it shares in a static cache, so in a test run they would stay
     * those of the first test's storage, where each Android process finds its own.
     */
    public static void forgetFileProviderRoots() {
        try {
            // The field is read by its private name; if it is absent the test fails with an
            // AssertionError instead of running with the roots of an earlier test.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Drains the main looper five times in a row, so tasks posted while an earlier pass runs also
     * get a chance to run before the caller asserts.
     */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search in child order that returns the first TextView (buttons included) whose
     * text equals the string, or null; contentEquals compares against any CharSequence, so styled
     * text matches too.
     */
    public static View withText(View view, String text) {
        // Visibility is not checked, so a hidden view with the same text earlier in the tree would
        // be found first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the view that shows the text (string resource) in the activity. */
    public static void press(Activity activity, int text) {
        // The label comes from the string resource, so the tests follow the app's own text rather
        // than view ids.
        View view = withText(activity.getWindow().getDecorView(), activity.getString(text));
        assertNotNull(activity.getString(text), view);
        // a label inside a button presses the button
        while (!view.hasOnClickListeners()) {
            // If no ancestor has a listener, the walk ends in an exception instead of a click.
            view = (View) view.getParent();
        }
        // performClick runs the listener at once; idle then runs whatever it posted.
        view.performClick();
        idle();
    }

    MainActivity start() {
        // setup takes the activity through create, start and resume, as on launch.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * A one-colour 60 x 40 PNG in the cache folder; because width and height differ, a quarter
     * turn shows up as a width of 40 instead of 60.
     */
    public static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the gallery picker the screen opened with the picture. */
    public static void pick(Activity activity, File picture) {
        // Each call takes the next recorded intent off the queue, so it has to be the chooser that
        // the press just started.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        // The chooser wraps the GET_CONTENT request in EXTRA_INTENT and is started with request
        // code 409.
        assertEquals(409, chooser.requestCode);
        // The result carries a file Uri of the picture as its data, delivered to the activity as
        // the picker's answer.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    @Test
    public void appStartsAndHomeShows() throws Exception {
        start();
        assertTrue(AppController.getInstance() == app);
        assertEquals(StatusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(app.adLoader);
        assertNotNull(app.billing);
        // the billing stand-in answers unpaid: the slim body button offers premium
        assertFalse(AppPrefs.getDeviceIdFlag(app));
        assertEquals(R.drawable.ic_slim_body_premium, shadowOf(((ImageView) activity.findViewById(R.id.imv_home_frame)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_sticker_shop).getVisibility());
        // Polls up to 500 x 20 ms, so 10 s of real time, because idling the main looper does not
        // wait for the work that creates this folder.
        for (int i = 0; i < 500 && !new File(AppInfo.appVersion).isDirectory(); i++) {
            Thread.sleep(20);
        }
        assertTrue(new File(AppInfo.appVersion).isDirectory());
    }

    @Test
    public void cutButtonsCropThePictureThenOpenTheCutScreen() throws Exception {
        start();
        File picture = picture("cut.png", Color.RED);
        // a camera's photo stored on its side, as its EXIF data says: the crop hands it on upright
        File turned = new File(activity.getCacheDir(), "turned.jpg");
        try (FileOutputStream out = new FileOutputStream(turned)) {
            BitmapFactory.decodeFile(picture.getPath()).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only the first pass picks this JPEG; a crop result 40 wide shows the 60 x 40 picture was
        // turned to 40 x 60 as its orientation tag asks.
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        int[] texts = {R.string.home_cut, R.string.home_cut_edit, R.string.home_cut_photo};
        // Paired by index with texts.
        int[] from = {-5, -3, -4};
        for (int i = 0; i < texts.length; i++) {
            press(activity, texts[i]);
            pick(activity, i == 0 ? turned : picture);
            ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(69, crop.requestCode);
            // The crop activity runs on the very intent it was sent; pressing OK sets its result,
            // which is then handed back to MainActivity.
            UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
            press(cropScreen, android.R.string.ok);
            shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
            idle();
            // The crop's output is read back from temp.png in the app's files folder.
            assertEquals(i == 0 ? 40 : 60, BitmapFactory.decodeFile(activity.getFileStreamPath("temp.png").getPath()).getWidth());
            ShadowActivity.IntentForResult cut = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(CutActivity.class.getName(), cut.intent.getComponent().getClassName());
            assertEquals(404, cut.requestCode);
            assertEquals(from[i], cut.intent.getIntExtra("from", 0));
            // Removing temp.png means the next pass can only pass with a file its own crop wrote.
            activity.getFileStreamPath("temp.png").delete();
        }
    }

    @Test
    public void photoAndCameraOpenTheFrameEditor() throws Exception {
        start();
        File picture = picture("photo.png", Color.BLUE);
        press(activity, R.string.home_photo);
        pick(activity, picture);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), editor.getStringExtra("selectedImagePath"));
        assertEquals(-2, editor.getIntExtra("selectedFrameType", 0));

        press(activity, R.string.home_camera);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(509, camera.requestCode);
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // the camera app writes its photo where the screen asked
        File shot = BitmapRecycler.getFile("tmppic141218.jpg", activity, "", "");
        // The file is put at the name the screen's output Uri is expected to point to, and
        // RESULT_OK comes back with null data, as a camera app answers when an output location was
        // given.
        picture(shot.getName(), Color.GREEN).renameTo(shot);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(shot.getAbsolutePath(), editor.getStringExtra("selectedImagePath"));
    }

    @Test
    public void slimBodyOffersPremiumUnpaidThenOpensTheBodyEditor() throws Exception {
        start();
        press(activity, R.string.home_slim);
        BuyPremiumDialog offer = FragmentHelper.findBuyPremiumDialog(activity);
        assertTrue(offer.isVisible());
        // the purchase cannot be completed here: the billing stand-in answers cancelled
        offer.getView().findViewById(R.id.btn_buy_premium_dialog_monthly).performClick();
        idle();
        assertFalse(AppPrefs.getDeviceIdFlag(app));
        press(activity, R.string.premium_not_now);
        assertNull(FragmentHelper.findBuyPremiumDialog(activity));
        File picture = picture("body.png", Color.YELLOW);
        pick(activity, picture);
        ShadowActivity.IntentForResult body = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VelneViaActivity.class.getName(), body.intent.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), body.intent.getStringExtra("path"));

        // a premium user (set by the test's own purchase) goes straight to the picker
        app.billing.addPurchase(new n(app.getPackageName(), "sticker_premium", "subs"));
        // Rechecks the subscription after the purchase is added, so the next press sees the user
        // as premium.
        app.checkSubscription();
        press(activity, R.string.home_slim);
        assertNull(FragmentHelper.findBuyPremiumDialog(activity));
        pick(activity, picture);
        assertEquals(VelneViaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void collageShareCollectionAndStoreButtons() {
        start();
        press(activity, R.string.home_collage);
        GalleryFragment gallery = FragmentHelper.findGalleryFragment(activity);
        assertTrue(gallery.isVisible());
        assertEquals(R.id.fml_main_gallery_fragment_container, ((View) gallery.getView().getParent()).getId());

        press(activity, R.string.home_share);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListPhotoActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("KEY_CHOOSE", 0));
        assertEquals(1, list.getIntExtra("KEY_MAX_COUNT", 0));

        press(activity, R.string.home_collection);
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        press(activity, R.string.home_cart);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void backClosesGalleryThenPremiumOfferThenNeedsTwoPresses() {
        start();
        press(activity, R.string.home_collage);
        press(activity, R.string.home_slim);
        activity.onBackPressed();
        idle();
        assertFalse(FragmentHelper.findGalleryFragment(activity).isVisible());
        assertTrue(FragmentHelper.findBuyPremiumDialog(activity).isVisible());
        activity.onBackPressed();
        idle();
        assertNull(FragmentHelper.findBuyPremiumDialog(activity));
        // closing the offer goes on to the picker, as "Not now" does
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        // With the screen at rest, the first back only shows the exit hint and the second
        // finishes; Robolectric's clock does not move between the two presses.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.please_click_back_to_exit), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The system's permission screen answers the request it was started for. */
    void answerPermission(int result) {
        // The storage request is recorded as an activity started for result with request code 6;
        // the answer reports WRITE_EXTERNAL_STORAGE alone with the given result.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6, screen.requestCode);
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        idle();
    }

    @Test
    public void pickerWaitsForTheStoragePermission() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        start();
        press(activity, R.string.home_cut);
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        press(activity, R.string.home_cut);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        pick(activity, picture("late.png", Color.BLACK));
        assertEquals(69, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
