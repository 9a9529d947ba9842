/*
 * Filterable RecyclerView adapter for StickerInfo rows. Each bind picks an image source from the
 * item's kind and loads it through Picasso with a placeholder, an optional rounded transform and
 * crop, then wires the row's click, option, action and selection views. items is the list shown
 * and counted; filteredItems keeps the full list, which StickerFilter searches before replacing
 * items. The small listener classes and the filter reach the adapter's state through its static
 * accessors.
 */
package frame.editor.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.eraser.StickerInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> implements Filterable {
   /**
    * When true, images are fitted to the view and centre-cropped.
    */
   public boolean showBackground = true;
   /**
    * When true, the placeholder is also set as the frame's background.
    */
   public boolean backgroundEnabled = true;
   /**
    * When true, the delete layout is shown on the last row.
    */
   public boolean showDelete = false;
   public boolean flagEnabled;
   public boolean roundCorners;
   /**
    * Chooses a colour placeholder when true and a drawable placeholder when false.
    */
   public boolean evenStyle;
   /**
    * Frame width and height in pixels; values that truncate to 0 or below keep the layout's own
    * size.
    */
   public float itemWidth;
   public float itemHeight;
   /**
    * The radius dimension converted to whole pixels, used only for the rounded transform.
    */
   public int cornerRadius;
   /**
    * -1 means no row shows the selected marker.
    */
   public int selectedPosition = -1;
   public Context context;
   /**
    * The list that is displayed and counted; StickerFilter replaces it with its results.
    */
   public List<StickerInfo> items;
   /**
    * The unfiltered list set by the constructor and setItemList; every search starts from it.
    */
   public List<StickerInfo> filteredItems;
   public int layoutResId;
   public OnItemClickListener itemClickListener;
   public OnItemActionListener actionListener;
   public OnItemOptionListener itemOptionListener;
   public OnItemPreviewListener previewListener;

   public StickerAdapter(final List<StickerInfo> items, final Context context, final int resId) {
      this.items = items;
      this.filteredItems = items;
      this.context = context;
      this.layoutResId = resId;
      this.cornerRadius = (int) context.getResources().getDimension(R.dimen.radius_item_main_list);
   }

   public static OnItemClickListener getItemClickListener(final StickerAdapter adapter) {
      return adapter.itemClickListener;
   }

   /**
    * Returns the list it assigned.
    */
   public static List setItems(final StickerAdapter adapter, final List items) {
      return adapter.items = items;
   }

   public static List getItems(final StickerAdapter adapter) {
      return adapter.items;
   }

   public static OnItemOptionListener getItemOptionListener(final StickerAdapter adapter) {
      return adapter.itemOptionListener;
   }

   public static OnItemActionListener getActionListener(final StickerAdapter adapter) {
      return adapter.actionListener;
   }

   public static List getFilteredItems(final StickerAdapter adapter) {
      return adapter.filteredItems;
   }

   public int getSelectedPosition() {
      return this.selectedPosition;
   }

   public void setItemHeight(final float height) {
      this.itemHeight = height;
   }

   /**
    * Rebinds the new row and the previous one so only the new row shows the selected marker;
    * negative values are not rebound, so -1 clears the marker. Example: moving from 3 to 7 rebinds
    * rows 7 and 3.
    */
   public void setSelectedPosition(final int position) {
      final int n = this.selectedPosition;
      this.selectedPosition = position;
      if (this.selectedPosition >= 0) {
         this.notifyItemChanged(this.selectedPosition);
      }

      if (n >= 0) {
         this.notifyItemChanged(n);
      }
   }

   @Override
   public void onBindViewHolder(final StickerViewHolder holder, final int position) {
      final StickerInfo item = this.items.get(position);
      RequestCreator builder = null;
      // Kind 1 loads the caption as a path or URL.
      if (item.getKind() == 1) {
         builder = Picasso.with(this.context).load(item.getCaption());
      } else if (item.getKind() == 0) {
         // Kind 0 loads the item's weight field.
         builder = Picasso.with(this.context).load(item.weight);
      } else if (item.getKind() == 2) {
         // Kind 2 prefers a local file at the subtitle path and falls back to the caption when
         // that file does not exist.
         final File f = new File(item.getSubtitle());
         if (f.exists()) {
            builder = Picasso.with(this.context).load(Uri.fromFile(f));
         } else {
            builder = Picasso.with(this.context).load(item.getCaption());
         }
      } else if (item.getKind() == 3) {
         builder = Picasso.with(this.context).load("file:///android_asset/" + item.getTitle());
      }

      // Any other kind starts no load, leaving the frame with its earlier image.
      if (builder != null) {
         int placeHolder;
         if (this.evenStyle) {
            placeHolder = R.color.place_holder_even;
         } else {
            placeHolder = R.drawable.place_holder_item_even;
         }

         builder.placeholder(placeHolder);
         // Tagging with the context lets these requests be paused or cancelled together.
         builder.tag(this.context);
         builder.error(placeHolder);
         if (this.backgroundEnabled) {
            StickerViewHolder.getFrameView(holder).setBackgroundResource(placeHolder);
         }

         if (this.roundCorners) {
            // Adds a transform built from cornerRadius and 0, only when roundCorners is set
            // through setItemDecorationEnabled.
            builder.transform(new h.b.b.a.b_2(this.cornerRadius, 0));
         }

         if (this.showBackground) {
            // fit waits for the view's measured size, and centerCrop fills it without distortion.
            builder.fit();
            builder.centerCrop();
         }

         builder.into(StickerViewHolder.getFrameView(holder));
      }

      // The preview listener is called only for layouts that have a status view; it gets the
      // holder so it can set the status image.
      if (StickerViewHolder.getStatusView(holder) != null && this.previewListener != null) {
         this.previewListener.onItemPreview(item, holder);
      }

      if (this.itemClickListener != null) {
         // position is captured at bind time and passed back on tap.
         StickerViewHolder.getFrameView(holder).setOnClickListener(new ItemClickListener(this, item, position));
      }

      if (this.itemOptionListener != null) {
         // A view keeps only one click listener, so when both listeners are set this one replaces
         // the item click listener.
         StickerViewHolder.getFrameView(holder).setOnClickListener(new ItemOptionClickListener(this, item, position));
      }

      // The delete area appears only on the final row, for example row 4 of five.
      if (StickerViewHolder.getLayout(holder) != null && this.showDelete) {
         if (position == this.getItemCount() - 1) {
            StickerViewHolder.getLayout(holder).setVisibility(View.VISIBLE);
         } else {
            StickerViewHolder.getLayout(holder).setVisibility(View.GONE);
         }

         StickerViewHolder.getLayout(holder).setOnClickListener(new ItemActionClickListener(this, item));
      }

      // Layouts without a selected view skip the marker.
      if (StickerViewHolder.getSelectedView(holder) != null) {
         if (position == this.selectedPosition) {
            StickerViewHolder.getSelectedView(holder).setVisibility(View.VISIBLE);
         } else {
            StickerViewHolder.getSelectedView(holder).setVisibility(View.GONE);
         }
      }
   }

   public void setPreviewListener(final OnItemPreviewListener listener) {
      this.previewListener = listener;
   }

   public void setItemOptionListener(final OnItemOptionListener listener) {
      this.itemOptionListener = listener;
   }

   public void setItemClickListener(final OnItemClickListener listener) {
      this.itemClickListener = listener;
   }

   /**
    * Both fields point to the same list, so later filtering searches this list; callers must
    * notify the adapter themselves.
    */
   public void setItemList(final List<StickerInfo> items) {
      this.items = items;
      this.filteredItems = items;
   }

   public void setFlagEnabled(final boolean enable) {
      this.flagEnabled = enable;
   }

   public void setItemWidth(final float width) {
      this.itemWidth = width;
   }

   public void setBackgroundEnabled(final boolean enable) {
      this.backgroundEnabled = enable;
   }

   public void setShowBackground(final boolean enable) {
      this.showBackground = enable;
   }

   public void setEvenStyle(final boolean enable) {
      this.evenStyle = enable;
   }

   /**
    * This setter controls rounded corners.
    */
   public void setItemDecorationEnabled(final boolean enable) {
      this.roundCorners = enable;
   }

   @Override
   public Filter getFilter() {
      // A new filter is created on each call, and each one works on this adapter.
      return new StickerFilter(this);
   }

   @Override
   public int getItemCount() {
      // Counts items, so after filtering it returns the number of matches.
      return this.items.size();
   }

   @Override
   public StickerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
      final StickerViewHolder h = new StickerViewHolder(view);
      // Float sizes are truncated to int, so 120.9 becomes 120.
      h.setItemSize((int) this.itemWidth, (int) this.itemHeight);
      return h;
   }

   public interface OnItemPreviewListener {
      void onItemPreview(StickerInfo param1, StickerViewHolder param2);
   }

   public interface OnItemOptionListener {
      void onItemOption(StickerInfo param1, List<StickerInfo> param2, int param3);
   }

   public interface OnItemActionListener {
      void onItemAction(StickerInfo param1);
   }

   public static class StickerViewHolder extends RecyclerView.ViewHolder {
      public ImageView frameView;
      public ImageView statusView;
      public ImageView selectedView;
      public RelativeLayout layout;

      /**
       * findViewById returns null for views the inflated layout lacks, which is why binding checks
       * the status and selected views.
       */
      public StickerViewHolder(final View itemView) {
         super(itemView);
         this.frameView = (ImageView) itemView.findViewById(R.id.imv_item_sticker_frame);
         this.statusView = (ImageView) itemView.findViewById(R.id.imv_item_sticker_status);
         this.selectedView = (ImageView) itemView.findViewById(R.id.imv_item_selected);
      }

      public static ImageView getFrameView(final StickerViewHolder holder) {
         return holder.frameView;
      }

      public static ImageView getStatusView(final StickerViewHolder holder) {
         return holder.statusView;
      }

      public static RelativeLayout getLayout(final StickerViewHolder holder) {
         return holder.layout;
      }

      public static ImageView getSelectedView(final StickerViewHolder holder) {
         return holder.selectedView;
      }

      public void setStatusImage(final int icon) {
         this.statusView.setImageResource(icon);
      }

      /**
       * Only positive sizes override the frame's layout params; 0 keeps the size from XML.
       */
      public void setItemSize(final int width, final int height) {
         if (width > 0) {
            this.frameView.getLayoutParams().width = width;
         }

         if (height > 0) {
            this.frameView.getLayoutParams().height = height;
         }
      }
   }

   public interface OnItemClickListener {
      void onItemClick(StickerInfo param1, int param2);
   }
}
