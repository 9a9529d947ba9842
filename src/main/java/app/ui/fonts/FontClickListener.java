/*
 * Forwards a click on a font item to the adapter's IntCallback. It passes the holder's adapter
 * position as it stands at the moment of the click.
 */
package app.ui.fonts;

import android.view.View;

/**
 * ClickListener cho content
 */

public class FontClickListener implements View.OnClickListener {

    public final FontAdapter.FontViewHolder holder;
    public final FontAdapter adapter;

    public FontClickListener(FontAdapter.FontViewHolder holder, FontAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        FontAdapter.getListener(adapter).onIndexSelected(holder.getAdapterPosition());
    }
}
