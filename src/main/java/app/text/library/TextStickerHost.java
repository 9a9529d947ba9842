package app.text.library;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

/**
 * Joins the text editor to the text stickers of one screen: it holds the open editor and the
 * handle pictures the stickers share, and makes the listeners that pass a text between them.
 */
public class TextStickerHost {
    public TextLibFragment textLibFragment;
    /**
     * Shared by every sticker of the screen. Each view keeps the references it was given, so set
     * these before stickers are made.
     */
    public Bitmap deleteBitmap, zoomBitmap, keyboardBitmap, aiBitmap, circleBitmap;

    /**
     * Puts the edited text on container as a sticker, or into the sticker it came from.
     */
    public TextStickerAdder createTextReadyListener(FragmentActivity activity, ViewGroup container, int containerId) {
        return new TextStickerAdder(this, activity, container, containerId, activity.getSupportFragmentManager());
    }

    /**
     * The listener brings a touched sticker above its siblings in container.
     */
    public TextViewOrderListener createFrontListener(ViewGroup container) {
        return new TextViewOrderListener(this, container);
    }

    /**
     * Opens the editor in the view containerId on a tapped sticker's text.
     */
    public TextFragmentLoader createSingleTapListener(FragmentActivity activity, ViewGroup container, int containerId) {
        return new TextFragmentLoader(this, activity, containerId, container);
    }
}
