package app.icons;

import android.graphics.Path;

/**
 * A bell with its clapper below, drawn into a 100 by 100 design box.
 */
public class BellIcon extends SilhouetteIcon {
    public BellIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.moveTo(50f, 0f);
        path.cubicTo(25f, 0f, 18f, 20f, 18f, 45f);
        path.lineTo(18f, 62f);
        path.lineTo(4f, 80f);
        path.lineTo(96f, 80f);
        path.lineTo(82f, 62f);
        path.lineTo(82f, 45f);
        path.cubicTo(82f, 20f, 75f, 0f, 50f, 0f);
        path.close();
        // The clapper has radius 11 about y 89, so it spans y 78 to 100 and reaches the bottom of
        // the box.
        path.addCircle(50f, 89f, 11f, Path.Direction.CW);
    }
}
