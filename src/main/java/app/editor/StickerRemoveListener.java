/*
 * Passes a sticker action on the given view to the controller's handleStickerClickStatic;
 * StickerSelectListener2 forwards in the same way.
 */
package app.editor;

import android.view.View;

import com.evrabex.photo.widgets.sticker.StickerView;

public class StickerRemoveListener implements StickerView.OnStickerActionListener {
    public final PhotoTransformController editor;

    public StickerRemoveListener(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerAction(View view) {
        PhotoTransformController.handleStickerClickStatic(editor, view);
    }
}
