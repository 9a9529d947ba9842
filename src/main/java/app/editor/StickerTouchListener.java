/*
 * On a touch down, shows the control handles of the touched sticker and hides those of every other
 * sticker in the controller's list.
 */
package app.editor;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evrabex.photo.widgets.sticker.StickerView;

public class StickerTouchListener implements View.OnTouchListener {
    public final PhotoTransformController editor;

    public StickerTouchListener(PhotoTransformController editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Log.e("onClick", "onClickSticker");
            StickerView sticker = (StickerView) v;
            // Stickers are matched with equals; a touched sticker not found in the list leaves
            // every sticker's controls hidden.
            for (int i = 0; i < PhotoTransformController.getStickers(editor).size(); i++) {
                if (PhotoTransformController.getStickers(editor).get(i).equals(sticker)) {
                    PhotoTransformController.getStickers(editor).get(i).showControl();
                    Log.e("onClick", "onShowControl " + i);
                } else {
                    PhotoTransformController.getStickers(editor).get(i).hideControl();
                    Log.e("onClick", "onHideControl " + i);
                }

            }
        }
        // Returns true for every action, so the sticker consumes the whole gesture, including
        // moves and ups, even though only the down is handled here.
        return true;
    }
}
