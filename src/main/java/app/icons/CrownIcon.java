package app.icons;

import android.graphics.Path;

/**
 * A three-pointed crown on a band, drawn into a 100 by 100 design box.
 */
public class CrownIcon extends SilhouetteIcon {
    public CrownIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // The points rise to y 15 at the sides and y 5 in the middle. The valleys are at y 48.
        path.moveTo(0f, 15f);
        path.lineTo(27f, 48f);
        path.lineTo(50f, 5f);
        path.lineTo(73f, 48f);
        path.lineTo(100f, 15f);
        path.lineTo(90f, 82f);
        path.lineTo(10f, 82f);
        path.close();
        // The band is a separate piece, y 86 to 100, leaving a 4-unit gap below the crown at y 82.
        path.addRect(10f, 86f, 90f, 100f, Path.Direction.CW);
    }
}
