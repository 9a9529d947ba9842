/*
 * Shows watermark items using StickerAdapter's layout and binding. After binding, it hides the
 * imvEditText view with visibility 8, which is View.GONE, so the view takes no space.
 */
package app.watermark;

import android.content.Context;
import android.widget.RelativeLayout;

import app.eraser.StickerInfo;

import frame.editor.adapters.StickerAdapter;

import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class WatermarkAdapter extends StickerAdapter {
    public WatermarkAdapter(List<StickerInfo> items, Context context, int layoutType) {
        super(items, context, layoutType);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // The base binding runs before the hide, so whatever it sets, each item ends with the view
        // gone.
        super.onBindViewHolder(holder, position);
        // Watermarks have no text edit button
        ((RelativeLayout)holder.itemView.findViewById(R.id.imvEditText)).setVisibility(8);
    }
}
