/*
 * Creates frame-editor stickers and switches the editor's panels when a sticker enters or leaves
 * edit mode. A new sticker is wired to bring itself to the front of the container and to report
 * edit mode to the activity's listener. It is shifted right, attached and added to the container,
 * and its saved bitmap is recorded. The show and hide methods share the editingSticker field and
 * the panel visibility with the activity.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.eraser.StickerFragmentHolder;
import app.eraser.StickerInfo2;

public class FrameStickerListener implements StickerInfo2.StickerEditCallback {
    public final FrameEditorActivity activity;

    public FrameStickerListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addStickerView(Bitmap bitmap, Matrix matrix) {
        // The new sticker is kept in the activity's stickerView field, replacing any earlier
        // reference there.
        activity.stickerView = new StickerInfo2(activity, bitmap, null, activity.canvasWidth, activity.canvasHeight, "", "");
        activity.stickerView.setTextAndStickerSelectedListner(StickerFragmentHolder.createFrontCallback(activity.stickerContainer));

        // Edit-mode events go to the activity's listener rather than to this object.
        activity.stickerView.setStickerViewEditModeListener(activity.getEditModeListener());
        activity.stickerView.initialize();
        // postTranslate changes the caller's matrix in place: it moves the sticker 100 pixels
        // right of the given position before it is applied.
        matrix.postTranslate(100, 0);
        activity.stickerView.setMatix(matrix);
        activity.attachSticker(activity.stickerView);
        activity.stickerContainer.addView(activity.stickerView);
        // Maps the sticker view to its saved bitmap, keyed by the view.
        activity.stickerBitmaps.put(activity.stickerView, activity.stickerView.getSavedStickerBitmap());

    }

    @Override
    public void showStickerEditor(StickerInfo2 sticker) {
        // The toolbar is hidden while a sticker is edited and shown again in hideStickerEditor.
        activity.setToolbarVisibility(View.GONE);
        // Setting -1 clears any list selection, so the touched sticker is the only one being
        // edited.
        activity.selectedStickerPosition = -1;
        activity.editingSticker = sticker;
        activity.getStickerPanel().setVisibility(View.VISIBLE);
        activity.getStickerList().setVisibility(View.VISIBLE);
        activity.getFrameSpinner().setVisibility(View.GONE);
        activity.getTextPanel().setVisibility(View.GONE);
        activity.getFilterPanel().setVisibility(View.GONE);
        activity.getStickerPanel().bringToFront();
        activity.getLayerPanel().setVisibility(View.GONE);
        activity.getShadowPanel().setVisibility(View.GONE);
        activity.getBorderPanel().setVisibility(View.GONE);
        // Runs after the panels are set, so the refresh sees the final layout.
        activity.refreshStickerState();
    }

    @Override
    public void hideStickerEditor(StickerInfo2 sticker) {
        // The sticker argument is not used; whichever sticker was being edited is cleared.
        activity.editingSticker = null;
        activity.getStickerPanel().setVisibility(View.GONE);
        activity.getStickerList().setVisibility(View.GONE);
        activity.setToolbarVisibility(View.VISIBLE);
    }
}
