/*
 * Raises a decoration view above its siblings when asked, and ignores dismissal.
 */
package app.eraser;

import android.os.Build;
import android.view.ViewGroup;

import app.text.library.MatrixTarget;
import app.text.library.StickerListeners.FrontListener;
import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

public final class ViewFrontCallback implements FrontListener {
    public final ViewGroup parentGroup;

    public ViewFrontCallback(ViewGroup parentGroup) {
        this.parentGroup = parentGroup;
    }

    @Override
    public void onDismissed(MatrixTarget target) {
    }

    @Override
    public void bringToFrontAndLayout(DecorateView view) {
        view.bringToFront();
        // Before API 19, bringToFront alone does not make the parent lay out again, so the
        // parent's layout is requested here.
        if (Build.VERSION.SDK_INT < 19) {
            parentGroup.requestLayout();
        }
    }
}
