package app.icons;

import android.graphics.Path;

/**
 * A circle, drawn into a 100 by 100 design box.
 */
public class CircleIcon extends SilhouetteIcon {
    public CircleIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // Radius 50 about the centre touches all four sides of the box.
        path.addCircle(50f, 50f, 50f, Path.Direction.CW);
    }
}
