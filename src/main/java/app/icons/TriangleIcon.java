package app.icons;

import android.graphics.Path;

/**
 * An upright equilateral triangle, drawn into a 100 by 86.6 design box.
 */
public class TriangleIcon extends SilhouetteIcon {
    public TriangleIcon() {
        super(100f, 86.6f);
    }

    @Override
    protected void buildPath(Path path) {
        // 86.6 is 100·√3/2, the height of an equilateral triangle with side 100.
        path.moveTo(50f, 0f);
        path.lineTo(100f, 86.6f);
        path.lineTo(0f, 86.6f);
        path.close();
    }
}
