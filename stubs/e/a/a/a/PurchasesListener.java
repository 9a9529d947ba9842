package e.a.a.a;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener (see d_2), which the app's
 * app.photo.core.PurchaseUpdateListener implements. purchases is null when there are none.
 */
public interface PurchasesListener {

    void onPurchasesUpdated(int responseCode, List<n> purchases);
}
