/*
 * A RecyclerView adapter for a grid of color swatches. Each entry's name is parsed as a color and
 * painted as the item background. A check mark is shown only on the item at selectedPosition. Each
 * view holder attaches a ColorClickListener, which reports the tapped position to the IntCallback,
 * stores it through setSelectedPosition and redraws the whole list.
 */
package app.editor.panel.color;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.callback.IntCallback;
import app.config.ScreenSize;
import app.model2.NamedToggle;

import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
  public Context context;
  public ArrayList<NamedToggle> colors;


  /**
   * -1 means no swatch is checked; no adapter position equals it.
   */
  public int selectedPosition = -1;

  public IntCallback listener;

  //constructor
  public ColorAdapter(ArrayList<NamedToggle> colors, Context context,
               IntCallback listener) {
    this.colors = colors;
    this.context = context;
    this.listener = listener;
  }

  /**
   * Static setter used by ColorClickListener; it returns the position it stores.
   */
  public static int setSelectedPosition(ColorAdapter adapter, int position) {
    adapter.selectedPosition = position;
    return position;
  }

  public static IntCallback getListener(ColorAdapter adapter) {
    return adapter.listener;
  }

  @Override
  public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with the parent but without attaching it gives the view LayoutParams, which the
    // next line resizes to the tiny padding height that ColorFragment uses to size its rows.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
    itemView.getLayoutParams().height = ScreenSize.getTinyPadding();
    return new ColorViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ColorViewHolder holder, final int position) {
    // Color.parseColor throws IllegalArgumentException if a name is not a color string it
    // recognizes.
    holder.itemLayout.setBackgroundColor(Color.parseColor(colors.get(position).getName()));
    if (selectedPosition == position) {
      holder.checkView.setVisibility(View.VISIBLE);
    } else {
      holder.checkView.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return colors.size();
  }

  class ColorViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout itemLayout;
    public View checkView;

    public ColorViewHolder(View itemView) {
      super(itemView);
      itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
      checkView = itemView.findViewById(R.id.v_choose);
      // Each holder gets its own listener, which reads the holder's current adapter position when
      // it is tapped.
      itemView.setOnClickListener(new ColorClickListener(this, ColorAdapter.this));

    }
  }
}
