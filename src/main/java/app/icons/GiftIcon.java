package app.icons;

import android.graphics.Path;

/**
 * A gift box with a lid and a two-loop bow, drawn into a 100 by 100 design box.
 */
public class GiftIcon extends SilhouetteIcon {
    public GiftIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // The lid spans the full width. The box below is inset by 8 on each side, 8 to 92.
        path.addRect(0f, 28f, 100f, 46f, Path.Direction.CW);
        path.addRect(8f, 46f, 92f, 100f, Path.Direction.CW);
        // The two bow loops touch at x 50 and overlap the lid between y 28 and 30.
        path.addOval(20f, 4f, 50f, 30f, Path.Direction.CW);
        path.addOval(50f, 4f, 80f, 30f, Path.Direction.CW);
    }
}
