/*
 * On click, builds a parameter object from e.a.a.a.k_2.h(), passes it "sticker_premium" and
 * "subs", and hands params.a() with the dialog's activity to appController.billing.a.
 */
package app.blur.editor;

import android.view.View;

public class PremiumClickListener implements View.OnClickListener {
    public final BuyPremiumDialog fragment;

    public PremiumClickListener(BuyPremiumDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        e.a.a.a.k_2.a_2 params = e.a.a.a.k_2.h();
        params.a("sticker_premium");
        params.b("subs");
        fragment.appController.billing.a(fragment.getActivity(),
                params.a());
    }
}
