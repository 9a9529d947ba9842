package app.frame.editor.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.evrabex.photo.main.activity.CollageArtActivity;
import com.evrabex.photo.main.activity.SaveAndShareActivity;

import app.ads.CloseListener;

/**
 * After an ad closes, opens the save-and-share screen with the holder's chosen option and waits
 * for its result.
 */
public class ShareOnCloseListener implements CloseListener {
    public final CollageArtActivity.CollageShareHolder holder;

    public ShareOnCloseListener(CollageArtActivity.CollageShareHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClose() {
        Intent intent = new Intent(holder.activity.shareContext, SaveAndShareActivity.class);
        // With a null choice, no intent is started at all, so closing the ad leaves the user on
        // the current screen.
        if (holder.choice != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_CHOOSE", holder.choice);
            intent.putExtras(bundle);
            // Request code 1543 is the value onActivityResult must match to recognize this
            // screen's result.
            holder.activity.startActivityForResult(intent, 1543);
        }
    }
}
