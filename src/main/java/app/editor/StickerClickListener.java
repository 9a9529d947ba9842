/*
 * Handles a click on a sticker by walking the editor's sticker list, showing controls on each
 * entry equal to the clicked view and hiding them on every other entry. As a result, only matching
 * stickers keep visible controls.
 */
package app.editor;

import android.view.View;

import com.evrabex.photo.widgets.sticker.StickerView;

public class StickerClickListener implements View.OnClickListener {
    public final PhotoTransformController editor;

    public StickerClickListener(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        android.util.Log.e("onClick", "onClickSticker");
        // The cast requires this listener to be attached only to StickerView instances.
        StickerView clickedSticker = (StickerView) view;
        int i = 0;
        // The list is fetched again on each pass. An empty list changes nothing, and duplicate
        // entries equal to the click all get their controls shown.
        while (i < PhotoTransformController.getStickers(editor).size()) {
            if (PhotoTransformController.getStickers(editor).get(i).equals(clickedSticker)) {
                PhotoTransformController.getStickers(editor).get(i).showControl();
                android.util.Log.e("onClick", "onShowControl " + i);
            } else {
                PhotoTransformController.getStickers(editor).get(i).hideControl();
                android.util.Log.e("onClick", "onHideControl " + i);
            }
            i++;
        }
    }
}
