/*
 * Writes int values into the private APP_PREFERENCES shared preferences file of the stored
 * context.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application preference properties
 */
public class PreferenceStore {

    public Context context;
    public String tag = PreferenceStore.class.getSimpleName();

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public void putIntValue(String preferenceKey, int value) {
        SharedPreferences defaultSharedPref = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = defaultSharedPref.edit();
        editor.putInt(preferenceKey, value);
        // commit writes synchronously on the calling thread, and its boolean success result is
        // ignored.
        editor.commit();
    }
}
