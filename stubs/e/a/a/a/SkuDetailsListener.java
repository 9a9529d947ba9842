package e.a.a.a;

import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsResponseListener (see d_2), which the app's
 * app.photo.core.SkuDetailsCallback implements.
 */
public interface SkuDetailsListener {

    void onSkuDetailsResponse(int responseCode, List<SkuDetails> details);
}
