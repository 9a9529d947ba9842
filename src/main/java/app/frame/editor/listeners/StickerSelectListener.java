package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import frame.editor.adapters.StickerAdapter;
import app.eraser.StickerInfo;
import app.watermark.WatermarkAdapter;

/**
 * Handles a sticker tap by marking it selected in the watermark list and hiding the watermark
 * text.
 */
public class StickerSelectListener implements StickerAdapter.OnItemClickListener {
   public final FrameEditorActivity activity;
   public final WatermarkAdapter adapter;

   public StickerSelectListener(final FrameEditorActivity activity, final WatermarkAdapter adapter) {
      this.activity = activity;
      this.adapter = adapter;
   }

   @Override
   public void onItemClick(final StickerInfo item, final int position) {
      this.adapter.setSelectedPosition(position);
      // Hiding the watermark after selection means a new pick always leaves it hidden.
      FrameEditorActivity.getOverlayView(this.activity).setHidden(true);
   }
}
