/*
 * When an ad-close callback fires, passes the save screen's hashtag text and saved image path to a
 * share helper in BitmapRecycler.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.SaveAndShareActivity;

import app.ads.CloseListener;
import app.photo.util.BitmapRecycler;

public class SaveOnCloseListener implements CloseListener {

    public final SaveAndShareActivity activity;

    public SaveOnCloseListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // Both the text and the path are read from the activity at close time, not when the
        // listener is built.
        BitmapRecycler.shareToTwitter(activity, SaveAndShareActivity.getHashtagText(activity), SaveAndShareActivity.getImagePath(activity));
    }
}
