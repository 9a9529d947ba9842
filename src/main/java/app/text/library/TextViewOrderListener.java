/*
 * Raises a selected sticker above its siblings; dismissing a target does nothing.
 */
package app.text.library;

import android.os.Build;
import android.view.ViewGroup;

import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

public class TextViewOrderListener implements StickerListeners.FrontListener {
	public final TextStickerHost textStickerHost;
	public final ViewGroup container;

	public TextViewOrderListener(TextStickerHost textStickerHost, ViewGroup container) {
		this.textStickerHost = textStickerHost;
		this.container = container;
	}

	@Override
	public void bringToFrontAndLayout(DecorateView view) {
		// bringToFront only reorders the children, so before KitKat the container is asked to lay
		// out again for the new order to show.
		view.bringToFront();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			container.requestLayout();
	}

	@Override
	public void onDismissed(MatrixTarget target) {

	}
}
