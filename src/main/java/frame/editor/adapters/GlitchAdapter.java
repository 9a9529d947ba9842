/*
 * Adapter for a list of named effects whose count, names, preview bitmaps and click handling all
 * come from a GlitchSource. Tapping a row only calls the source's select with its layout position.
 * The highlighted row changes when setSelectedPosition is called, which rebinds the new and old
 * rows so their name colours swap.
 */
package frame.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import photoinphoto.pipcamera.blurphoto.R;

public class GlitchAdapter extends RecyclerView.Adapter<GlitchAdapter.GlitchViewHolder> {
   /**
    * -1 means no row is highlighted.
    */
   public int selectedPosition = -1;
   public int previousPosition = -1;
   public GlitchSource source;
   public Context context;

   public GlitchAdapter(final GlitchSource source) {
      this.source = source;
   }

   /**
    * Example: moving from 2 to 5 rebinds rows 5 and 2; moving from -1 rebinds only the new row,
    * and a negative position clears the highlight without rebinding a new row.
    */
   public void setSelectedPosition(final int position) {
      this.previousPosition = this.selectedPosition;
      this.selectedPosition = position;
      if (this.selectedPosition >= 0) {
         this.notifyItemChanged(this.selectedPosition);
      }

      if (this.previousPosition >= 0) {
         this.notifyItemChanged(this.previousPosition);
      }
   }

   @Override
   public void onBindViewHolder(final GlitchViewHolder holder, final int position) {
      // The preview is looked up by name, so the source must map each name it returns to a bitmap.
      final String name = this.source.getName(position);
      final Bitmap preview = this.source.getPreview(name);
      holder.nameView.setText(name);
      // The selected row gets one fixed text colour and every other row another.
      if (position == this.selectedPosition) {
         holder.nameView.setTextColor(-16776961);
      } else {
         holder.nameView.setTextColor(-7829368);
      }

      holder.previewView.setImageBitmap(preview);
   }

   @Override
   public int getItemCount() {
      return this.source.getCount();
   }

   @Override
   public GlitchViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
      this.context = parent.getContext();
      final View view = LayoutInflater.from(this.context).inflate(R.layout.item_glitch, parent, false);
      final GlitchViewHolder holder = new GlitchViewHolder(view);
      return holder;
   }

   public interface GlitchSource {
      int getCount();

      Bitmap getPreview(final String name);

      String getName(final int position);

      void select(final int position);
   }

   public class GlitchViewHolder extends RecyclerView.ViewHolder {
      public ImageView previewView;
      public TextView nameView;

      public GlitchViewHolder(final View itemView) {
         super(itemView);
         this.previewView = (ImageView) itemView.findViewById(R.id.previewGlitch);
         this.nameView = (TextView) itemView.findViewById(R.id.typeName);
         // getLayoutPosition is read at click time, so the reported row matches what is on screen
         // after earlier moves.
         itemView.setOnClickListener(clicked -> GlitchAdapter.this.source.select(this.getLayoutPosition()));
      }
   }
}
