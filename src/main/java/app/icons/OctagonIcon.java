/*
 * Gives SilhouetteIcon one closed eight-vertex outline, traced clockwise from the top edge.
 */
package app.icons;

import android.graphics.Path;

/**
 * A regular octagon, drawn into a 100 by 100 design box.
 */
public class OctagonIcon extends SilhouetteIcon {
    public OctagonIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // 29.29 is 100 / (2 + √2), so cutting each corner by it leaves all eight sides about 41.42
        // long.
        path.moveTo(29.29f, 0f);
        path.lineTo(70.71f, 0f);
        path.lineTo(100f, 29.29f);
        path.lineTo(100f, 70.71f);
        path.lineTo(70.71f, 100f);
        path.lineTo(29.29f, 100f);
        path.lineTo(0f, 70.71f);
        path.lineTo(0f, 29.29f);
        path.close();
    }
}
