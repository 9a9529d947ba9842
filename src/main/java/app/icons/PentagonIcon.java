package app.icons;

import android.graphics.Path;

/**
 * A regular pentagon with a point at the top, drawn into a 99.99 by 95.1 design box.
 */
public class PentagonIcon extends SilhouetteIcon {
    public PentagonIcon() {
        super(99.99f, 95.1f);
    }

    @Override
    protected void buildPath(Path path) {
        // Each side is 61.8 (80.9 - 19.1). The width is the diagonal, φ × 61.8 ≈ 100, rounded here
        // to 99.99.
        path.moveTo(50f, 0f);
        path.lineTo(99.99f, 36.32f);
        path.lineTo(80.9f, 95.1f);
        path.lineTo(19.1f, 95.1f);
        path.lineTo(0f, 36.32f);
        path.close();
    }
}
