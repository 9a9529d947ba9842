/*
 * When an item in the module list is tapped, marks its position as selected in the adapter, then
 * removes the PIP view from the content layout and calls addPipView.
 */
package app.blur.editor;

import frame.editor.adapters.StickerAdapter;
import app.eraser.StickerInfo;

public class StrokeApplyListener implements StickerAdapter.OnItemClickListener {
    public final PipFragment editor;

    public StrokeApplyListener(PipFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(StickerInfo stickerInfo, int pos) {
        editor.moduleAdapter.setSelectedPosition(pos);

        // Unlike ImageLoadListener, pipView is not nulled before addPipView.
        editor.contentLayout.removeView(editor.pipView);
        editor.addPipView();
    }
}
