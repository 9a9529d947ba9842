/*
 * Builds sticker views from a bitmap and matrix and registers itself as each sticker's edit-mode
 * callback. The sticker's own edit events then come back here to show or hide the editing panels.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.evrabex.photo.main.activity.CollageArtActivity;

import app.eraser.StickerInfo2;

/**
 * Puts a new sticker on the collage, and shows or hides the editor of a sticker.
 */
public class CollageStickerListener implements StickerInfo2.StickerEditCallback {
    public final CollageArtActivity activity;

    public CollageStickerListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addStickerView(Bitmap bitmap, Matrix matrix) {
        // The activity's delete and zoom bitmaps are passed in as the sticker's control icons.
        StickerInfo2 sticker = new StickerInfo2(activity, bitmap, null, activity.deleteBitmap, activity.zoomBitmap, "", "");
        sticker.setMatix(matrix);
        // Registering this listener is what routes the new sticker's edit requests to
        // showStickerEditor and hideStickerEditor.
        sticker.setStickerViewEditModeListener(this);
        activity.attachSticker(sticker);
    }

    @Override
    public void showStickerEditor(StickerInfo2 sticker) {
        // Edit mode 10 is set before the panels change. The index -1 clears any list selection, so
        // the directly touched sticker becomes the only selection.
        activity.setEditMode(10);
        activity.selectedStickerIndex = -1;
        activity.selectedSticker = sticker;
        activity.getStickerView().setVisibility(View.VISIBLE);
        activity.getEditorPanel().setVisibility(View.VISIBLE);
        activity.getSizePanel().setVisibility(View.GONE);
        activity.getColorPanel().setVisibility(View.GONE);
        // Brings the sticker view above its siblings so the selected sticker is not covered while
        // its editor is open.
        activity.getStickerView().bringToFront();
        activity.getAlphaPanel().setVisibility(View.GONE);
        activity.getBlurPanel().setVisibility(View.GONE);
        activity.getEraserPanel().setVisibility(View.GONE);
    }

    @Override
    public void hideStickerEditor(StickerInfo2 sticker) {
        activity.selectedSticker = null;
        // Only the sticker view is hidden here; the editor panel keeps whatever visibility it had.
        activity.getStickerView().setVisibility(View.GONE);
    }
}
