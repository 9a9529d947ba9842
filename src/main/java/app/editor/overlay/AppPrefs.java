/*
 * Stores a few app flags and counters in the single private SharedPreferences file "EVRABEX", with
 * each accessor opening that file by name and writing through apply(). Integer helpers back a
 * purchase-prompt counter and an editor-open quota, and string helpers back a device-id flag that
 * passes through SignatureManager on both write and read. Missing int keys read as 0 and missing
 * strings as null, so a fresh install starts with zero counts and no flag.
 */
package app.editor.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.security.signature.SignatureManager;

public class AppPrefs {

    public static int getShowBuyCount(Context context) {
        return getInt2(context, "ShowBuyPre");
    }

    /**
     * Returns 0 for a key never written, which is what lets counters start at zero.
     */
    public static int getInt2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("EVRABEX",Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public static void setShowBuyCount(Context context, int count) {
        putInt(context, "ShowBuyPre", count);
    }

    /**
     * apply() updates the in-memory preferences at once and saves to disk in the background, so a
     * read right after sees the new value.
     */
    public static void putInt(Context context, String key, int data) {
        SharedPreferences sp = context.getSharedPreferences("EVRABEX",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    public static void setDeviceIdFlag(Context context, boolean flag){
        String flagText = "false";
        if(flag)
            flagText = "true";
        // The text "true" or "false" is run through SignatureManager.decrypt, and that result is
        // what gets stored under "DeviceId".
        String email = SignatureManager.getInstance().decrypt(context, flagText);
        putString(context, "DeviceId", email);
    }

    public static void putString(Context context, String key, String data) {
        SharedPreferences sp = context.getSharedPreferences("EVRABEX",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, data);
        editor.apply();
    }

    public static boolean getDeviceIdFlag(Context context){
        String email = getString2(context, "DeviceId");
        if(!TextUtils.isEmpty(email)) {
            // The stored text goes through SignatureManager.encrypt before parsing; parseBoolean
            // yields true only for "true" in any letter case, so any other result reads as false.
            email = SignatureManager.getInstance().encrypt(context, email);
            try {
                return Boolean.parseBoolean(email);
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static String getString2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("EVRABEX",Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("EVRABEX",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public static boolean hasDeviceId(Context context) {
        String email = getString2(context, "DeviceId");
        return !TextUtils.isEmpty(email);
    }

    /**
     * Allows five opens in all: stored counts 0 to 4 are bumped and return true, e.g. 4 becomes 5
     * and passes, then every later call sees 5, writes nothing and returns false.
     */
    public static boolean checkEditorOpenLimit(Context context) {
        String key = "OpenEditor";
        int count = getInt2(context, key);
        boolean canOpen = false;
        if(count < 5) {
            putInt(context, key, count + 1);
            return true;
        }
        return canOpen;
    }

    public static void clearDeviceId(Context context){
        remove(context, "DeviceId");
    }
}
