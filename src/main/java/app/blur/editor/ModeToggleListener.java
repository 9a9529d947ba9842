/*
 * Each click switches the paint view between mode 1 and mode 2; any current value other than 1
 * switches it to 1.
 */
package app.blur.editor;

import android.view.View;

public class ModeToggleListener implements View.OnClickListener {
    public final BlurFragment blurFragment;

    public ModeToggleListener(BlurFragment fragment) {
        this.blurFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int mode = BlurFragment.getBlurView(blurFragment).getMode();
        if (mode == 1) {
            BlurFragment.getBlurView(blurFragment).setMode(2);
        } else {
            BlurFragment.getBlurView(blurFragment).setMode(1);
        }
    }
}
