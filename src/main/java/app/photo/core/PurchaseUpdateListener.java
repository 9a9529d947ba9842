package app.photo.core;

import com.evrabex.photo.AppController;

import java.util.List;

import app.editor.overlay.AppPrefs;
import e.a.a.a.PurchasesListener;
import e.a.a.a.n;

/**
 * A finished purchase flow: a successful premium purchase sets the premium flag. A cancelled or
 * failed flow changes nothing.
 */
public class PurchaseUpdateListener implements PurchasesListener {
    public final AppController controller;

    public PurchaseUpdateListener(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<n> purchases) {
        // purchases is checked for null before it is passed on. This path only ever sets the flag
        // to true and never clears it.
        if (responseCode == 0 && purchases != null && controller.hasPremiumPurchase(purchases)) {
            AppPrefs.setDeviceIdFlag(controller.getApplicationContext(), true);
        }
    }
}
