/*
 * Gives SilhouetteIcon one closed seven-vertex outline, which the base class scales and draws.
 */
package app.icons;

import android.graphics.Path;

/**
 * A lightning bolt, drawn into a 70 by 100 design box.
 */
public class BoltIcon extends SilhouetteIcon {
    public BoltIcon() {
        super(70f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.moveTo(60f, 0f);
        path.lineTo(40f, 40f);
        path.lineTo(70f, 40f);
        // The lower tip; the vertex at x 70 just above sets the box width.
        path.lineTo(18f, 100f);
        path.lineTo(30f, 56f);
        path.lineTo(0f, 56f);
        path.lineTo(38f, 0f);
        path.close();
    }
}
