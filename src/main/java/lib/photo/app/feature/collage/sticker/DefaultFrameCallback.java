package lib.photo.app.feature.collage.sticker;

import android.content.DialogInterface;

import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

/**
 * The delete dialog's no: keeps the view and closes the dialog.
 */
public class DefaultFrameCallback implements DialogInterface.OnClickListener {
    public final DecorateView decorateView;

    public DefaultFrameCallback(DecorateView decorateView) {
        this.decorateView = decorateView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, not dismiss, so a cancel listener set on the dialog also runs.
        dialog.cancel();
    }
}
