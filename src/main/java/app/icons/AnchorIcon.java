package app.icons;

import android.graphics.Path;

/**
 * An anchor: a ring, a stock, a shank and two curved arms with flukes, drawn into a 100 by 100 design box.
 */
public class AnchorIcon extends SilhouetteIcon {
    public AnchorIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.addCircle(50f, 12f, 12f, Path.Direction.CW);
        // The inner circle runs the opposite way, so under the path's default winding fill it cuts
        // the hole of the ring.
        path.addCircle(50f, 12f, 6f, Path.Direction.CCW);
        path.addRect(44f, 22f, 56f, 92f, Path.Direction.CW);
        path.addRect(26f, 28f, 74f, 38f, Path.Direction.CW);
        path.moveTo(92f, 52f);
        // The outer oval's lower half runs from the right across the bottom to the left. The inner
        // arc below runs back the other way, which closes a band 12 units thick for the arms.
        path.arcTo(8f, 10f, 92f, 94f, 0f, 180f, false);
        path.lineTo(20f, 52f);
        path.arcTo(20f, 22f, 80f, 82f, 180f, -180f, false);
        path.close();
        // The flukes are triangles at the ends of the arms.
        path.moveTo(0f, 60f);
        path.lineTo(14f, 40f);
        path.lineTo(28f, 60f);
        path.close();
        path.moveTo(72f, 60f);
        path.lineTo(86f, 40f);
        path.lineTo(100f, 60f);
        path.close();
    }
}
