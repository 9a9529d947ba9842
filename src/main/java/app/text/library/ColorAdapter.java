/*
 * Parses the colour strings of a resource array once into ints and serves them to a grid, one
 * square cell per colour. selectedColor marks the cell that gets a frame, and the click listeners
 * call setSelectedColor to move that frame and redraw the grid.
 */
package app.text.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * The colours of R.array.list_colors as cells of a grid; the chosen one is drawn with a frame.
 */
public class ColorAdapter extends BaseAdapter {
    public final Context context;
    public final int[] colors;
    public int selectedColor;

    public ColorAdapter(Context context, int selectedColor) {
        this.context = context;
        this.selectedColor = selectedColor;
        // Color.parseColor throws on a string it cannot read, so every entry of the array must be
        // a colour string such as #FF0000.
        String[] names = context.getResources().getStringArray(R.array.list_colors);
        colors = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            colors[i] = Color.parseColor(names[i]);
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns a boxed Integer, which the click listeners cast back to int.
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled cell keeps its size; only a new one is sized from the dimension resource.
        if (view == null) {
            view = new View(context);
            int size = context.getResources().getDimensionPixelSize(R.dimen.text_lib_color_size);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // A new drawable on each call, so a recycled cell loses the frame of the colour it showed
        // before.
        GradientDrawable cell = new GradientDrawable();
        cell.setColor(colors[position]);
        // Only the RGB bits are compared, so a selected 0x80FF0000 still frames the 0xFFFF0000
        // cell. The frame is an eighth of the cell height wide, 10 px on an 80 px cell.
        if ((colors[position] & 0xFFFFFF) == (selectedColor & 0xFFFFFF)) {
            // the chosen colour has a frame that stands out from white and black alike
            cell.setStroke(view.getLayoutParams().height / 8, Color.rgb(255, 64, 129));
        }
        view.setBackgroundDrawable(cell);
        return view;
    }
}
