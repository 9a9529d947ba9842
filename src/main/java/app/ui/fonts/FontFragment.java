/*
 * Lists the font_text asset folder in readArguments and shows it through FontAdapter in a
 * two-column vertical grid in initViews. On selection it stores the chosen file name in AppConfig
 * and broadcasts ACTION_CHANGE_FONT. initViews hands fontNames to the adapter, so it relies on
 * readArguments having filled the array first.
 */
package app.ui.fonts;

import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import app.base.BaseFragment;
import app.callback.IntCallback;
import app.config.AppConfig;

import java.io.IOException;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Fragment lựa chọn font cho chữ
 */
public class FontFragment extends BaseFragment implements IntCallback {

    public String[] fontNames;
    public AssetManager assets;
    public FontAdapter adapter;
    public RecyclerView recycler;

    public static FontFragment create() {
        return new FontFragment();
    }

    @Override
    public void onIndexSelected(int index) {
        // The index comes from the adapter position, and it indexes the same array that was given
        // to the adapter.
        AppConfig.setFontFromAsset(fontNames[index]);
        // The intent carries no extras; the chosen name travels only through the AppConfig call
        // just above.
        getActivity().sendBroadcast(new Intent("ACTION_CHANGE_FONT"));
        Log.e("fonts", fontNames[index]);
    }

    @Override
    public void initViews(View view) {
        recycler = (RecyclerView) view.findViewById(R.id.rcv_data);
        adapter = new FontAdapter(fontNames, hostActivity, this);

        RecyclerView.LayoutManager manager = new GridLayoutManager(hostActivity, 2);
        ((GridLayoutManager) manager).setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutRes() {
        return  R.layout.layout_list_frame;
    }

    @Override
    public void readArguments() {
        assets = getActivity().getAssets();
        try {
            // list returns bare file names, not paths. On IOException the trace is printed and
            // fontNames keeps its earlier value.
            fontNames = assets.list("font_text");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
