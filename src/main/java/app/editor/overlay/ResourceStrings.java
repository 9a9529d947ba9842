/*
 * Returns strings decrypted at run time through SignatureManager from three encoded constants. The
 * primary, tertiary, quaternary and fallback getters all delegate to getDefaultString and so yield
 * the same value; only the secondary and alternate getters decrypt their own constants.
 */
package app.editor.overlay;

import android.content.Context;

import app.security.signature.SignatureManager;

public class ResourceStrings {

    public static String getPrimaryString(Context context) {
        return getDefaultString(context);
    }

    public static String getSecondaryString(Context context) {
        return SignatureManager.getInstance().decrypt(context, "n4wRSH6JNZU8GdwCaK0fK0cnriiuS1K402JHomkvbhboUgNNHDDL4A1IS2Pl2Y6i");
    }

    public static String getTertiaryString(Context context) {
        return getDefaultString(context);
    }

    public static String getQuaternaryString(Context context) {
        return getDefaultString(context);
    }

    /**
     * Each call decrypts again; nothing is cached here.
     */
    public static String getDefaultString(Context context) {
        return SignatureManager.getInstance().decrypt(context, "n4wRSH6JNZU8GdwCaK0fK4busMszlFU15JVOgtcULQWk/onEweD5WOh/ZeXAKq2T");
    }

    public static String getFallbackString(Context context) {
        return getDefaultString(context);
    }

    public static String getAlternateString(Context context) {
        return SignatureManager.getInstance().decrypt(context, "n4wRSH6JNZU8GdwCaK0fK4Gb3dCnxw9OCBY64q00KCJugmiue1NUBuhCLRNuf6FQ");
    }
}
