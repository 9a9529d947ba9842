package app.text.library;

import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

/**
 * Listeners of the sticker and text sticker views.
 */
public class StickerListeners {

    /**
     * Set on each sticker view. TextStickerView calls onDismissed with its TextData when a touch
     * beside it ends its selection.
     */
    public interface FrontListener {
        /**
         * The view was touched and should draw above its siblings.
         */
        void bringToFrontAndLayout(DecorateView view);

        /**
         * The view left its edit mode.
         */
        void onDismissed(MatrixTarget target);
    }
}
