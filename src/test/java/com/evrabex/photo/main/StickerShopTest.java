/*
 * Runs the home screen against a local client for downloads: LocalFiles replaces
 * ZipClientHolder.client and serves the bytes registered for the end of each URL, and tearDown
 * puts the real client back. checkStatus builds the status JSON for this app plus the shop lists,
 * runs StatusService once and waits until ColorPalette.updateState leaves -1, after which the shop
 * button has data to show. The tests go through the update dialog, the shop lists and their item
 * states, set previews, the premium offer, a frame list, and a free set downloaded and then used
 * in the frame editor. Work on other threads is awaited with waitFor, which polls in real time
 * while idling the main looper.
 */
package com.evrabex.photo.main;

import static com.evrabex.photo.main.MainActivityTest.idle;
import static com.evrabex.photo.main.MainActivityTest.pick;
import static com.evrabex.photo.main.MainActivityTest.picture;
import static com.evrabex.photo.main.MainActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrabex.photo.AppController;
import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.customphoto.ListPhotoActivity;
import com.evrabex.photo.main.stickershop.service.StatusService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.blur.editor.BuyPremiumDialog;
import app.blur.editor.PreviewThumbnailFragment;
import app.blur.editor.StickerFrameFragment;
import app.blur.editor.StickerShopFragment;
import app.download.ConfigPaths;
import app.download.ZipClientHolder;
import app.editor.overlay.AppPrefs;
import app.editor.overlay.FragmentHelper;
import app.eraser.StickerInfo;
import app.main.ColorPalette;
import app.photo.util.BitmapRecycler;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHttpResponse;
import cz.msebera.android.httpclient.message.BasicStatusLine;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The update check and the sticker shop from the home screen. The shop's server address is hidden,
 * so the status and download handlers are fed local files: a client in place of the shared one
 * answers each request with the file kept for the end of its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerShopTest {

    /** Answers a request with the bytes kept for the end of its URL, through the handler's own response code. */
    static class LocalFiles extends AsyncHttpClient {
        /**
         * Keys are URL endings; HashMap order is unspecified, so if two keys both end one URL,
         * either may answer.
         */
        final Map<String, byte[]> files = new HashMap<>();

        @Override
        public RequestHandle get(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
            // The handler is called on the caller's thread and reads the body through its own
            // response path; no RequestHandle is returned.
            try {
                for (Map.Entry<String, byte[]> file : files.entrySet()) {
                    if (url.endsWith(file.getKey())) {
                        // A match answers 200 OK with the registered bytes as the body.
                        BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(HttpVersion.HTTP_1_1, 200, "OK"));
                        response.setEntity(new ByteArrayEntity(file.getValue()));
                        handler.sendResponseMessage(response);
                        return null;
                    }
                }
                // A URL with no registered ending is reported to the handler as a 404 failure
                // carrying an IOException with the URL.
                handler.sendFailureMessage(404, null, null, new IOException(url));
            } catch (IOException e) {
                // IOException from the handler calls becomes a test failure.
                throw new AssertionError(e);
            }
            return null;
        }
    }

    AppController app;
    /**
     * Captured when the test instance is built, before any test swaps the client, so tearDown can
     * restore it.
     */
    AsyncHttpClient realClient = ZipClientHolder.client;
    LocalFiles server = new LocalFiles();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        app = (AppController) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ColorPalette.updateState = -1;
        ColorPalette.resourceGroup = null;
        // The controller is kept, unlike in MainActivityTest, so a test can destroy this activity
        // and start another.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        ZipClientHolder.client = realClient;
    }

    /** Lets work on other threads end, up to 10 s of real time (SystemClock.sleep only moves Robolectric's clock). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 x 10 ms, so 10 s; the final assert makes a timeout fail the test.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the status check with the status file of the given app status and shop lists. */
    void checkStatus(int status, String common) throws Exception {
        // Two elements: one keyed by the package name with the status and version_code 5, one
        // whose "common" member holds the shop lists.
        String json = "[{\"" + app.getPackageName() + "\":{\"status\":" + status + ",\"version_code\":5}},"
                + "{\"common\":" + common + "}]";
        // Registered under the status path as a URL ending, so the status request resolves to this
        // JSON.
        server.files.put(ConfigPaths.getSecondaryRootPath(app), json.getBytes("UTF-8"));
        ZipClientHolder.client = server;
        // Flags 0 and start id 1, as a first start of the service.
        Robolectric.buildService(StatusService.class).create().startCommand(0, 1);
        // The status result is in once updateState leaves the -1 that setUp sets.
        waitFor(() -> ColorPalette.updateState != -1);
        // One more pass runs what the result posted to the screen, such as the update dialog.
        idle();
    }

    /**
     * Two free sets (Cats, new, 3 thumbs; Dogs, 1 thumb) and one premium set (Gold, with a
     * background colour); the counts in the tests follow from these.
     */
    static final String SHOP = "{\"sticker\":["
            + "{\"name\":\"Cats\",\"type\":\"Free\",\"is_new\":true,\"thumb\":3},"
            + "{\"name\":\"Gold\",\"type\":\"Premium\",\"is_new\":false,\"thumb\":2,\"bg\":\"#FF8800\"},"
            + "{\"name\":\"Dogs\",\"type\":\"Free\",\"is_new\":false,\"thumb\":1}],"
            + "\"sticker_type\":[\"Free\",\"Premium\"]}";

    @Test
    public void statusBroadcastShowsTheUpdateDialog() throws Exception {
        checkStatus(1, SHOP);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.update_app_message), shadowOf(dialog).getMessage().toString());
        assertEquals(0, ColorPalette.updateState);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // a required update has no way around it: Update closes the app
        controller.destroy();
        // The first activity is destroyed and updateState reset, so the second checkStatus waits
        // for a fresh result and a new activity shows the dialog.
        ColorPalette.updateState = -1;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        checkStatus(2, SHOP);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // With status 2 the dialog has no visible negative button, and Update finishes the
        // activity.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedStatusRequestLeavesTheShopWithoutData() {
        // the real client asks the hidden (undecoded) address, which fails
        Robolectric.buildService(StatusService.class).create().startCommand(0, 1);
        // Moves only Robolectric's clock by 300 ms so delayed main-thread work comes due; idle
        // then runs it.
        SystemClock.sleep(300);
        idle();
        // With no status data the shop button only shows the wait toast and opens no fragment.
        press(activity, R.string.home_sticker_shop);
        assertEquals(activity.getString(R.string.wait_for_data), ShadowToast.getTextOfLatestToast());
        assertNull(FragmentHelper.findShopFragment(activity));
    }

    StickerShopFragment openShop() throws Exception {
        // Dogs was downloaded before: its folder holds a sticker and its cover lies beside it
        File dogs = BitmapRecycler.getDirectory(app, "/s/", "Dogs");
        // renameTo results are not checked; a failed move would show up later as a wrong
        // downloaded count or status icon.
        picture("dogs.png", Color.GRAY).renameTo(new File(dogs, "1.bin"));
        picture("dogs.dat", Color.GRAY).renameTo(new File(dogs.getPath() + ".dat"));
        new File(dogs, "Dogs.io").createNewFile();
        checkStatus(0, SHOP);
        press(activity, R.string.home_sticker_shop);
        StickerShopFragment shop = FragmentHelper.findShopFragment(activity);
        assertTrue(shop.isVisible());
        return shop;
    }

    /**
     * A RecyclerView makes its item views only when laid out: measure(0, 0) passes UNSPECIFIED
     * specs of size 0, then a fixed 1000 x 200 layout makes the first items exist as children.
     */
    static RecyclerView list(StickerShopFragment shop, int id) {
        RecyclerView list = shop.getView().findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        return list;
    }

    @Test
    public void shopListsTheStickersOfTheStatusData() throws Exception {
        StickerShopFragment shop = openShop();
        // From SHOP: Cats and Dogs are free, Gold is premium, and only Dogs was prepared as
        // downloaded.
        assertEquals(2, shop.freeAdapter.getItemCount());
        assertEquals(1, shop.premiumAdapter.getItemCount());
        assertEquals(1, shop.downloadedAdapter.getItemCount());
        assertEquals(View.VISIBLE, shop.getView().findViewById(R.id.txt_main_downloaded_title).getVisibility());
        // each item shows its state: premium, free after a video, downloaded
        View gold = list(shop, R.id.rcv_shop_premium_list).getChildAt(0);
        assertEquals(R.drawable.ic_sticker_premium, shadowOf(((ImageView) gold.findViewById(R.id.imv_item_sticker_status)).getDrawable()).getCreatedFromResId());
        RecyclerView free = list(shop, R.id.rcv_shop_free_list);
        // Free child 0 is Cats (not downloaded, video icon) and child 1 is Dogs (downloaded icon).
        assertEquals(R.drawable.ic_sticker_video, shadowOf(((ImageView) free.getChildAt(0).findViewById(R.id.imv_item_sticker_status)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_sticker_downloaded, shadowOf(((ImageView) free.getChildAt(1).findViewById(R.id.imv_item_sticker_status)).getDrawable()).getCreatedFromResId());
        // the cover of a set not downloaded yet comes from the server, that of a downloaded one from its file
        StickerInfo cats = shop.freeAdapter.items.get(0);
        // For a set not downloaded yet the caption holds the cover path from ConfigPaths; for a
        // downloaded one the subtitle holds its local .dat file.
        assertEquals(ConfigPaths.getCoverPath(app, "Cats", false), cats.getCaption());
        assertEquals(new File(BitmapRecycler.getDirectory(app, "/s/", ""), "Dogs.dat").getPath(),
                shop.freeAdapter.items.get(1).getSubtitle());

        // back closes the shop
        activity.onBackPressed();
        idle();
        assertNull(FragmentHelper.findShopFragment(activity));
        assertFalse(activity.isFinishing());
    }

    PreviewThumbnailFragment preview(StickerShopFragment shop, int list) {
        // Clicking the frame of the first item opens the preview, which is then laid out at 480 x
        // 800 so its pager builds its pages.
        list(shop, list).getChildAt(0).findViewById(R.id.imv_item_sticker_frame).performClick();
        idle();
        PreviewThumbnailFragment preview = FragmentHelper.findPreviewThumbnailFragment(activity);
        assertTrue(preview.isVisible());
        preview.getView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        preview.getView().layout(0, 0, 480, 800);
        return preview;
    }

    static View page(PreviewThumbnailFragment preview) {
        // Each page carries the tag "preview" plus its index, so the current page is found by tag.
        return preview.pager.findViewWithTag("preview" + preview.pager.getCurrentItem());
    }

    @Test
    public void previewOfASetShowsItsStickers() throws Exception {
        StickerShopFragment shop = openShop();
        PreviewThumbnailFragment preview = preview(shop, R.id.rcv_shop_free_list);
        View page = page(preview);
        assertEquals("Cats", ((TextView) page.findViewById(R.id.txt_preview_sticker_title)).getText().toString());
        RecyclerView thumbs = page.findViewById(R.id.rcv_preview_sticker_thumb);
        // Three thumbs, the thumb count SHOP gives Cats.
        assertEquals(3, thumbs.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.download_watch_video),
                ((TextView) page.findViewById(R.id.txt_preview_download)).getText().toString());
        // next page, then Close and back to the shop
        press(activity, R.string.next);
        // Next moves the pager from page 0 to page 1.
        assertEquals(1, preview.pager.getCurrentItem());
        page(preview).findViewById(R.id.rtl_preview_sticker_close).performClick();
        idle();
        assertNull(FragmentHelper.findPreviewThumbnailFragment(activity));
        assertTrue(shop.isVisible());
        // the shop's own Back button closes it
        press(activity, R.string.back);
        assertNull(FragmentHelper.findShopFragment(activity));
    }

    @Test
    public void premiumSetOffersThePurchaseAndStaysLockedUnpaid() throws Exception {
        StickerShopFragment shop = openShop();
        PreviewThumbnailFragment preview = preview(shop, R.id.rcv_shop_premium_list);
        TextView button = page(preview).findViewById(R.id.txt_preview_download);
        assertEquals(activity.getString(R.string.upgrade_premium), button.getText().toString());
        page(preview).findViewById(R.id.ll_full_screen_navigation_bar).performClick();
        idle();
        BuyPremiumDialog offer = FragmentHelper.findBuyPremiumDialog(activity);
        assertTrue(offer.isVisible());
        offer.getView().findViewById(R.id.btn_buy_premium_dialog_monthly).performClick();
        idle();
        assertFalse(AppPrefs.getDeviceIdFlag(app));
        press(activity, R.string.premium_not_now);
        assertNull(FragmentHelper.findBuyPremiumDialog(activity));
        assertFalse(new File(BitmapRecycler.getDirectory(app, "/s/", "Gold"), "Gold.io").exists());
        assertEquals(activity.getString(R.string.upgrade_premium), button.getText().toString());
    }

    @Test
    public void aFrameChosenFromTheListOpensTheFrameEditorWithIt() throws Exception {
        // SHOP with its final brace cut off and a frame list of two free frames (Roses, Waves)
        // plus frame_type appended, so the JSON stays one object.
        checkStatus(0, SHOP.substring(0, SHOP.length() - 1) + ",\"frame\":[{\"name\":\"Roses\",\"type\":\"Free\",\"is_new\":true,\"thumb\":1},"
                + "{\"name\":\"Waves\",\"type\":\"Free\",\"is_new\":false,\"thumb\":1}],\"frame_type\":[\"Free\"]}");
        press(activity, R.string.home_frame_list);
        File photo = picture("framed.png", Color.MAGENTA);
        pick(activity, photo);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // KEY_CHOOSE 1 here, where the share button sends 3.
        assertEquals(1, opened.getIntExtra("KEY_CHOOSE", 0));
        ListPhotoActivity list = Robolectric.buildActivity(ListPhotoActivity.class, opened).setup().get();
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // Laid out so the item views exist; child 1 is Waves, the second frame.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 480, 800);
        list.recyclerView.getChildAt(1).performClick();
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("selectedImagePath"));
        FrameEditorActivity frameEditor = Robolectric.buildActivity(FrameEditorActivity.class, editor).setup().get();
        idle();
        // The editor opens with the chosen frame, position 1, selected.
        assertEquals(1, frameEditor.frameAdapter.getSelectedPosition());
    }

    /**
     * An in-memory zip in which each entry's content is its own name as UTF-8 bytes.
     */
    static byte[] zip(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void freeSetIsDownloadedThenUsedInTheFrameEditor() throws Exception {
        StickerShopFragment shop = openShop();
        // The set's archive and its cover, each registered by the end of the URL the download asks
        // for.
        server.files.put("/libs/codes/Cats.io", zip("cat_1.png", "cat_2.png", "cat_3.png"));
        server.files.put("/resource/s/Cats/cover.png", "cover".getBytes("UTF-8"));
        PreviewThumbnailFragment preview = preview(shop, R.id.rcv_shop_free_list);
        View page = page(preview);
        // no rewarded video here: the download starts at once
        page.findViewById(R.id.ll_full_screen_navigation_bar).performClick();
        File cats = BitmapRecycler.getDirectory(app, "/s/", "Cats");
        // The download runs on other threads, so this waits in real time until the preview button
        // reads USE.
        waitFor(() -> "USE".contentEquals(((TextView) page.findViewById(R.id.txt_preview_download)).getText()));
        // The zip's cat_1.png entry is stored as cat_1.bin, and the cover lies beside the folder
        // as Cats.dat.
        assertTrue(new File(cats, "cat_1.bin").exists());
        assertTrue(new File(cats.getPath() + ".dat").exists());
        assertTrue(BitmapRecycler.isComplete(cats));
        assertEquals(activity.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        // The downloaded list grows from Dogs alone to Dogs and Cats.
        assertEquals(2, shop.downloadedAdapter.getItemCount());

        // Pressing the button again, now USE, opens the picker; its answer starts the frame editor
        // with the set's name in selectedSticker.
        page.findViewById(R.id.ll_full_screen_navigation_bar).performClick();
        idle();
        pick(activity, picture("base.png", Color.CYAN));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Cats", editor.getStringExtra("selectedSticker"));

        FrameEditorActivity frameEditor = Robolectric.buildActivity(FrameEditorActivity.class, editor).setup().get();
        idle();
        StickerFrameFragment stickers = (StickerFrameFragment) frameEditor.getSupportFragmentManager()
                .findFragmentByTag("myStickerFragmentTag");
        // The sticker pager opens on the tab titled with the chosen set.
        int index = stickers.pagerAdapter.indexOfTitle("Cats");
        assertTrue(index >= 0);
        assertEquals(index, stickers.pager.getCurrentItem());
    }
}
