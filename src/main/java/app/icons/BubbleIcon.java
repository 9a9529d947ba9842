package app.icons;

import android.graphics.Path;

/**
 * A speech bubble: a rounded box with a tail at its lower left, drawn into a 100 by 100 design box.
 */
public class BubbleIcon extends SilhouetteIcon {
    public BubbleIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.addRoundRect(0f, 0f, 100f, 75f, 16f, 16f, Path.Direction.CW);
        // The tail starts at y 70 to 72, above the bottom of the box at 75, so tail and box
        // overlap.
        path.moveTo(46f, 72f);
        path.lineTo(10f, 100f);
        path.lineTo(14f, 70f);
        path.close();
    }
}
