/*
 * Shows photos in a three-column grid and opens the next screen when one is picked. initContent
 * reads the max count, the mode and an image path from the launching intent's extras. It loads
 * device photos in mode 3 and BitmapUtils.getPhotoItems otherwise, then hands them to
 * ChoosePhotoAdapter with this activity as its IntCallback. The adapter's pick arrives in
 * onIndexSelected. In mode 3 that opens SaveAndShareActivity with the photo's path and closes this
 * screen; otherwise it opens FrameEditorActivity with the stored image path and the picked index
 * as the frame.
 */
package com.evrabex.photo.main.customphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.activity.SaveAndShareActivity;

import app.base.BaseActivity;
import app.base.ContentActivity;
import app.callback.IntCallback;
import app.drarotra.BitmapUtils;
import app.drarotra.ToastHelper;
import app.editor.overlay.ResourceStrings;
import app.filterpreview.font.FontManager;
import app.ads.PermissionRequester;
import app.photo.util.BitmapRecycler;
import app.model2.ImageItem;
import app.photochooser.ChoosePhotoAdapter;

import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

public class ListPhotoActivity extends ContentActivity implements IntCallback, View.OnClickListener {

	public TextView countText;
	public TextView titleText;
	public View backButton;
	public RecyclerView recyclerView;

	public ChoosePhotoAdapter adapter;
	public ArrayList<ImageItem> photos;

	public int maxCount;
	public int chooseMode;
	public String imagePath;

	@Override
	public BaseActivity.LayoutMode getLayoutMode() {
		return BaseActivity.LayoutMode.NONE;
	}

	@Override
	public void setupViews() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_list;
	}

	@Override
	public void initContent() {
		ToastHelper.init(this);
		PermissionRequester.showBanner(this, (FrameLayout) findViewById(R.id.fml_list_photo_sponsored),
				1, ResourceStrings.getPrimaryString(this));

		// The extras bundle must be present; a missing int key reads as 0 and a missing path as
		// null.
		maxCount = getIntent().getExtras().getInt("KEY_MAX_COUNT");
		chooseMode = getIntent().getExtras().getInt("KEY_CHOOSE");
		imagePath = getIntent().getExtras().getString("IMAGE_PATH");

		countText = (TextView) findViewById(R.id.tv_count);
		titleText= (TextView) findViewById(R.id.tv_title);
		backButton = findViewById(R.id.btn_back);

		titleText.setTypeface(FontManager.getInstance().typeface);
		countText.setTypeface(FontManager.getInstance().typeface);

		// mode 3 lists the device gallery
		photos = (chooseMode == 3)
				? BitmapUtils.getDevicePhotos(this)
				: BitmapUtils.getPhotoItems();
		
		adapter = new ChoosePhotoAdapter(photos, context, maxCount, this);

		recyclerView = (RecyclerView) findViewById(R.id.rcv_data);
		GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		backButton.setOnClickListener(this);
		countText.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if(v == backButton) {
			onBackPressed();
		}
	}

	@Override
	public void onIndexSelected(int number) {
		if (chooseMode == 3) {
			Bundle args = new Bundle();
			// In gallery mode the index picks from photos, and the chosen path is sent under the
			// KEY_CHOOSE key.
			args.putString("KEY_CHOOSE", photos.get(number).getPath());
			ToastHelper.launchActivity(context, SaveAndShareActivity.class, args);
			finish();
		} else {
			int size = BitmapRecycler.getMaxImageSize(this, 1, 1500.0F);
			Intent intent = new Intent(getApplicationContext(), FrameEditorActivity.class);
			intent.putExtra("selectedImagePath", imagePath);
			intent.putExtra("MAX_SIZE", size);
			// Outside mode 3 the same index is sent as selectedFrameRes, and this activity stays
			// open, so going back returns here.
			intent.putExtra("selectedFrameRes", number);
			intent.putExtra("selectedFrameType", 0);
			BitmapRecycler.prepareForEditor(this);
			startActivity(intent);
		}
	}

	@Override
	public void afterCreate() {
		// This reads titleText, so initContent must have run first.
		if (chooseMode == 3) {
			titleText.setText(getString(R.string.gallery));
		}
		else {
			titleText.setText(getString(R.string.choose_photo));
		}
	}
}
