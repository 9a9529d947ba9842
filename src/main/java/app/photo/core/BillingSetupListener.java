package app.photo.core;

import com.evrabex.photo.AppController;

import e.a.a.a.StateListener;

/**
 * Once the billing client is connected, brings the stored premium flag in line with the
 * subscriptions and asks for the premium price.
 */
public class BillingSetupListener implements StateListener {
    public final AppController controller;

    public BillingSetupListener(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Only code 0 goes on. On any other code neither call runs and the stored flag keeps its
        // value.
        if (responseCode == 0) {
            controller.checkSubscription();
            controller.querySubscriptions();
        }
    }
}
