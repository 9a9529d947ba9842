/*
 * Selects the left tab. It gives that tab the pressed left background, resets the right tab to its
 * normal background, and asks the editor to show the left tab's content.
 */
package app.editor.effect;

import android.view.View;

import photoinphoto.pipcamera.blurphoto.R;

public class TabLeftClickListener implements View.OnClickListener {
    public final ImageEditor editor;

    public TabLeftClickListener(ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        ImageEditor.getLeftTab(editor).setBackgroundResource(R.drawable.btn_background_radius_left_pressed);
        ImageEditor.getRightTab(editor).setBackgroundResource(R.drawable.btn_background_radius_right);
        ImageEditor.showTabContent(editor, ImageEditor.getLeftTabContent(editor));
    }
}
