/*
 * Supplies an ActionCallback whose onAction deliberately does nothing, for callers that need a
 * callback but no reaction.
 */
package app.editor;

import app.callback.ActionCallback;

public class NoOpCallback implements ActionCallback {
    @Override
    public void onAction() {

    }
}
