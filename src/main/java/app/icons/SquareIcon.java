package app.icons;

import android.graphics.Path;

/**
 * A square filling its box, drawn into a 100 by 100 design box.
 */
public class SquareIcon extends SilhouetteIcon {
    public SquareIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // This covers the whole design box, so after uniform fitting it becomes a centred square.
        path.addRect(0f, 0f, 100f, 100f, Path.Direction.CW);
    }
}
