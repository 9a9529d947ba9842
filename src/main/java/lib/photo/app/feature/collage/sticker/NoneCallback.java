/*
 * Holds the view chosen for deletion and, on click, detaches it from the layout before closing the
 * dialog.
 */
package lib.photo.app.feature.collage.sticker;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

/**
 * The delete dialog's yes: takes the view off its parent.
 */
public class NoneCallback implements DialogInterface.OnClickListener {
    public final DecorateView decorateView;
    public final View view;

    public NoneCallback(DecorateView decorateView, View view) {
        this.decorateView = decorateView;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A view with no parent fails the instanceof test, since null is never an instance, so a
        // repeat click only dismisses the dialog.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.dismiss();
    }
}
