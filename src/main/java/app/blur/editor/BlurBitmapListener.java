/*
 * Passes each progress value from the blur processor straight to the mask paint view's
 * setBlurBitmap, so the displayed blur follows the processor's count.
 */
package app.blur.editor;

public class BlurBitmapListener implements BlurCutFragment.ProgressListener {
    public final BlurFragment blurFragment;

    public BlurBitmapListener(BlurFragment fragment) {
        this.blurFragment = fragment;
    }

    @Override
    public void onProgress(int count) {
        BlurFragment.getBlurView(blurFragment).setBlurBitmap(count);
    }
}
