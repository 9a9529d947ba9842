/*
 * Click handler that keeps a BuyPremiumDialog reference but ignores clicks, so an attached view is
 * clickable without effect.
 */
package app.blur.editor;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public final BuyPremiumDialog fragment;

    public NoOpClickListener(BuyPremiumDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // no-op
    }
}
