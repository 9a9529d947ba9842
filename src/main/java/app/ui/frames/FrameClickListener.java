/*
 * Forwards a click on a frame icon to the adapter's IntCallback. It passes the holder's adapter
 * position as it stands at the moment of the click.
 */
package app.ui.frames;

import android.view.View;

/**
 * ClickListener cho content
 */

public class FrameClickListener implements View.OnClickListener {

    public final FrameAdapter.FrameViewHolder holder;
    public final FrameAdapter adapter;

    public FrameClickListener(FrameAdapter.FrameViewHolder holder, FrameAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        FrameAdapter.getListener(adapter).onIndexSelected(holder.getAdapterPosition());
    }
}
