package app.icons;

import android.graphics.Path;

/**
 * An arrow pointing right, drawn into a 100 by 90 design box.
 */
public class ArrowIcon extends SilhouetteIcon {
    public ArrowIcon() {
        super(100f, 90f);
    }

    @Override
    protected void buildPath(Path path) {
        // The shaft runs from y 25 to 65, so it is 40 high. The head spans the full 90 and tips at
        // y 45, the centre.
        path.moveTo(0f, 25f);
        path.lineTo(55f, 25f);
        path.lineTo(55f, 0f);
        path.lineTo(100f, 45f);
        path.lineTo(55f, 90f);
        path.lineTo(55f, 65f);
        path.lineTo(0f, 65f);
        path.close();
    }
}
