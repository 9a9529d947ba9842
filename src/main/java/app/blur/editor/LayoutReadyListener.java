/*
 * Fits the brush bitmap into the space left under the header, brush list and tabs once the layout
 * is measured. The fragment's enabled flag makes it run only on the first layout pass that finds
 * the flag set.
 */
package app.blur.editor;

import android.view.ViewTreeObserver;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final BrushFragment fragment;

    public LayoutReadyListener(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.enabled) {
            // Example: a screen height of 1920, a header of 100, a list of 200 and tabs of 120
            // give a view size of 1500. A bitmap height of 1000 then gives a scale of 1.5.
            fragment.setViewSize(fragment.getScreenHeight() - fragment.headerCut.getHeight() - fragment.getBrushList().getHeight() - fragment.getBrushTabs().getHeight());
            fragment.setScale((float) fragment.getViewSize() / fragment.getBitmapHeight());
            // With a screen width of 1080 and a bitmap width of 600, the scaled width is 900, so
            // translateX is (1080 − 900) / 2 = 90.
            fragment.setTranslateX((fragment.getScreenWidth() - fragment.getBitmapWidth() * fragment.getScale()) / 2);
            fragment.setTranslateY((fragment.getScreenHeight() - fragment.headerCut.getHeight() - fragment.getBrushList().getHeight() - fragment.getBrushTabs().getHeight() - fragment.getBitmapHeight()) / 2.0F);
            fragment.applyMatrix();
            // Clearing the flag stops later layout passes from recomputing the matrix.
            fragment.enabled = false;
        }
    }
}
