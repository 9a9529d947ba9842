/*
 * Runs as the action callback of slot one's photo load and makes that slot's choose-photo button
 * visible again.
 */
package app.editor;

import android.view.View;

import app.callback.ActionCallback;

public class ShowImageCallback implements ActionCallback {
    public final ImageSizeCallback owner;

    public ShowImageCallback(ImageSizeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        PhotoTransformController.getChooseButton1(owner.controller).setVisibility(View.VISIBLE);
    }
}
