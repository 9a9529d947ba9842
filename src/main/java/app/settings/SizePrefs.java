package app.settings;

/**
 * Save the height and width of the screen
 */
public class SizePrefs extends AppComponents {

    /**
     * Requires AppComponents.init to have run, otherwise getInstance throws.
     */
    public static void saveHeight(int height){
        getInstance().preferences.putIntValue("PREF_HEIGHT",height);
    }

    public static void saveWidth(int width){
        getInstance().preferences.putIntValue("PREF_WIDTH",width);
    }
}
