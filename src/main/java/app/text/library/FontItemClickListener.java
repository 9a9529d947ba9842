/*
 * Handles a click in the font grid: the position indexes the fragment's font names, that name goes
 * into the text's data, and the field previews the same face.
 */
package app.text.library;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * A font chosen in the grid goes on the text and on the field.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final TextLibFragment fragment;

    public FontItemClickListener(TextLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as an index into getFontNames, so that array and the grid's items
        // must share one order.
        String font = TextLibFragment.getFontNames(fragment)[position];
        fragment.textData.loadFont(font, fragment.activity);
        Typeface typeface = TypefaceLoader.load(fragment.activity, font);
        // A font that fails to load leaves the field's face as it was, though loadFont has still
        // stored its name.
        if (typeface != null) {
            fragment.editText.setTypeface(typeface);
        }
    }
}
