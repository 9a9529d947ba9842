package app.icons;

import android.graphics.Path;

/**
 * A plus-shaped cross with arms a third of the box wide, drawn into a 100 by 100 design box.
 */
public class CrossIcon extends SilhouetteIcon {
    public CrossIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // 33.33 and 66.67 are 100/3 and 200/3 to two places, so the middle band is 33.34 wide and
        // the outer bands 33.33.
        path.moveTo(33.33f, 0f);
        path.lineTo(66.67f, 0f);
        path.lineTo(66.67f, 33.33f);
        path.lineTo(100f, 33.33f);
        path.lineTo(100f, 66.67f);
        path.lineTo(66.67f, 66.67f);
        path.lineTo(66.67f, 100f);
        path.lineTo(33.33f, 100f);
        path.lineTo(33.33f, 66.67f);
        path.lineTo(0f, 66.67f);
        path.lineTo(0f, 33.33f);
        path.lineTo(33.33f, 33.33f);
        path.close();
    }
}
