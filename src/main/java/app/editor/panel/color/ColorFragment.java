/*
 * A color picker panel. readArguments builds the list of NamedToggle entries from the list_colors
 * string array, and initViews relies on that list being filled first. initViews sizes a vertical
 * grid so that every swatch fits and binds a ColorAdapter with this fragment as its callback. When
 * a swatch is tapped, onIndexSelected stores the parsed color in AppConfig.currentMode and
 * broadcasts that the color changed.
 */
package app.editor.panel.color;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import app.base.BaseFragment;
import app.callback.IntCallback;
import app.config.AppConfig;
import app.config.ScreenSize;
import app.model2.NamedToggle;

import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

public class ColorFragment extends BaseFragment implements IntCallback {
  public RecyclerView recyclerView;
  public ColorAdapter adapter;
  public ArrayList<NamedToggle> colors;
  public String[] colorNames;

  //constructor
  public ColorFragment() {
    //Class constructor
  }

  public static ColorFragment newInstance() {
    return new ColorFragment();
  }


  @Override
  public void onIndexSelected(int index) {
    // The color is stored in shared config before the broadcast, so a receiver can read it from
    // AppConfig.currentMode.
    AppConfig.currentMode = Color.parseColor(colors.get(index).getName());
    getActivity().sendBroadcast(new Intent("ACTION_CHANGE_COlOR_HEX"));
    Log.e("color", " choose " + Color.parseColor(colors.get(index).getName()));
  }

  @Override
  public void initViews(View rootView) {
    // For example, a screenHeight of 1920 and a tiny padding of 120 give max 16 columns; 20 colors
    // leave remainder 4, so numberRow is 20/16+1 = 2.
    int max = ScreenSize.screenHeight / ScreenSize.getTinyPadding();
    int numberRow = colors.size() % max > 0 ? colors.size() / max + 1 : colors.size() / max;

    recyclerView = (RecyclerView) rootView.findViewById(R.id.rcv_data);
    // The grid's height is set to the rows times the item height, 2 × 120 = 240 in the example, so
    // every swatch is shown.
    recyclerView.getLayoutParams().height = numberRow * ScreenSize.getTinyPadding();
    adapter = new ColorAdapter(colors, hostActivity, this);
    // GridLayoutManager extends LinearLayoutManager, and max is used as its span count.
    LinearLayoutManager layoutManager = new GridLayoutManager(hostActivity, max);
    layoutManager.setOrientation(OrientationHelper.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

  }

  @Override
  public void loadData() {

  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_color;
  }

  @Override
  public void readArguments() {
    // Every color starts untoggled; the adapter's selection is tracked by position and not by
    // these flags.
    colorNames = getResources().getStringArray(R.array.list_colors);
    colors = new ArrayList<>();
    for (int i = 0; i < colorNames.length; i++) {
      colors.add(i, new NamedToggle(colorNames[i], false));
    }
  }
}
