/*
 * Gives SilhouetteIcon one closed 18-vertex outline, traced clockwise from the nose; the base
 * class fits and draws it.
 */
package app.icons;

import android.graphics.Path;

/**
 * An aeroplane seen from above, nose up, drawn into a 100 by 100 design box.
 */
public class PlaneIcon extends SilhouetteIcon {
    public PlaneIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.moveTo(50f, 0f);
        path.lineTo(58f, 12f);
        path.lineTo(58f, 36f);
        // The wing sweeps back from the fuselage, which spans x 42 to 58, out to the box edge.
        path.lineTo(100f, 58f);
        path.lineTo(100f, 70f);
        path.lineTo(58f, 60f);
        path.lineTo(58f, 80f);
        path.lineTo(74f, 90f);
        path.lineTo(74f, 100f);
        path.lineTo(50f, 94f);
        // The left half mirrors the right about x = 50.
        path.lineTo(26f, 100f);
        path.lineTo(26f, 90f);
        path.lineTo(42f, 80f);
        path.lineTo(42f, 60f);
        path.lineTo(0f, 70f);
        path.lineTo(0f, 58f);
        path.lineTo(42f, 36f);
        path.lineTo(42f, 12f);
        path.close();
    }
}
