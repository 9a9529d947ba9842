/*
 * Forwards a sticker action on the given view to the controller's handleStickerClickStatic, just
 * as StickerRemoveListener does.
 */
package app.editor;

import android.view.View;

import com.evrabex.photo.widgets.sticker.StickerView;

public class StickerSelectListener2 implements StickerView.OnStickerActionListener {
    public final PhotoTransformController editor;

    public StickerSelectListener2(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerAction(View view) {
        PhotoTransformController.handleStickerClickStatic(editor, view);
    }
}
