package app.icons;

import android.graphics.Path;

/**
 * A fish facing left, with a forked tail, drawn into a 100 by 70 design box.
 */
public class FishIcon extends SilhouetteIcon {
    public FishIcon() {
        super(100f, 70f);
    }

    @Override
    protected void buildPath(Path path) {
        path.moveTo(0f, 35f);
        // The -5 is only a control point; the top curve stays inside, lowest near y 5.
        path.cubicTo(20f, 0f, 55f, -5f, 75f, 25f);
        // The fork tips are at (100, 0) and (100, 70), and the notch is at x 92.
        path.lineTo(100f, 0f);
        path.lineTo(92f, 35f);
        path.lineTo(100f, 70f);
        path.lineTo(75f, 45f);
        path.cubicTo(55f, 75f, 20f, 70f, 0f, 35f);
        path.close();
    }
}
