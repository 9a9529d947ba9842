/*
 * Runs once after the first layout pass to fit the blur view into the space left for it. Height is
 * the display height less the content layout, tab layout and title heights. A bitmap taller than
 * that space is scaled down to it and centred horizontally. Otherwise the view's canvas matrix is
 * set from the fragment's available height.
 */
package app.blur.editor;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ScaleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BlurFragment fragment;
    public final TextView titleView;

    public ScaleLayoutListener(BlurFragment BFragment, TextView titleView) {
        this.fragment = BFragment;
        this.titleView = titleView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed on first call, so later layout passes leave the scale alone; before API 16 only
        // the older method name exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        int screenWidth = fragment.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = fragment.getActivity().getWindowManager().getDefaultDisplay().getHeight() - fragment.contentLayout.getHeight() - this.fragment.tabLayout.getHeight() - this.titleView.getHeight();
        int originHeight = BlurFragment.getBitmap(this.fragment).getHeight();

        // Example: bitmap 1200x2000 and 1000px of free height give ratio 0.5 and width 600. On a
        // 1080px screen the translate is (1080 - 600) / 2 = 240.
        if (originHeight > screenHeight) {
            float ratio = (float) screenHeight / (float) originHeight;
            BlurFragment.getBlurView(this.fragment).setScale(ratio);
            float cavansWidth = (float) BlurFragment.getBitmap(this.fragment).getWidth() * ratio;
            BlurFragment.getBlurView(this.fragment).setTranslate((float) ((screenWidth - cavansWidth) / 2.0F));
        } else {
            BlurFragment.getBlurView(this.fragment).setCavasMatrix(BlurFragment.getAvailableHeight(this.fragment));
        }

    }


}
