package app.text.library;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts of assets font_text/, each read once.
 */
public class TypefaceLoader {
    public static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * The font of that file name, or null when it cannot be read.
     */
    public static Typeface load(Context context, String name) {
        // All reads and writes of the map in this method happen under its lock, so two callers
        // never load and put the same name together.
        synchronized (cache) {
            Typeface typeface = cache.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "font_text/" + name);
                } catch (RuntimeException e) {
                    // A failed read is not cached, so the next call for that name tries the file
                    // again.
                    return null;
                }
                cache.put(name, typeface);
            }
            return typeface;
        }
    }
}
