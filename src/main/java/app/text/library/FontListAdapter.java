/*
 * Feeds a list of font file names to a grid, showing each name without its extension in its own
 * typeface. typefaces holds one slot per item and is filled lazily in getView, so each font is
 * loaded when its cell first shows and reused after.
 */
package app.text.library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * The fonts of assets font_text/, each shown by its name in its own font; a font is read when its
 * cell first shows.
 */
public class FontListAdapter extends ArrayAdapter<String> {
    public final int layout;
    public ArrayList<Typeface> typefaces;

    public FontListAdapter(Context context, int layout, String[] fonts) {
        // A null array becomes an empty list, so getCount is 0 and no slot is made.
        super(context, layout, fonts != null ? fonts : new String[0]);
        this.layout = layout;
        typefaces = new ArrayList<>();
        // One null slot per item, so typefaces.get(position) is in range for every position
        // getView receives.
        for (int i = 0; i < getCount(); i++) {
            typefaces.add(null);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TextView name = (TextView) view.findViewById(R.id.text_font_name);
        String font = getItem(position);
        // The regex drops the last dot and what follows: bold.ttf shows as bold, and a name
        // without a dot is kept whole.
        name.setText(font.replaceFirst("\\.[^.]*$", ""));
        if (typefaces != null) {
            // A font that fails to load leaves its slot null and is tried again the next time its
            // cell is drawn.
            if (typefaces.get(position) == null) {
                typefaces.set(position, TypefaceLoader.load(getContext(), font));
            }
            name.setTypeface(typefaces.get(position));
        }
        return view;
    }
}
