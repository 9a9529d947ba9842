/*
 * Posted to the UI thread by ThumbnailLoadedCallback, it shows the choose-photo button of the
 * listener's slot and the controller's load-error message.
 */
package app.editor;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final ThumbnailLoadedCallback owner;

    public ShowViewRunnable(ThumbnailLoadedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PhotoTransformController.getChooseImage(owner.owner.controller, owner.owner.index).setVisibility(View.VISIBLE);
        PhotoTransformController.showLoadErrorStatic(owner.owner.controller);
    }
}
