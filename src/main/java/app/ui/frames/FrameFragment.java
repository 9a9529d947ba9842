/*
 * Lists the frames asset folder in readArguments and shows it through FrameAdapter as a horizontal
 * row. Choosing a frame stores its file name in AppConfig.defaultImageName and broadcasts
 * ACTION_CHANGE_FRAME. initViews hands frameNames to the adapter, so it depends on readArguments
 * having run first.
 */
package app.ui.frames;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.base.BaseFragment;
import app.callback.IntCallback;
import app.config.AppConfig;
import app.drarotra.ToastHelper;

import java.io.IOException;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Fragment lựa chọn frame
 */
public class FrameFragment extends BaseFragment implements IntCallback {

    public RecyclerView recycler;
    public String[] frameNames;
    public FrameAdapter adapter;

    public static FrameFragment create() {
        return new FrameFragment();
    }

    /**
     * Picking the frame that is already current sends no broadcast. equals is called on the array
     * entry, so a null defaultImageName simply counts as different.
     */
    @Override
    public void onIndexSelected(int index) {
        //nếu không phải chọn cùng 1 frame
        if (!frameNames[index].equals(AppConfig.defaultImageName)) {
            //set frame và gửi broadcast thay đổi frame
            AppConfig.defaultImageName = frameNames[index];
            getActivity().sendBroadcast(new Intent("ACTION_CHANGE_FRAME"));
        }
    }

    @Override
    public void initViews(View view) {
        recycler = (RecyclerView) view.findViewById(R.id.rcv_data);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(hostActivity);
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);

        // Tells RecyclerView that adapter changes won't alter its own size, so it can skip
        // re-measuring itself.
        recycler.setHasFixedSize(true);

        adapter = new FrameAdapter(frameNames, hostActivity, this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_list_frame;
    }

    @Override
    public void readArguments() {
        try {
            // On IOException a toast reports the failure and frameNames keeps its earlier value.
            frameNames = getActivity().getAssets().list("frames");
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showToast(hostActivity, "Không load được frames");
        }
    }
}
