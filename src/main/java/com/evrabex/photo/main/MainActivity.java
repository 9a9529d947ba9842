/*
 * Home screen activity that sends each button to a flow. Most buttons show an interstitial through
 * PermissionRequester and go on in a close listener, while flows that need storage go through
 * StoragePermissions with a request code and an edit mode. Results come back through
 * onActivityResult. Gallery picks in edit modes -3, -4 and 9 go to the crop screen and then to
 * CutActivity; other modes go to the ImagePicker. Camera shots are read back from a fixed temp
 * file and opened in FrameEditorActivity. editMode and the selected sticker and frame fields carry
 * the user's choice from the tap to the editor launch. openFrameEditor clears them once it has
 * started the editor. The activity also either listens for a status broadcast or shows an update
 * dialog, and exits on a double back press.
 */
package com.evrabex.photo.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.evrabex.photo.AppController;
import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.activity.GalleryActivity;
import com.evrabex.photo.main.customphoto.ListPhotoActivity;
import com.evrabex.photo.main.cut.CutActivity;

import app.base.BaseActivity;
import app.base.ContentActivity;
import app.config.AppConfig;
import app.config.ScreenSize;
import app.main.CancelClickListener;
import app.main.ConfirmClickListener;
import app.main.DelayedRefreshTask;
import app.main.FinishClickListener;
import app.main.ImageWaitRunnable;
import app.main.LaunchCloseListener;
import app.main.MainActionListener;
import app.main.MainPickListener;
import app.main.MenuCloseListener;
import app.main.NoopClickListener;
import app.main.PhotoActionListener;
import app.main.RefreshCloseListener;
import app.main.ResetCloseListener;
import app.main.ReturnCloseListener;
import app.main.ShopOpenCloseListener;
import app.main.StickerShopCloseListener;
import app.main.StoragePermissions;
import app.gallery.grid.GalleryFragment;
import app.editor.overlay.AppPrefs;
import app.editor.overlay.BitmapUtils;
import app.editor.overlay.FragmentHelper;
import app.editor.overlay.ResourceStrings;
import app.editor.overlay.feedback.ImagePicker;
import app.eraser.OnItemEditListener;
import app.eraser.StickerInfo;
import app.photo.core.main.common.util.AnalyticsLogger;
import app.main.ColorPalette;
import app.photo.util.BitmapRecycler;
import app.download.DownloadStatusReceiver;
import app.editor.EditorActivity;
import app.ads.CloseListener;
import app.ads.PermissionRequester;
import app.blur.editor.BuyPremiumDialog;
import app.blur.editor.StickerShopFragment;
import app.drarotra.ToastHelper;
import e.f.a.i_2;
import permissions.dispatcher.PermissionRequest;

import java.io.File;

import photoinphoto.pipcamera.blurphoto.R;

public class MainActivity extends ContentActivity implements CloseListener, OnItemEditListener {

    public ImagePicker photoPicker;

    /**
     * Request code for gallery picks; onActivityResult sends it to galleryPick.
     */
    public final int requestGallery = 409;
    /**
     * Request code for camera shots handled by cameraPick; the four-photo flow uses 10 instead.
     */
    public final int requestCamera = 509;

    public final int modeFirst = 1;
    public final int modeSecond = 2;
    public final int modeThird = 3;
    public final int modeFourth = 4;
    /**
     * Set by pickImage; modes 9, -3 and -4 send gallery picks through crop and CutActivity, and
     * every other mode sends them to the ImagePicker.
     */
    public int editMode;
    public int editIndex;
    public File photoFile;

    public Handler handler = new Handler();
    public Runnable exitResetTask = new ImageWaitRunnable(this);

    public DownloadStatusReceiver receiver;

    /**
     * Set by the first back press that no fragment or dialog takes; while it stays true, the next
     * press closes the activity.
     */
    public boolean backPressed = false;

    public String selectedStickerId;
    /**
     * -1 means nothing is selected; resetSelection and openFrameEditor put these fields back to
     * that value.
     */
    public int selectedStickerPos = -1;
    public int selectedFrameType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BaseActivity.LayoutMode getLayoutMode() {
        return BaseActivity.LayoutMode.NONE;
    }

    @Override
    public void setupViews() { }


    @Override
    public void initContent() {
        initImageHandler();

        final String adSlotId = ResourceStrings.getDefaultString(this);
        PermissionRequester.showBanner(
                this,
                (FrameLayout) findViewById(R.id.fml_main_sponsored),
                1,
                adSlotId,
                null
        );

        ToastHelper.init(this);
        ScreenSize.updateScreenSize(this);
		findViewById(R.id.ll_home_frame_btn);

		findViewById(R.id.btn_sticker_shop).setVisibility(View.VISIBLE);

		final ImageView premBanner = (ImageView) findViewById(R.id.imv_home_frame);
		// Shows ic_slim once the device-id flag is set, otherwise the premium image.
		premBanner.setImageResource(AppPrefs.getDeviceIdFlag(this) ? R.drawable.ic_slim : R.drawable.ic_slim_body_premium);
        // An "editMore" extra jumps straight into editing the last frame.
        if (getIntent() != null && getIntent().getBooleanExtra("editMore", false)) {
            editLastFrame();
        }

		((AppController) getApplication()).setMainListener(new MainActionListener(this));

		// While updateState is -1 the answer arrives later through the receiver; any other value
		// is acted on at once by refreshUpdateState.
		if (ColorPalette.updateState == -1) {
			final IntentFilter filter = new IntentFilter("com.evrabex.photoframe.PROCESS_RESPONSE");
			filter.addCategory(Intent.CATEGORY_DEFAULT);

			receiver = new DownloadStatusReceiver();
			receiver.setListener(new MainPickListener(this));
			// The status broadcast comes from this app's own StatusService only.
			if (Build.VERSION.SDK_INT >= 33) {
				registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(receiver, filter);
			}
		}
		else {
			refreshUpdateState();
		}
	}

    public final void refreshUpdateState() {
        // State 2 shows the dialog with no way to dismiss it. State 1 sets the state to 0 first,
        // so the dismissible dialog appears only once. 0 and other values show nothing.
        if (ColorPalette.updateState == 2) {
            showUpdateDialog(true);
        }
        else if (ColorPalette.updateState == 1) {
            ColorPalette.updateState = 0;
            showUpdateDialog(false);
        }
    }

    public final void showUpdateDialog(boolean force) {
        final AlertDialog.Builder inputAlert = new AlertDialog.Builder(this);
        inputAlert.setTitle(getString(R.string.update_app_title));
        inputAlert.setMessage(getString(R.string.update_app_message));
        inputAlert.setCancelable(false);
        inputAlert.setPositiveButton(R.string.update, new FinishClickListener(this, force));
        // Only the optional dialog gets a negative button; with setCancelable(false), the forced
        // one can be left only through the positive button.
        if (!force) {
            inputAlert.setNegativeButton(R.string.negative_dialog_button, new NoopClickListener(this));
        }
        inputAlert.show();
    }

    public void initImageHandler() {
        // Rebuilt in onActivityResult when it is null, because galleryPick and cameraPick both use
        // it.
        photoPicker = new ImagePicker(this);
        photoPicker.setListener(new PhotoActionListener(this));
    }

    public void onCut(View view) {
        // Edit mode 9 leads to the crop screen and then to CutActivity with "from" set to -5; -3
        // and -4 below keep their own values.
        StoragePermissions.withWriteStorage(this, requestGallery, 9);
    }

    public void onCutEdit(View view) {
        StoragePermissions.withWriteStorage(this, requestGallery, -3);
    }

    public void onCutPhoto(View view) {
        StoragePermissions.withWriteStorage(this, requestGallery, -4);
    }

    /**
     * The flags are, in order, gallery, photo edit and cut photo; onScrapbook, onCollagePhoto and
     * onShapeCollage each set exactly one of them.
     */
    public void openCutOptions(boolean gallery, boolean photoEdit, boolean cutPhoto) {
        StoragePermissions.withReadWriteStorage(this, gallery, photoEdit, cutPhoto);
    }

    public void openGalleryFragment(boolean gallery, boolean photoEdit, boolean cutPhoto) {
        final GalleryFragment galleryFragment = FragmentHelper.showGalleryFragment(
                this,
                R.id.fml_main_gallery_fragment_container,
                true
        );
        galleryFragment.setGalleryMode(gallery);
        galleryFragment.setEditMode(photoEdit);
        galleryFragment.setCutMode(cutPhoto);
        // The default selection is applied only outside photo-edit mode.
        if (!photoEdit) {
            galleryFragment.setSelection(GalleryFragment.defaultSelection);
        }
    }

    public void onPhoto(View view) {
        PermissionRequester.showInterstitial(this, new MenuCloseListener(this));
    }

    public void onFrame(View view) {
        PermissionRequester.showInterstitial(this, new ShopOpenCloseListener(this));
    }

    public void onCamera(View view) {
        PermissionRequester.showInterstitial(this, new ResetCloseListener(this));
    }

    public void onCollage(View view) {
        PermissionRequester.showInterstitial(this, new RefreshCloseListener(this));
    }

    public void onFourPhotos(View view) {
        // Request code 10 makes onActivityResult open EditorActivity after a successful shot.
        PermissionRequester.showInterstitial(this, () -> captureImage(10));
    }

    public void onScrapbook(View view) {
        PermissionRequester.showInterstitial(this, () -> openCutOptions(true, false, false));
    }

    public void onShapeCollage(View view) {
        PermissionRequester.showInterstitial(this, () -> openCutOptions(false, false, true));
    }

    public void onCollagePhoto(View view) {
        PermissionRequester.showInterstitial(this, () -> openCutOptions(false, true, false));
    }

    public void onFrameList(View view) {
        // Edit modes 2 and 4 are not crop modes, so the picked image goes to the ImagePicker.
        StoragePermissions.withWriteStorage(this, requestGallery, 2);
    }

    public void onHairColor(View view) {
        StoragePermissions.withWriteStorage(this, requestGallery, 4);
    }

    @Override
    public void onClose() { }

    public void onShare(View view) {
        PermissionRequester.showInterstitial(this, new ReturnCloseListener(this));
    }

	public void onClickCollection(View view) {
		PermissionRequester.showInterstitial(this, new LaunchCloseListener(this));
	}

	public void onCart(View view) {
		openStore();
	}

	public void onStickerShop(View view) {
		openStickerShop();
	}

    public void captureImage(int cameraMode) {
        try {
            AnalyticsLogger.logEvent(this, "Home-Camera");
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final File file;
            // From API 24 on, the file comes from BitmapRecycler and read permission on the URI is
            // granted; older versions write to the external storage root. cameraPick() has to
            // resolve the same path.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                file = BitmapRecycler.getFile(
                        "tmppic141218.jpg",
                        this,
                        "",
                        ""
                );
            }
            else {
                file = new File(
                		Environment.getExternalStorageDirectory(),
						"tmppic141218.jpg"
				);
            }

            Uri uri = BitmapRecycler.getUriForFile(this, file, false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The four-photo editor (request 10) loads its first slot from here.
            AppConfig.imageUri = uri;
            // cameraMode becomes the request code, so it picks the onActivityResult branch: 509
            // goes to cameraPick and 10 to EditorActivity.
            startActivityForResult(intent, cameraMode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.no_camera),
                    Toast.LENGTH_LONG
            ).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the ImagePicker if it is null, because the branches below use it.
        if (photoPicker == null) {
            initImageHandler();
        }

        // 69 is the request code of the crop screen.
        if (requestCode == 69) {
            // Crop results reach startCutActivity whatever their result code; it only checks that
            // data is non-null.
            startCutActivity(data);
        } else if (requestCode == requestGallery) {
            galleryPick(resultCode, data);
        } else if (requestCode == requestCamera) {
            cameraPick(resultCode);
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            AppConfig.selectedIndex = AppConfig.modeOne;
            ToastHelper.launchActivity(context, EditorActivity.class);
        }

    }

	public final void startCutActivity(Intent data) {
		if (data != null) {
			final Intent intent;
			final int editMode;
			// Turns edit mode 9 into "from" -5, while -3 and -4 pass through unchanged; any other
			// mode launches nothing.
			if (this.editMode == 9) {
				intent = new Intent(
						getApplicationContext(),
						CutActivity.class
				);
				editMode = -5;
			} else if (this.editMode == -3) {
				intent = new Intent(
						getApplicationContext(),
						CutActivity.class
				);
				editMode = -3;
			} else if (this.editMode == -4) {
				intent = new Intent(
						getApplicationContext(),
						CutActivity.class
				);
				editMode = -4;
			} else {
				return;
			}

			intent.putExtra("from", editMode);
			startActivityForResult(
					intent,
					404
			);

		}
	}

	@Override
	public void onBackPressed() {
        final GalleryFragment galleryFragment = FragmentHelper.findGalleryFragment(this);
        final StickerShopFragment shopFragment = FragmentHelper.findShopFragment(this);
        final BuyPremiumDialog premiumDialog = FragmentHelper.findBuyPremiumDialog(this);
        // Back closes the top visible layer first, checked in order as gallery, sticker shop and
        // premium dialog; only when none of them is visible does the exit logic run.
        if (galleryFragment != null && galleryFragment.isVisible()) {
            galleryFragment.handleBack();
        }
        else if (shopFragment != null && shopFragment.isVisible()) {
            shopFragment.closeShop();
        }
        else if (premiumDialog != null && premiumDialog.isVisible()) {
        	premiumDialog.dismiss();
		}
        else if (backPressed) {
            super.onBackPressed();
        }
        else {
            backPressed = true;
            ToastHelper.showToast(context, R.string.please_click_back_to_exit);
            new Handler().postDelayed(new DelayedRefreshTask(this), 2000L);
        }

    }

    public final void startCrop(Uri uri) {
        // The cropped image goes to temp.png in the app's private files directory.
        i_2 request = i_2.a(uri, Uri.fromFile(getFileStreamPath("temp.png")));
        i_2.a_2 options = new i_2.a_2();
        options.a(getResources().getColor(R.color.colorPrimaryDark));
        request.a(options);

        request.a(this);
    }

    private void galleryPick(int resultCode, Intent intent) {
        // Cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // These modes must match the cases in startCutActivity; a crop-bound mode missing here
            // would skip the crop screen.
            if (editMode == -3 || editMode == -4 || editMode == 9) {
                startCrop(intent.getData());
            }
            else {
                photoPicker.handleResult(intent, 0);
            }
        }
    }

    private void cameraPick(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
                final File file;
                // Must resolve the same file that captureImage gave the camera, or the shot would
                // not be found.
                if (Build.VERSION.SDK_INT >= 24) {
                    file = BitmapRecycler.getFile(
                            "tmppic141218.jpg",
                            this,
                            "",
                            ""
                    );
                }
                else {
                    file = new File(
                            Environment.getExternalStorageDirectory(),
                            "tmppic141218.jpg"
                    );
                }
                final Uri resultUri = BitmapRecycler
                        .getUriForFile(this, file, true);

                // The path is kept on the picker, and openFrameEditor later sends it as
                // selectedImagePath.
                photoPicker.imagePath = resultUri.getPath();
                final String path = photoPicker.imagePath;
                if (path != null) {
                    final File file1 = new File(path);
                    // The decode must succeed before the editor opens; a null bitmap ends the flow
                    // without any message.
                    final Bitmap bmp = BitmapUtils.decodeSampledFile(
                            file1,
                            BitmapRecycler.getMaxImageSize(this, 1, 1500.0F),
                            new int[1]
                    );
                    if (bmp != null) {
                        openFrameEditor();
                    }
                }
        }
    }

    public void openPhotoList() {
        final Bundle bundle = new Bundle();
        bundle.putInt("KEY_CHOOSE", 3);
        bundle.putInt("KEY_MAX_COUNT", 1);
        ToastHelper.launchActivity(context, ListPhotoActivity.class, bundle);
    }

    public void pickImage(int requestCode, int editMode) {
        // Stored so that galleryPick and startCutActivity can tell which flow a returning result
        // belongs to.
        this.editMode = editMode;

        AnalyticsLogger.logEvent(this,"Home-Frame");
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        try {
            startActivityForResult(
                    Intent.createChooser(photoPickerIntent, "Select Picture"),
                requestCode
            );
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(
                    this,
                    getString(R.string.save_image_lib_no_gallery),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    public void editLastFrame() {
        resetSelection();
        // Both this method and onItemEdit use frame type -2 together with edit mode 3.
        selectedFrameType = -2;
        StoragePermissions.withWriteStorage(this, requestGallery, 3);
        AnalyticsLogger.logEvent(this,"Home-Edit");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.onStoragePermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void afterCreate() { }

    @Override
    public void onDestroy() {
        // receiver is set only when updateState was -1, so in every other case there is nothing to
        // unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onItemEdit(final StickerInfo info, int position) {
        resetSelection();
        // resetSelection has already run, so a kind-1 item still clears any earlier selection but
        // starts no edit.
        if (info.getKind() != 1) {
            selectedStickerId = info.getSortKey();
            selectedFrameType = -2;
            StoragePermissions.withWriteStorage(this, requestGallery, 3);
        }
    }

    @Override
    public void onDownloaded(StickerInfo info, int position) {
		final StickerShopFragment fragment = FragmentHelper.findShopFragment(this);
		if (fragment != null) {
			if (info.isPremium()) {
				fragment.refreshPremiumItem(position);
			}
			else {
				fragment.refreshFreeItem(position);
			}
			// The kind is set to 2 before the downloaded section refreshes, and only while the
			// shop fragment exists.
			info.setKind(2);
			fragment.refreshDownloadedSection();
		}
    }

    public final void resetSelection() {
        selectedStickerId = null;
        selectedStickerPos = -1;
        editIndex = -1;
        selectedFrameType = -1;
    }

	public void showRationaleForWriteStorage(final PermissionRequest request) {
		showPermissionEducation(request);
	}

	public void showRationaleForReadWriteStorage(final PermissionRequest request) {
		showPermissionEducation(request);
	}

	public final void showPermissionEducation(final PermissionRequest request) {
		android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
		dialogBuilder.setPositiveButton(
				R.string.positive_dialog_button,
				new ConfirmClickListener(this, request)
		);
		dialogBuilder.setNegativeButton(
				R.string.negative_dialog_button,
				new CancelClickListener(this, request)
		);
		dialogBuilder.setTitle(R.string.permission_education_title);
		// Not cancelable, so the request always ends through one of the two buttons.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setMessage(R.string.permission_education_message);
		dialogBuilder.show();
	}

    public void openStore() {
        // Tries the store app's market URI first and falls back to the web page; if neither opens,
        // a toast is shown.
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())
            ));
        } catch (final ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
                ));
            }
            catch (final Exception e) {
                Toast.makeText(this, "Can't open browser to go to store", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Offers premium on every other call while billing is ready and the user is not premium.
    public final boolean canOpenStickerShop() {
		final boolean hasDeviceId = AppPrefs.getDeviceIdFlag(this);
		if (((AppController) getApplication()).billing != null &&
				!TextUtils.isEmpty(((AppController) getApplication()).pendingSticker) &&
				!hasDeviceId) {
			// Count 0 returns false and becomes 1, and count 1 shows the dialog and becomes 2. The
			// dialog therefore shows on calls 2, 4, 6, 8 and 10. Once the count reaches 10 it
			// stops changing, stays even, and the dialog no longer shows.
			final int count = AppPrefs.getShowBuyCount(this);
			if (count % 2 != 0) {
				if (count < 10) {
					AppPrefs.setShowBuyCount(this, count + 1);
				}
				FragmentHelper.showBuyPremiumDialog(
						this,
						R.id.fml_main_sticker_shop_fragment,
						true,
						null
				);
				return true;
			}
			if (count < 10) {
				AppPrefs.setShowBuyCount(this, count + 1);
			}
		}
    	return false;
	}

    public final void openStickerShop() {
        // The shop opens only after resourceGroup and its primary items have loaded; until then a
        // wait toast is shown.
        if (ColorPalette.resourceGroup != null && ColorPalette.resourceGroup.getPrimaryItems() != null) {
            PermissionRequester.showInterstitial(this, new StickerShopCloseListener(this));
        } else {
            Toast.makeText(this, getString(R.string.wait_for_data), Toast.LENGTH_SHORT).show();
        }
    }

	public void openGallery() {
		ToastHelper.launchActivity(context, GalleryActivity.class);
	}

	public void openFrameEditor() {
		// Uses the same size limit as cameraPick's decode and passes it to the editor as MAX_SIZE.
		final int maxSize = BitmapRecycler.getMaxImageSize(this, 1, 1500.0F);
		final Intent intent = new Intent(
				getApplicationContext(),
				FrameEditorActivity.class
		);

		intent.putExtra(
				"selectedImagePath",
				photoPicker.imagePath
		);
		intent.putExtra("isSession", false);
		intent.putExtra("MAX_SIZE", maxSize);
		intent.putExtra("openPIP", true);
		// Sticker extras are added only when a sticker was chosen, while selectedFrameType is
		// always sent, as -1 when unset.
		if (selectedStickerId != null) {
			intent.putExtra("selectedSticker", selectedStickerId);
			intent.putExtra("selectedStickerPos", selectedStickerPos);
		}
		intent.putExtra("selectedFrameType", selectedFrameType);
		BitmapRecycler.prepareForEditor(this);

		startActivityForResult(
				intent,
				404
		);

		// Clears the selection so that a later launch does not reuse it; these are the same values
		// resetSelection sets.
		editIndex = -1;
		selectedStickerId = null;
		selectedStickerPos = -1;
		selectedFrameType = -1;
	}

	/**
	 * Single-method callback; AppController keeps one instance in mainListener.
	 */
	public interface Listener {

		void onEvent();

	}

}
