/*
 * Handles a tap on a sticker entry in a shop list. The shop's selection state is cleared first. A
 * kind 1 entry then opens the preview over the tapped list at the tapped position, with the
 * downloaded flag false. Any other kind goes to the host's OnItemEditListener, and the call is
 * skipped when the host lacks one.
 */
package app.blur.editor;

import app.eraser.StickerInfo;
import frame.editor.adapters.StickerAdapter;

import java.util.List;

public class StickerItemClickListener implements StickerAdapter.OnItemOptionListener {

    public final StickerShopFragment handler;

    public StickerItemClickListener(StickerShopFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onItemOption(StickerInfo stickerInfo, List<StickerInfo> stickerInfos, int position) {
        StickerShopFragment.resetSelection(handler);
        if (stickerInfo.getKind() == 1) {
            StickerShopFragment.loadStickers(handler, stickerInfos, position, false);
        } else if (StickerShopFragment.getHostListener(handler) != null) {
            StickerShopFragment.getHostListener(handler).onItemEdit(stickerInfo, position);
        }
    }
}
