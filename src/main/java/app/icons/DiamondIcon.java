package app.icons;

import android.graphics.Path;

/**
 * A diamond (a square standing on a corner), drawn into a 100 by 100 design box.
 */
public class DiamondIcon extends SilhouetteIcon {
    public DiamondIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // The corners sit at the edge midpoints, so each side is 100/√2 ≈ 70.71.
        path.moveTo(50f, 0f);
        path.lineTo(100f, 50f);
        path.lineTo(50f, 100f);
        path.lineTo(0f, 50f);
        path.close();
    }
}
