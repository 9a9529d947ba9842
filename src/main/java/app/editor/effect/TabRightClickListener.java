/*
 * Selects the right tab. It resets the left tab to its normal background, gives the right tab the
 * pressed background, and asks the editor to show the right tab's content.
 */
package app.editor.effect;

import android.view.View;

import photoinphoto.pipcamera.blurphoto.R;

public class TabRightClickListener implements View.OnClickListener {
    public final ImageEditor editor;

    public TabRightClickListener(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        ImageEditor.getLeftTab(editor).setBackgroundResource(R.drawable.btn_background_radius_left);
        ImageEditor.getRightTab(editor).setBackgroundResource(R.drawable.btn_background_radius_right_pressed);
        ImageEditor.showTabContent(editor, ImageEditor.getRightTabContent(editor));
    }
}
