/*
 * Hides the custom-brush panel as soon as a touch starts on the brush view, but only if the panel
 * exists and is visible.
 */
package app.blur.editor;

import android.view.View;

import app.brush.view.BrushView;

public class ViewHider implements BrushView.OnBrushListener {
    private final BrushFragment fragment;

    public ViewHider(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchStart() {
        // The null check covers a touch that arrives before the panel view is available.
        if (fragment.getCustomBrushes() != null && fragment.getCustomBrushes().getVisibility() == View.VISIBLE)
            fragment.getCustomBrushes().setVisibility(View.GONE);
    }
}
