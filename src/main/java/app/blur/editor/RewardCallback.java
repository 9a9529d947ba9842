/*
 * Handles the result of the confirmation flow. On success it downloads the fragment's current item
 * at its stored position; otherwise it shows a toast telling the user to watch the entire video.
 */
package app.blur.editor;

import android.widget.Toast;

import app.ads.ConfirmCallback;

import photoinphoto.pipcamera.blurphoto.R;

public class RewardCallback implements ConfirmCallback {

    private final PreviewThumbnailFragment editor;

    public RewardCallback(PreviewThumbnailFragment previewThumbnailFragment){
        this.editor = previewThumbnailFragment;
    }


    @Override
    public void onCompleted(boolean success) {
        if (success) {
            // If no current item is stored, success does nothing.
            if (editor.currentItem != null) {
                editor.downloadItem(editor.currentItem, editor.currentPosition, false);
            }
        } else {
            Toast.makeText(editor.hostActivity, editor.getString(R.string.watch_entire_video), Toast.LENGTH_SHORT).show();
        }
    }
}
