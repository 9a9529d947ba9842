/*
 * Grid adapter whose entries are drawable resource ids shown as images. The tapped entry gets a
 * highlight background, the previous one is reset to the default background, and the listener
 * receives either the resource id or the position. Clicks rely on the RecyclerView saved in
 * onAttachedToRecyclerView. selectedPosition tracks the highlight both for on-screen views in
 * onClick and for rebinds in onBindViewHolder.
 */
package frame.editor.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import photo.frame.pattern.BaseRecyclerAdapter;
import photoinphoto.pipcamera.blurphoto.R;

@SuppressLint({"InflateParams"})
public class ColorPickerAdapter extends BaseRecyclerAdapter<ColorPickerAdapter.ColorViewHolder> implements View.OnClickListener {
   // -1 after reset means nothing is highlighted.
   public int selectedPosition;
   // Background for the highlighted entry; defaultColor is used for all others.
   public int   selectedColor;
   public int   defaultColor;
   public View selectedView;
   public RecyclerView recyclerView;
   public OnColorSelectedListener listener;
   // Each value is passed to setImageResource, so it must be a drawable resource id.
   public int[]   colors;
   // Also decides what the listener receives: the resource id when true, the position when false.
   public boolean centerCrop = false;
   // When false, taps still notify the listener and clear the old highlight, but no new highlight
   // is kept.
   public boolean toggleable = true;

   public ColorPickerAdapter(int[] resourceId, OnColorSelectedListener listener,
                             int defaultColor, int selectedColor,
                             boolean keepRatio, boolean selectable) {
      this.colors = resourceId;
      this.listener = listener;
      this.defaultColor = defaultColor;
      this.selectedColor = selectedColor;
      this.centerCrop = keepRatio;
      toggleable = selectable;
   }

   @Override
   public void reset() {
      selectedView = null;
      selectedPosition = -1;
   }

   @Override
   public void onBindViewHolder(ColorViewHolder holder, int position) {
      holder.bindColor(colors[position]);
      // Before the first reset or tap, selectedPosition is 0, so the first entry is drawn
      // highlighted.
      if (selectedPosition == position) {
         holder.itemView.setBackgroundColor(selectedColor);
      } else {
         holder.itemView.setBackgroundColor(defaultColor);
      }
   }

   // Only swaps the array; the list is not redrawn until a notify call follows.
   public void setColors(int[] colors) {
      this.colors = colors;
   }

   @Override
   public int getItemCount() {
      return colors.length;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public void onClick(View v) {
      // Deselect previous selection
      int pos = recyclerView.getChildPosition(v);
      // A holder is found only if that row is currently laid out; off-screen rows and -1 give
      // null, so only visible rows are repainted here.
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForPosition(selectedPosition);
      if (holder != null) {
         View view = holder.itemView;
         if (view != null) {
            view.setBackgroundColor(defaultColor);
         }
      }
      View lastSelected = selectedView;
      // Example with entries {a, b}: tapping the second reports b when centerCrop is set and 1
      // otherwise.
      if (centerCrop) {
         listener.onColorSelected(colors[pos]);
      } else {
         listener.onColorSelected(pos);
      }
      if (toggleable) {
         selectedPosition = pos;
         v.setBackgroundColor(selectedColor);
         selectedView = v;
      }
   }

   @Override
   public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflating with no parent means the item root's layout_ attributes from XML are not
      // applied.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view, null);
      ColorViewHolder holder = new ColorViewHolder(view, centerCrop);
      view.setOnClickListener(this);
      return holder;
   }

   public interface OnColorSelectedListener {
      void onColorSelected(int pos);
   }

   public static class ColorViewHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;
      /**
       * Holds the bound resource id, not an adapter position.
       */
      public int       position;

      public ColorViewHolder(View itemView, boolean keepRatio) {
         super(itemView);
         imageView = (ImageView) itemView.findViewById(R.id.image_view_collage_icon);
         // keepRatio true crops the image to fill the view; otherwise the scale type from XML
         // stays.
         if (keepRatio) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         }
      }

      public void bindColor(int color) {
         this.position = color;
         imageView.setImageResource(position);
      }
   }
}
