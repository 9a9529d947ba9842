/*
 * Reads the entries of the folder named by AppInfo.appVersion, keeps only regular files, and shows
 * their paths in a three-column vertical grid through ImageListAdapter. The activity passes itself
 * to the adapter as the IntCallback, so a tap comes back to onIndexSelected with a position into
 * imagePaths. That path is then handed to SaveAndShareActivity under the key KEY_CHOOSE.
 * imagePaths is filled before the adapter is built, so adapter positions and list indexes match.
 */
package com.evrabex.photo.main.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.ContentActivity;
import app.callback.IntCallback;
import app.drarotra.ToastHelper;
import app.config.AppInfo;
import app.editor.overlay.ResourceStrings;
import app.filterpreview.font.FontManager;
import app.frame.editor.listeners.GalleryCloseListener;
import app.ads.PermissionRequester;
import frame.editor.adapters.ImageListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Lists the files in the save folder (AppInfo.appVersion) in a three-column grid and opens
 * SaveAndShareActivity for the chosen one.
 */
public class GalleryActivity extends ContentActivity implements IntCallback {

    /**
     * Paths in display order; onIndexSelected indexes it by adapter position, so it must only
     * change together with the adapter.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public RecyclerView recyclerView;
    public ImageListAdapter adapter;

    @Override
    public BaseActivity.LayoutMode getLayoutMode() {
        return BaseActivity.LayoutMode.NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void initContent() {
        ToastHelper.init(this);

        PermissionRequester.showBanner(this, (FrameLayout) findViewById(R.id.fml_list_photo_sponsored), 1, ResourceStrings.getPrimaryString(this));

        recyclerView = (RecyclerView) findViewById(R.id.rcv_data);

        findViewById(R.id.tv_count).setVisibility(View.GONE);

        TextView txtTitle = (TextView) findViewById(R.id.tv_title);
        txtTitle.setTypeface(FontManager.getInstance().typeface);

        File file = new File(AppInfo.appVersion);
        // listFiles returns null when the path is not a readable directory; then no adapter or
        // layout manager is set and the grid stays empty.
        File[] files = file.listFiles();
        if (files != null) {
            // File compares by path name, so reversing gives descending string order; for example
            // img_2.jpg comes before img_10.jpg because '2' is greater than '1' at the first
            // differing character.
            Arrays.sort(files, Collections.reverseOrder());
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    // Subdirectories are skipped, so indexes in imagePaths do not match indexes in
                    // files.
                    if (files[i].isFile()) {
                        imagePaths.add(files[i].getPath());
                    }
                }
                adapter = new ImageListAdapter(imagePaths, context, this);
                // GridLayoutManager extends LinearLayoutManager, so it fits this variable type; 3
                // is the span count.
                LinearLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void afterCreate() {
        TextView txtTitle = (TextView) findViewById(R.id.tv_title);
        txtTitle.setText(R.string.gallery);
        findViewById(R.id.btn_back).setOnClickListener(new GalleryCloseListener(this));
    }

    @Override
    public void onIndexSelected(int index) {
        Bundle extras = new Bundle();
        // The index is used unchecked; a position outside imagePaths throws
        // IndexOutOfBoundsException.
        extras.putString("KEY_CHOOSE", imagePaths.get(index));
        ToastHelper.launchActivity(context, SaveAndShareActivity.class, extras);
    }
}
