/*
 * Fragment shown as a premium purchase overlay. onCreateView captures the host activity and the
 * application controller, tints the background when asked, and wires the monthly button only when
 * billing is available. dismiss relies on the activity captured there, so it must not run before
 * the view has been created.
 */
package app.blur.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.evrabex.photo.AppController;

import photoinphoto.pipcamera.blurphoto.R;

public class BuyPremiumDialog extends Fragment {

    public FragmentActivity hostActivity;
    public DismissListener dismissListener;

    public AppController appController;

    // Accessors used by the click listeners of this dialog.
    public static FragmentActivity getHostActivity(BuyPremiumDialog dialog) {
        return dialog.hostActivity;
    }

    public static AppController getAppController(BuyPremiumDialog dialog) {
        return dialog.appController;
    }

    /**
     * The lightBg flag travels in the arguments bundle so it survives fragment re-creation;
     * onCreateView reads it back.
     */
    public static BuyPremiumDialog newInstance(boolean lightBg) {
        Bundle args = new Bundle();
        args.putBoolean("lightBg", lightBg);
        BuyPremiumDialog fragment = new BuyPremiumDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Notifies the optional dismiss listener before removing the fragment. commitAllowingStateLoss
     * lets the removal go ahead even after the activity has saved its state. Always returns true.
     */
    public boolean dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        hostActivity.getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_premium_dialog, container, false);
        hostActivity = getActivity();
        appController = (AppController) hostActivity.getApplication();

        if (getArguments() != null && getArguments().getBoolean("lightBg")) {
            view.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.buy_premium_dialog_bg));
        }

        // Without billing a toast is shown, and the monthly button keeps its layout text and gets
        // no click listener.
        if (appController.billing == null) {
            Toast.makeText(hostActivity, "Cannot connect to Google Play Billing. Please try again!", Toast.LENGTH_LONG).show();
        } else {
            Button monthlyBtn = (Button) view.findViewById(R.id.btn_buy_premium_dialog_monthly);
            monthlyBtn.setOnClickListener(new PremiumClickListener(this));
            // If pendingSticker is, say, "X", the button reads "MONTHLY X/MO" in bold on the first
            // line and "Start Free Trial" below it; the span ends at the first line's length, so
            // only that part is bold.
            if (!TextUtils.isEmpty(appController.pendingSticker)) {
                String monthlyPrice = "MONTHLY " + appController.pendingSticker + "/MO";
                SpannableStringBuilder sb = new SpannableStringBuilder(monthlyPrice + "\nStart Free Trial");
                sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, monthlyPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                monthlyBtn.setText(sb);
            } else {
                monthlyBtn.setText("BUY PREMIUM");
            }
        }

        view.findViewById(R.id.btn_buy_premium_dialog_cancel).setOnClickListener(new CloseClickListener(this));
        // The root view and the inner layout get separate listeners, so a tap inside the inner
        // layout is consumed there and does not reach the root's handler.
        view.setOnClickListener(new BackClickListener(this));
        view.findViewById(R.id.ll_buy_premium_dialog).setOnClickListener(new NoOpClickListener(this));
        return view;
    }


    public interface DismissListener {
        void onDismiss();
    }
}
