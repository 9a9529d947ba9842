/*
 * Adapter of colour swatches taken from ColorPalette.hairColors, optionally preceded by a "none"
 * swatch. Each holder copies its layout's swatch image into a mutable ARGB_8888 bitmap and keeps a
 * Canvas on it. Binding then floods that canvas with the colour in SRC_IN mode, which tints only
 * the shape's opaque pixels. A tap goes through HairColorClickListener, which moves
 * selectedPosition and reports it. The selected row shows its stroke view.
 */
package app.velnevia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.main.ColorPalette;

import photoinphoto.pipcamera.blurphoto.R;

public class HairColorAdapter extends RecyclerView.Adapter<HairColorAdapter.HairColorViewHolder> {
    /**
     * Adapter position of the chosen swatch, counting the "none" row as 0 when it is shown.
     */
    public int selectedPosition = 0;
    public boolean hasNoneOption;
    public Context context;

    class HairColorViewHolder extends RecyclerView.ViewHolder{
        public ImageView colorPlace;
        public ImageView selectedStroke;

        public Bitmap bitmap;
        public Canvas canvas;

        @SuppressLint("CutPasteId")
        public HairColorViewHolder(View itemView) {
            super(itemView);

            colorPlace = (ImageView) itemView.findViewById(R.id.colorPlace);
            selectedStroke = (ImageView) itemView.findViewById(R.id.selectedColorStroke);

            if (getAdapterPosition() == 0 && hasNoneOption) {
                colorPlace.setImageResource(R.drawable.ic_none_color);
            } else {
                // The drawable's bitmap is copied as mutable because a Canvas can only draw into a
                // mutable bitmap.
                bitmap = ((BitmapDrawable)colorPlace.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                colorPlace.setImageBitmap(bitmap);
                canvas = new Canvas(bitmap);
            }

            colorPlace.setOnClickListener(new HairColorClickListener(this, HairColorAdapter.this));
        }
    }


    public static interface OnHairColorSelectedListener{
        void onColorSelected(int selectedPosition);
    }


    public OnHairColorSelectedListener listener;


    public HairColorAdapter(Context startContext) {
        context = startContext;
    }


    public static OnHairColorSelectedListener getListener(HairColorAdapter adapter) {
        return adapter.listener;
    }


    /**
     * Notifies the new row before the old one. Choosing the same row rebinds it twice, and a
     * negative value is stored without any rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        int old = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if (this.selectedPosition >= 0){
            notifyItemChanged(this.selectedPosition);
        }
        if (old >= 0){
            notifyItemChanged(old);
        }
    }


    public void setListener(OnHairColorSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(HairColorViewHolder hairColorViewHolder, int i) {
        // With the none option on, item count is hairColors.length + 1, so row i shows colour
        // i - 1.
        if (hasNoneOption){
            if (i == 0){
                hairColorViewHolder.colorPlace.setImageResource(R.drawable.ic_none_color);
            } else {
                // The copied bitmap is set again because a recycled holder may still show the
                // ic_none_color resource from row 0.
                hairColorViewHolder.colorPlace.setImageBitmap(hairColorViewHolder.bitmap);
                hairColorViewHolder.canvas.drawColor(ColorPalette.hairColors[i - 1], PorterDuff.Mode.SRC_IN);
            }
        } else {
            // Without the "none" option, rows map one-to-one onto hairColors.
            hairColorViewHolder.canvas.drawColor(ColorPalette.hairColors[i], PorterDuff.Mode.SRC_IN);
        }
        hairColorViewHolder.selectedStroke.setVisibility((i == selectedPosition) ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Changes the item count and the index mapping without notifying observers, so the list does
     * not refresh on its own.
     */
    public void setHasNoneOption(boolean v) {
        hasNoneOption = v;
    }

    @Override
    public int getItemCount() {
        // Example: 10 palette colours with the "none" option give 11 rows.
        return ColorPalette.hairColors.length + (hasNoneOption ? 1 : 0);
    }

    @Override
    public HairColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HairColorViewHolder(View.inflate(context, R.layout.item_haircolor, null));
    }

}
