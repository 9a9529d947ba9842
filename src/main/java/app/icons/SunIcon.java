/*
 * Builds a radius-27 disc and eight triangular rays, 45° apart and traced clockwise from the
 * right, as one path that SilhouetteIcon scales and draws.
 */
package app.icons;

import android.graphics.Path;

/**
 * A sun: a disc ringed by eight pointed rays, drawn into a 100 by 100 design box.
 */
public class SunIcon extends SilhouetteIcon {
    public SunIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.addCircle(50f, 50f, 27f, Path.Direction.CW);
        // Ray base sits at radius 32, leaving a gap of 5 from the disc; the tip touches the box
        // edge at radius 50.
        path.moveTo(80.91f, 41.72f);
        path.lineTo(100f, 50f);
        path.lineTo(80.91f, 58.28f);
        path.close();
        // Each ray is the previous one turned 45° about (50, 50): (80.91, 41.72) turns into
        // (77.71, 66).
        path.moveTo(77.71f, 66f);
        path.lineTo(85.36f, 85.36f);
        path.lineTo(66f, 77.71f);
        path.close();
        path.moveTo(58.28f, 80.91f);
        path.lineTo(50f, 100f);
        path.lineTo(41.72f, 80.91f);
        path.close();
        path.moveTo(34f, 77.71f);
        path.lineTo(14.64f, 85.36f);
        path.lineTo(22.29f, 66f);
        path.close();
        path.moveTo(19.09f, 58.28f);
        path.lineTo(0f, 50f);
        path.lineTo(19.09f, 41.72f);
        path.close();
        path.moveTo(22.29f, 34f);
        path.lineTo(14.64f, 14.64f);
        path.lineTo(34f, 22.29f);
        path.close();
        path.moveTo(41.72f, 19.09f);
        path.lineTo(50f, 0f);
        path.lineTo(58.28f, 19.09f);
        path.close();
        path.moveTo(66f, 22.29f);
        path.lineTo(85.36f, 14.64f);
        path.lineTo(77.71f, 34f);
        path.close();
    }
}
