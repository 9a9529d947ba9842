/*
 * Forwards a click on the editor's back button to the fragment's BlurCallback as a cancel, without
 * saving anything.
 */
package app.blur.editor;

import android.view.View;

public class BackClickListener2 implements View.OnClickListener {
    public final BlurFragment blurFragment;


    public BackClickListener2(BlurFragment fragment) {
        this.blurFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BlurFragment.getCallback(blurFragment).onCancel();
    }
}
