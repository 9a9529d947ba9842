/*
 * Forwards a click on the preview to the owning BrushFragment's callback as onClosed.
 */
package app.blur.editor;

import android.view.View;

public class PreviewClickForwarder implements View.OnClickListener {
    public final BrushFragment owner;

    public PreviewClickForwarder(BrushFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BrushFragment.getCallback(owner).onClosed();
    }
}
