package app.filterpreview.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces: typeface for screen titles and labels, titleTypeface for panel titles and
 * font for the watermark. All are null until init runs.
 */
public class FontManager {

    private static FontManager instance;

    public Typeface typeface;
    public Typeface titleTypeface;
    public Typeface font;

    public static FontManager getInstance() {
        // The instance is made on first use and shared by every caller afterwards.
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * The typefaces come from system family names. Each call replaces all three.
     */
    public void init(Context context) {
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        titleTypeface = Typeface.create("sans-serif", Typeface.BOLD);
        font = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }
}
