package app.text.library;

import android.view.View;
import android.widget.AdapterView;

/**
 * A colour chosen in the grid becomes the text's, at the opacity the bar has set.
 */
public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final TextLibFragment fragment;

    public ColorItemClickListener(TextLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int color = (Integer) parent.getItemAtPosition(position);
        // setColor replaces the alpha too, so the alpha is read first and put back: 128 before
        // stays 128 after.
        int alpha = fragment.textData.paint.getAlpha();
        fragment.textData.paint.setColor(color);
        fragment.textData.paint.setAlpha(alpha);
        fragment.editText.setTextColor(fragment.textData.paint.getColor());
        ((ColorAdapter) parent.getAdapter()).setSelectedColor(color);
    }
}
