/*
 * Called when a slot's photo load reports its action, it posts ShowViewRunnable through
 * runOnUiThread so the view changes run on the main thread.
 */
package app.editor;

import app.callback.ActionCallback;

public class ThumbnailLoadedCallback implements ActionCallback {
    public final ThumbnailSizeListener owner;

    public ThumbnailLoadedCallback(ThumbnailSizeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.controller.getActivity().runOnUiThread(
                new ShowViewRunnable(this));
    }
}
