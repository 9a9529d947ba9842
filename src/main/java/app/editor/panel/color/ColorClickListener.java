package app.editor.panel.color;

import android.view.View;

/**
 * This class represents the listener of the color adapter.
 */
public class ColorClickListener implements View.OnClickListener {

	/**
	 * The holder is kept rather than a position, so the current adapter position is read at click
	 * time.
	 */
	public final ColorAdapter.ColorViewHolder viewHolder;
	public final ColorAdapter adapter;

	//constructor
	public ColorClickListener(ColorAdapter.ColorViewHolder viewHolder, ColorAdapter adapter) {
		this.viewHolder = viewHolder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// A tap while the list is being redrawn has no adapter position (-1), so it is skipped.
		if (viewHolder.getAdapterPosition() < 0) {
			return;
		}
		// The callback is told before the stored selection changes and before the list redraws.
		ColorAdapter.getListener(adapter).onIndexSelected(viewHolder.getAdapterPosition());
		ColorAdapter.setSelectedPosition(adapter, viewHolder.getAdapterPosition());
		// Rebinds every item so the check mark leaves the old cell and shows on the new one.
		adapter.notifyDataSetChanged();
	}

}
