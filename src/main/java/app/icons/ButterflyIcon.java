/*
 * Builds four closed wings, two cubic curves each, plus an oval body, as one path that
 * SilhouetteIcon scales and draws.
 */
package app.icons;

import android.graphics.Path;

/**
 * A butterfly: four wings about a slim body, drawn into a 100 by 100 design box.
 */
public class ButterflyIcon extends SilhouetteIcon {
    public ButterflyIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.moveTo(50f, 48f);
        // Control points outside the box only pull the curve; the drawn wing edge stays inside it.
        path.cubicTo(60f, 8f, 97f, -4f, 99f, 22f);
        path.cubicTo(100f, 42f, 75f, 50f, 50f, 52f);
        path.close();
        path.moveTo(50f, 54f);
        path.cubicTo(72f, 52f, 93f, 62f, 88f, 82f);
        path.cubicTo(84f, 100f, 58f, 92f, 50f, 56f);
        path.close();
        path.moveTo(50f, 48f);
        // Left wings mirror the right ones: each x becomes 100 - x.
        path.cubicTo(40f, 8f, 3f, -4f, 1f, 22f);
        path.cubicTo(0f, 42f, 25f, 50f, 50f, 52f);
        path.close();
        path.moveTo(50f, 54f);
        path.cubicTo(28f, 52f, 7f, 62f, 12f, 82f);
        path.cubicTo(16f, 100f, 42f, 92f, 50f, 56f);
        path.close();
        path.addOval(46f, 28f, 54f, 86f, Path.Direction.CW);
    }
}
