/*
 * Answers MainActivity.Listener events by calling canOpenStickerShop on the activity, discarding
 * any return value.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

public class MainActionListener implements MainActivity.Listener {

    public final MainActivity activity;

    public MainActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent() {
        activity.canOpenStickerShop();
    }

}
