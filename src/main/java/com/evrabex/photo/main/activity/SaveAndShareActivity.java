/*
 * Shows a saved image passed under KEY_CHOOSE and offers sharing it to other apps, setting it as
 * wallpaper, going back to editing and returning home. Most per-app buttons go through shareToApp:
 * an installed target gets an interstitial whose ShareIntentCloseListener carries the text and
 * package on, and a missing one gets an install dialog with InstallAppListener. The static getters
 * give the listener classes access to this activity's fields. WallpaperTask reads imagePath and
 * loadingView from the enclosing activity and shows the loading overlay while it works.
 */
package com.evrabex.photo.main.activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.base.BaseActivity;
import app.base.ContentActivity;
import app.drarotra.DialogHelper;
import app.drarotra.ToastHelper;
import app.config.ScreenSize;
import app.editor.overlay.ResourceStrings;
import app.frame.editor.listeners.ConfirmSaveDialogListener;
import app.frame.editor.listeners.InstallAppListener;
import app.frame.editor.listeners.InstallTwitterListener;
import app.frame.editor.listeners.ReturnToMainOnClose;
import app.frame.editor.listeners.SaveMenuItemClickListener;
import app.frame.editor.listeners.SaveOnCloseListener;
import app.frame.editor.listeners.ShareIntentCloseListener;
import app.ads.PermissionRequester;
import app.photo.util.BitmapRecycler;
import app.photo.util.ConfirmDialogHelper;

import java.io.File;
import java.io.IOException;

import photoinphoto.pipcamera.blurphoto.R;

public class SaveAndShareActivity extends ContentActivity {

    /**
     * Set in initContent; the preview, share and wallpaper steps each read the file at this path
     * again rather than a kept bitmap.
     */
    public String imagePath;
    /**
     * Package names passed to ToastHelper.isAppInstalled and to the install and share listeners;
     * each button picks one.
     */
    public String messengerPackage = "com.facebook.orca";
    public String instagramPackage = "com.instagram.android";
    public String whatsappPackage = "com.whatsapp";
    public String twitterPackage = "com.twitter.android";
    public String facebookPackage = "com.facebook.katana";
    public String snapchatPackage = "com.snapchat.android";

    /**
     * Both are built in initContent; hashtagText is the hashtag string with a trailing space,
     * shareText the message about the app.
     */
    public String hashtagText;
    public String shareText;
    public ImageView imageView;
    public View loadingView;

    @Override
    public BaseActivity.LayoutMode getLayoutMode() {
        return BaseActivity.LayoutMode.NAVI;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void initContent() {
        // getExtras() is null when the intent has no extras, so this activity needs to be started
        // with KEY_CHOOSE set, as GalleryActivity does.
        imagePath = getIntent().getExtras().getString("KEY_CHOOSE");
        imageView = (ImageView) findViewById(R.id.img_choose);

        // Two leading newlines keep this text apart from whatever precedes it in the target; the
        // app name comes from getAppName.
        shareText = "\n\n" + getString(R.string.save_image_created)
                + " " + getAppName(this) + ".\n"
                + "\n https://play.google.com/store/apps/details?id=" + getPackageName();
        hashtagText = getString(R.string.hashtag_twitter) + " ";

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Height and weight both take the inner screen height, and the margins use the small
        // padding on all four sides.
        layoutParams.height = ScreenSize.getInnerHeight();
        layoutParams.weight = ScreenSize.getInnerHeight();
        layoutParams.setMargins(ScreenSize.getSmallPadding(), ScreenSize.getSmallPadding(), ScreenSize.getSmallPadding(), ScreenSize.getSmallPadding());
        imageView.setLayoutParams(layoutParams);
        final File fileImage = new File(imagePath);
        if (fileImage.exists()) {
            // Picasso decodes the file off the main thread; tag(this) groups the request under
            // this activity, and the same color shows while loading and on failure.
            RequestCreator request = Picasso.with(this).load(fileImage);
            request.placeholder(R.color.place_holder_even);
            request.tag(this);
            request.error(R.color.place_holder_even);
            request.into(imageView);
        }

        PermissionRequester.showBanner(this, (FrameLayout) findViewById(R.id.fml_save_sponsored), 2, ResourceStrings.getFallbackString(this));

        loadingView = findViewById(R.id.rlt_save_loading);
        final ProgressBar pgbLoading = (ProgressBar) findViewById(R.id.pgb_save_loading);
        // SRC_IN tints the spinner white while keeping its own alpha shape.
        pgbLoading.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        imageView.setOnClickListener((v -> showImagePreview(imageView.getContext())));
    }

    @Override
    public void afterCreate() {
        setTitleText(getString(R.string.save));
    }

    public void onFacebook(View view) {
        shareToApp(facebookPackage, null);
    }

    public void onMessenger(View view) {
        shareToApp(messengerPackage, null);
    }

    public void onShare(View view) {
        shareImage(imagePath);
    }

    public void onSetWallpaper(View view) {
        // The choice is handled by ConfirmSaveDialogListener; the message and button label are
        // literal strings, not resources.
        ConfirmDialogHelper.showConfirmDialog(this, null, "Do you want to set wallpaper?", "Ok", true, true, new ConfirmSaveDialogListener(this));
    }

    /**
     * finish() runs first; FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the top,
     * clearing activities above it, and delivers the editMore extra.
     */
    public void onEditMore(View view) {
        finish();
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("editMore", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onTwitter(View view) {
        // This target differs from shareToApp: an installed app gets SaveOnCloseListener, and a
        // missing one gets InstallTwitterListener.
        if (ToastHelper.isAppInstalled(twitterPackage, getPackageManager())) {
            PermissionRequester.showInterstitial(this, new SaveOnCloseListener(this));
        } else {
            DialogHelper.showDialog(context, "Application not installed", R.string.you_have_not_installed_this_application_do_you_want_to_install_it, new InstallTwitterListener(this));
        }
    }

    public void onInstagram(View view) {
        // This target gets only the hashtag, the next two get shareText, and the first two buttons
        // pass null text.
        shareToApp(instagramPackage, hashtagText);
    }

    public void onWhatsapp(View view) {
        shareToApp(whatsappPackage, shareText);

    }

    public void onSnapchat(View view) {
        shareToApp(snapchatPackage, shareText);
    }

    /**
     * The install check runs on each tap, so installing the target and tapping again goes straight
     * to the ad step.
     */
    public final void shareToApp(String packageApp, String text) {
        if (ToastHelper.isAppInstalled(packageApp, getPackageManager())) {
            showAdThenShare(packageApp, text);
        } else {
            DialogHelper.showDialog(context, "Application not installed", R.string.you_have_not_installed_this_application_do_you_want_to_install_it, new InstallAppListener(this, packageApp));
        }
    }

    public final void showAdThenShare(String packageApp, String text) {
        PermissionRequester.showInterstitial(this, new ShareIntentCloseListener(this, text, packageApp));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.save, menu);

        MenuItem subMenu = menu.findItem(R.id.save_home);

        // A custom action view takes its own clicks, so this listener is set on it directly.
        subMenu.getActionView().setOnClickListener(new SaveMenuItemClickListener(this, menu, subMenu));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.save_home) {
            // Home shows an interstitial first; ReturnToMainOnClose carries on once it closes.
            PermissionRequester.showInterstitial(SaveAndShareActivity.this, new ReturnToMainOnClose(this));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * With a null path nothing is started; any exception while building or starting the chooser
     * shows the no_email_intent toast.
     */
    public final void shareImage(String imagePath) {
        try {
            final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("image/jpeg");

            if (imagePath != null) {
                File fileWithinMyDir = new File(imagePath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // setFlags replaces rather than adds, so on API 24 and up the intent carries
                    // only FLAG_GRANT_READ_URI_PERMISSION, which lets the receiver open the
                    // content URI.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, BitmapRecycler.getUriForFile(SaveAndShareActivity.this, fileWithinMyDir, false));
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        } catch (Exception e) {
            Toast t = Toast.makeText(this, getString(R.string.no_email_intent),
                    Toast.LENGTH_LONG);
            // Halves the toast's offsets; for example a y offset of 64 becomes 32.
            t.setGravity(Gravity.CENTER, (t.getXOffset()) / 2,
                    (t.getYOffset()) / 2);
            t.show();
        }
    }

    /**
     * Reads the label through its resource id, so the application label must be declared as a
     * string resource.
     */
    public static String getAppName(Context context) {
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    /**
     * These static accessors give the listener classes this activity's fields.
     */
    public static String getHashtagText(SaveAndShareActivity activity) {
        return activity.hashtagText;
    }

    public static String getImagePath(SaveAndShareActivity activity) {
        return activity.imagePath;
    }

    public static String getTwitterPackage(SaveAndShareActivity activity) {
        return activity.twitterPackage;
    }

    public static View getLoadingView(SaveAndShareActivity activity) {
        return activity.loadingView;
    }

    public void showImagePreview(Context context) {
        View preViewLayout = LayoutInflater.from(context).inflate(R.layout.dialog_view_image_previewer, null);
        final ScaleImage imvPreviewImage = preViewLayout.findViewById(R.id.imvPreviewer);
        ImageView imvClose = preViewLayout.findViewById(R.id.imvClose);

        final File imgFile = new File(imagePath);
        if (imgFile.exists()) {
            Bitmap bitmap;
            BitmapFactory.Options bfOptions = new BitmapFactory.Options();
            bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // ARGB_8888 takes 4 bytes per pixel, so a 3000x4000 image decodes to 48,000,000 bytes.
            bitmap = BitmapFactory.decodeFile(imagePath, bfOptions);
            if (bitmap != null)
                imvPreviewImage.setImageBitmap(bitmap);
        }

        final Dialog dialog = new Dialog(context, R.style.ImagePreviewerTheme);
        dialog.setContentView(preViewLayout);
        dialog.show();
        // The close button cancels the dialog; bringToFront keeps it drawn above the ScaleImage.
        imvClose.setOnClickListener((v -> dialog.cancel()));
        imvClose.bringToFront();
    }

    /**
     * doInBackground returns true only when the file exists, decodes, and setBitmap completes;
     * every other case yields false, and onPostExecute hides the overlay and shows the matching
     * toast.
     */
    public class WallpaperTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Boolean result) {
            loadingView.setVisibility(View.GONE);
            ToastHelper.showToast(context, result ? R.string.photo_has_been_set_wallpaper : R.string.error_set_wallpaper);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            final File imgFile = new File(imagePath);
            if (imgFile.exists()) {
                Bitmap bitmap;
                BitmapFactory.Options bfOptions = new BitmapFactory.Options();
                bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(imagePath, bfOptions);
                if (bitmap != null) {
                    final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                    try {
                        wallpaperManager.setBitmap(bitmap);
                        return true;
                    } catch (IOException e) {
                    }
                }
            }
            return false;
        }
    }
}
