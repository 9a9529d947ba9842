/*
 * Reacts to a tap in the brush list. It loads every image in the tapped brush's asset folder into
 * the brush view and reapplies the saved bitmap size and stroke width. Tapping a different brush
 * selects it and hides the custom-brush panel. Tapping the brush that is already selected toggles
 * that panel: it is opened with the size controls restored, or it is set INVISIBLE. If the asset
 * listing throws, the brush view is left unchanged.
 */
package app.blur.editor;

import android.graphics.Bitmap;
import android.view.View;

import frame.editor.adapters.StickerAdapter;
import app.editor.overlay.feedback.ImageUtils;
import app.eraser.StickerInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BrushSelectListener implements StickerAdapter.OnItemClickListener {
    private final BrushFragment fragment;

    public BrushSelectListener(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(StickerInfo info, int position) {
        fragment.brushAdapter.setSelectedPosition(position);
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            StickerInfo sticker;
            // The folder name is picked by adapter position, so getBrushFolders must be in the
            // same order as the adapter's items.
            String[] list = fragment.getActivity().getAssets().list("brushes/" + fragment.getBrushFolders()[position]);

            for (int i = 0; i < list.length; ++i) {
                sticker = new StickerInfo(-1, "brushes/" + fragment.getBrushFolders()[position] + "/" + list[i]);
                Bitmap bitmap = ImageUtils.loadAssetBitmap(fragment.getContext(), sticker.title, -1);
                bitmaps.add(bitmap);
            }
            // The bitmaps are handed over only after every file in the folder has loaded.
            fragment.getBrushView().setBitmaps(bitmaps);
            fragment.getBrushView().setSizeBitmap(fragment.getSavedBrushWidth());
            fragment.getBrushView().setStrokeWidth(fragment.getSavedSize());
            // The selected index is stored before the panel is hidden. A second tap on the same
            // brush therefore takes one of the toggle branches below.
            if (fragment.getSelectedIndex() != position) {
                fragment.setSelectedIndex(position);
                fragment.getCustomBrushes().setVisibility(View.GONE);
            }else if (fragment.getCustomBrushes().getVisibility() == View.INVISIBLE || fragment.getCustomBrushes().getVisibility() == View.GONE){
                fragment.showBrushMode();
                // Opening the panel also puts the saved brush width back into the size label and
                // seek bar.
                fragment.sizeText.setText("" + fragment.getSavedBrushWidth());
                fragment.sizeSeekBar.setProgress(fragment.getSavedBrushWidth());

            } else {
                fragment.getCustomBrushes().setVisibility(View.INVISIBLE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
