/*
 * Click handler that dismisses the BuyPremiumDialog given to its constructor each time the view is
 * clicked.
 */
package app.blur.editor;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final BuyPremiumDialog fragment;

    public BackClickListener(BuyPremiumDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
