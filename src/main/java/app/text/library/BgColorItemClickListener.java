package app.text.library;

import android.view.View;
import android.widget.AdapterView;

/**
 * A colour chosen in the background grid goes behind the text, at the background bar's opacity.
 */
public class BgColorItemClickListener implements AdapterView.OnItemClickListener {
    public final TextLibFragment fragment;

    public BgColorItemClickListener(TextLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items are the Integer colours of ColorAdapter.
        int color = (Integer) parent.getItemAtPosition(position);
        fragment.textData.bgColor = color;
        // getBgColor puts bgAlpha on the chosen colour, so the field shows the opacity the sticker
        // will.
        fragment.editText.setBackgroundColor(fragment.textData.getBgColor());
        ((ColorAdapter) parent.getAdapter()).setSelectedColor(color);
    }
}
