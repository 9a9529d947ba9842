/*
 * Traces the apple as two closed subpaths, a body of five cubic curves and a leaf of two.
 */
package app.icons;

import android.graphics.Path;

/**
 * An apple with a leaf, drawn into a 100 by 100 design box.
 */
public class AppleIcon extends SilhouetteIcon {
    public AppleIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.moveTo(50f, 26f);
        path.cubicTo(35f, 14f, 0f, 16f, 2f, 52f);
        path.cubicTo(4f, 80f, 25f, 102f, 40f, 98f);
        path.cubicTo(46f, 96f, 54f, 96f, 60f, 98f);
        path.cubicTo(75f, 102f, 96f, 80f, 98f, 52f);
        path.cubicTo(100f, 16f, 65f, 14f, 50f, 26f);
        path.close();
        // The leaf is its own subpath, leaving the body near (52, 21) and reaching up to (72, 0).
        path.moveTo(52f, 21f);
        path.cubicTo(50f, 9f, 60f, 0f, 72f, 0f);
        path.cubicTo(72f, 12f, 63f, 21f, 52f, 21f);
        path.close();
    }
}
