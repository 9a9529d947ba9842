/*
 * When the close callback fires, opens the save-and-share screen and passes the chosen option
 * under the KEY_CHOOSE extra.
 */
package app.frame.editor.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.activity.SaveAndShareActivity;

import app.ads.CloseListener;

public class SaveAndShareListener implements CloseListener {

    public final FrameEditorActivity editor;
    public final String chosenOption;

    public SaveAndShareListener(FrameEditorActivity editor, String chosenOption) {
        this.editor = editor;
        this.chosenOption = chosenOption;
    }

    @Override
    public void onClose() {
        // The intent is started from the editor activity, so the new screen joins the editor's
        // task.
        Intent intent = new Intent(editor.context, SaveAndShareActivity.class);
        // With a null option no activity is started at all, not merely one without the extra.
        if (chosenOption != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_CHOOSE", chosenOption);
            intent.putExtras(bundle);
            editor.startActivity(intent);
        }
    }
}
