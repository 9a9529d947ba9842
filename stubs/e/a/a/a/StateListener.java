package e.a.a.a;

/**
 * Stand-in for Play Billing's BillingClientStateListener (see d_2), which the app's
 * app.photo.core.BillingSetupListener implements.
 */
public interface StateListener {

    void onBillingSetupFinished(int responseCode);
}
