/*
 * Click handler that dismisses its BuyPremiumDialog on every click, just as BackClickListener
 * does.
 */
package app.blur.editor;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final BuyPremiumDialog fragment;

    public CloseClickListener(BuyPremiumDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
