package app.photo.core;

import com.evrabex.photo.AppController;

import java.util.List;

import e.a.a.a.SkuDetails;
import e.a.a.a.SkuDetailsListener;

/**
 * Keeps the price of "sticker_premium" for the premium offer, then tells the main screen, which
 * may show the offer.
 */
public class SkuDetailsCallback implements SkuDetailsListener {
    public final AppController controller;

    public SkuDetailsCallback(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> details) {
        // On an error or a null list the main screen is not told.
        if (responseCode != 0 || details == null) {
            return;
        }
        for (SkuDetails item : details) {
            // If several entries match, the last price wins.
            if ("sticker_premium".equals(item.getSku())) {
                controller.pendingSticker = item.getPrice();
            }
        }
        // This runs even when nothing matched, in which case pendingSticker keeps its earlier
        // value.
        if (controller.mainListener != null) {
            controller.mainListener.onEvent();
        }
    }
}
