/*
 * Relays a sticker adapter click, with the same sticker and list position, to the frame editor's
 * onStickerSelected and adds no logic of its own.
 */
package app.frame.editor.listeners;

import app.eraser.StickerInfo;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import frame.editor.adapters.StickerAdapter;

public class ItemSelectedListener implements StickerAdapter.OnItemClickListener {
    public final FrameEditorActivity editor;

    public ItemSelectedListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(StickerInfo item, int position) {
        FrameEditorActivity.onStickerSelected(editor, item, position);
    }
}
