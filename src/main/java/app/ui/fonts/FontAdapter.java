/*
 * Lists the font files of the font_text asset folder as a two-column list, with each label drawn
 * in its own font. onCreateViewHolder sizes each item and builds a FontViewHolder. A click on that
 * holder goes through FontClickListener and getListener to the IntCallback, which receives the
 * adapter position. onBindViewHolder loads a fresh Typeface from assets on every bind, using the
 * same file name the label shows.
 */
package app.ui.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.IntCallback;

import com.evrabex.photo.AppController;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Adapter cho content
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    /**
     * File names relative to font_text. The array length is the item count, and index i drives
     * both the label text and the typeface.
     */
    public String[] fonts;
    public IntCallback listener;

    public FontAdapter(String[] fonts, Context context, IntCallback listener) {
        this.fonts = fonts;
        this.listener = listener;
    }

    /**
     * Nap typeface cho label
     */
    public final Typeface loadTypeface(String name) {
        // Resolves the name under font_text through the application's asset manager; for example,
        // "Roboto.ttf" loads font_text/Roboto.ttf.
        return Typeface.createFromAsset(AppController.getInstance().getAssets(),
                "font_text/" + name);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // replace removes every ".ttf" occurrence, so "Roboto.ttf" is shown as "Roboto".
        holder.label.setText(fonts[position].replace(".ttf", ""));
        holder.label.setTypeface(loadTypeface(fonts[position]));
    }

    @Override
    public int getItemCount() {
        return this.fonts.length;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font,
                parent, false);
        // Item width is half the screen width, so two columns fit across the screen.
        itemView.getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels / 2;
        return new FontViewHolder(itemView);
    }

    class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public LinearLayout container;

        public FontViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.text);
            container = (LinearLayout) itemView.findViewById(R.id.layout_item);
            // The listener keeps this holder, so the position it reports is read at click time,
            // not at bind time.
            itemView.setOnClickListener(new FontClickListener(this, FontAdapter.this));
        }
    }

    public static IntCallback getListener(FontAdapter adapter) {
        return adapter.listener;
    }
}
