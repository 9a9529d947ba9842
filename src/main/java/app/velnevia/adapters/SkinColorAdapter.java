/*
 * Adapter that lays out ColorPalette.skinColors two to a row: row i shows palette index 2i on the
 * left and 2i+1 on the right. Each holder tints mutable copies of its two swatch images through
 * canvases in SRC_IN mode. The adapter tracks two values: selectedIndex, the palette index that
 * decides which stroke is visible, and selectedPosition, the row used to pick what to refresh. The
 * left and right click listeners work out the palette index and call setSelection.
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

public class SkinColorAdapter extends RecyclerView.Adapter<SkinColorAdapter.SkinColorViewHolder> {

    /**
     * Palette index of the chosen colour, not a row number.
     */
    public int selectedIndex = 0;
    /**
     * Row that holds selectedIndex; it is used only to choose which rows to rebind.
     */
    public int selectedPosition = 0;
    public Context context;

    class SkinColorViewHolder extends RecyclerView.ViewHolder{
        public ImageView leftColorPlace;
        public ImageView rightColorPlace;
        public ImageView leftStroke;
        public ImageView rightStroke;

        public View rowView;

        public Canvas leftCanvas;
        public Canvas rightCanvas;

        @SuppressLint("CutPasteId")
        public SkinColorViewHolder(View itemView) {
            super(itemView);

            leftColorPlace = (ImageView) itemView.findViewById(R.id.colorPlace);
            rightColorPlace = (ImageView) itemView.findViewById(R.id.colorPlace2);
            leftStroke = (ImageView) itemView.findViewById(R.id.selectedColorStroke);
            rightStroke = (ImageView) itemView.findViewById(R.id.selectedColorStroke2);
            rowView = itemView.findViewById(R.id.fml_item_skin_color_2);

            leftColorPlace.setOnClickListener(new SkinColorLeftClickListener(this, SkinColorAdapter.this));
            rightColorPlace.setOnClickListener(new SkinColorRightClickListener(this, SkinColorAdapter.this));

            // Copies are mutable so the canvases can draw into them; a canvas cannot draw on an
            // immutable drawable bitmap.
            Bitmap leftBmp = ((BitmapDrawable)leftColorPlace.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            leftColorPlace.setImageBitmap(leftBmp);
            leftCanvas = new Canvas(leftBmp);

            Bitmap rightBmp = ((BitmapDrawable)rightColorPlace.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            rightColorPlace.setImageBitmap(rightBmp);
            rightCanvas = new Canvas(rightBmp);
        }
    }


    public static interface OnSkinColorSelectedListener{
        void onColorSelected(int selectedPosition);
    }


    public OnSkinColorSelectedListener listener;


    public SkinColorAdapter(Context startContext) {
        context = startContext;
    }


    public static OnSkinColorSelectedListener getListener(SkinColorAdapter adapter) {
        return adapter.listener;
    }


    /**
     * Rebinds the old row, then stores and rebinds the new one. A negative index keeps the
     * previous selection. Example: going from row 1, index 3 to a left tap on row 4 sets index 8
     * and rebinds rows 1 and 4.
     */
    public void setSelection(int selectedPosition, int selectedIndex) {
        int old = this.selectedPosition;
        if (old >= 0){
            notifyItemChanged(old);
        }
        if (selectedIndex >= 0){
            this.selectedPosition = selectedPosition;
            this.selectedIndex = selectedIndex;
            notifyItemChanged(this.selectedPosition);
        }
    }


    public void setListener(OnSkinColorSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(SkinColorViewHolder skinColorViewHolder, int i) {
        skinColorViewHolder.leftCanvas.drawColor(ColorPalette.skinColors[i * 2], PorterDuff.Mode.SRC_IN);
        skinColorViewHolder.leftStroke.setVisibility(((i * 2) == selectedIndex) ? View.VISIBLE : View.INVISIBLE);
        // Example: with 5 colours, row 2 shows index 4 on the left, and index 5 is past the end,
        // so the right half is hidden.
        if ((i * 2 + 1) < ColorPalette.skinColors.length) {
            skinColorViewHolder.rightCanvas.drawColor(ColorPalette.skinColors[i * 2 + 1], PorterDuff.Mode.SRC_IN);
            skinColorViewHolder.rightStroke.setVisibility(((i * 2 + 1) == selectedIndex) ? View.VISIBLE : View.INVISIBLE);
            // Made visible again because a reused holder may have hidden it for the last row.
            skinColorViewHolder.rowView.setVisibility(View.VISIBLE);
        } else {
            skinColorViewHolder.rowView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Rounds half the palette length up: 6 colours give 3 rows and 5 colours also give 3.
        if (ColorPalette.skinColors.length % 2 == 0) {
            return ColorPalette.skinColors.length / 2;
        } else {
            return ColorPalette.skinColors.length / 2 + 1;
        }
    }

    @Override
    public SkinColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SkinColorViewHolder(View.inflate(context, R.layout.item_skincolor, null));
    }

}
