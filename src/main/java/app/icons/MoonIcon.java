package app.icons;

import android.graphics.Path;

/**
 * A crescent moon: a disc with a smaller disc cut from its upper right, drawn into a 100 by 100 design box.
 */
public class MoonIcon extends SilhouetteIcon {
    public MoonIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // The arcs meet at (52.44, 0.06) and (97.76, 64.8), where the two circles cross.
        path.moveTo(52.44f, 0.06f);
        path.arcTo(0f, 0f, 100f, 100f, -87.2f, -255.58f, false);
        path.arcTo(30f, -4f, 110f, 76f, 46.05f, 197.91f, false);
        path.close();
    }
}
