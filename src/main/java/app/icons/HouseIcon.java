package app.icons;

import android.graphics.Path;

/**
 * A house: a pitched roof over a square body, drawn into a 100 by 100 design box.
 */
public class HouseIcon extends SilhouetteIcon {
    public HouseIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.moveTo(50f, 0f);
        // The eaves at y 45 overhang the walls, x 12 to 88, by 12 on each side.
        path.lineTo(100f, 45f);
        path.lineTo(88f, 45f);
        path.lineTo(88f, 100f);
        path.lineTo(12f, 100f);
        path.lineTo(12f, 45f);
        path.lineTo(0f, 45f);
        path.close();
    }
}
