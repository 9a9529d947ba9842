package e.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client (obfuscated names as the app calls them): Google Play's
 * billing service is not here. The client connects at once and answers from its own account,
 * which is empty: no purchases, so the user is unpaid, and no products. Only a test's own call
 * (addPurchase, addSkuDetails) puts anything in it. A purchase flow cannot be completed here and
 * answers "cancelled".
 * a(Context) = newBuilder, a(StateListener) = startConnection, a(String) = queryPurchases,
 * a(r, SkuDetailsListener) = querySkuDetailsAsync, a(Activity, k_2) = launchBillingFlow.
 * Answers that the service sends to a listener come on the main thread.
 */
public class d_2 {

    /** Response codes of the billing service. */
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    private final PurchasesListener purchasesListener;
    private final List<n> purchases = new ArrayList<>();
    private final List<SkuDetails> products = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private d_2(PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    /**
     * Always succeeds with no service to bind, unlike Play Billing.
     */
    public void a(final StateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(OK);
            }
        });
    }

    public n.a_2 a(String skuType) {
        List<n> found = new ArrayList<>();
        for (n purchase : purchases) {
            if (purchase.getType().equals(skuType)) {
                found.add(purchase);
            }
        }
        return new n.a_2(OK, found);
    }

    public void a(r params, final SkuDetailsListener listener) {
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : products) {
            if (details.getType().equals(params.getType()) && params.getSkus().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(OK, found);
            }
        });
    }

    /**
     * Always answers cancelled through the listener and returns nothing, unlike Play Billing,
     * which shows the purchase screen and returns a response code.
     */
    public void a(Activity activity, k_2 params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesListener != null) {
                    purchasesListener.onPurchasesUpdated(USER_CANCELED, null);
                }
            }
        });
    }

    /** For tests only: the account holds this purchase from now on. */
    public void addPurchase(n purchase) {
        purchases.add(purchase);
    }

    /** For tests only: the store offers this product from now on. */
    public void addSkuDetails(SkuDetails details) {
        products.add(details);
    }

    /** newBuilder's builder: a(PurchasesListener) = setListener, a() = build. */
    public static final class a_2 {

        private PurchasesListener purchasesListener;

        public a_2 a(PurchasesListener purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public d_2 a() {
            return new d_2(purchasesListener);
        }
    }
}
