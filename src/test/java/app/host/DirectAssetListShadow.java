package app.host;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Test host fix (registered in robolectric.properties): Robolectric's AssetManager.list of a folder inside the apk
 * returns every file below it with its sub-path ("heart/heart_pink.png"), where Android returns the folder's direct
 * entries ("heart"). This gives the app Android's answer.
 */
@Implements(AssetManager.class)
public class DirectAssetListShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // Robolectric's own listing, which includes sub-paths.
        String[] all = ShadowArscAssetManager10.nativeList(ptr, path);
        // A folder with no listing stays null.
        if (all == null) return null;
        // Keeps the order first seen and drops repeats: "heart/a.png", "heart/b.png", "x.png" give
        // "heart", "x.png".
        Set<String> direct = new LinkedHashSet<>();
        for (String name : all) {
            int slash = name.indexOf('/');
            direct.add(slash < 0 ? name : name.substring(0, slash));
        }
        return direct.toArray(new String[0]);
    }
}
