package app.icons;

import android.graphics.Path;

/**
 * A fir tree of three tiers on a trunk, drawn into a 100 by 100 design box.
 */
public class TreeIcon extends SilhouetteIcon {
    public TreeIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // The tree is symmetric about x 50. The tiers widen from 20–80 at y 35 to 10–90 at y 62
        // and 0–100 at y 86. The trunk is 43 to 57.
        path.moveTo(50f, 0f);
        path.lineTo(80f, 35f);
        path.lineTo(68f, 35f);
        path.lineTo(90f, 62f);
        path.lineTo(76f, 62f);
        path.lineTo(100f, 86f);
        path.lineTo(57f, 86f);
        path.lineTo(57f, 100f);
        path.lineTo(43f, 100f);
        path.lineTo(43f, 86f);
        path.lineTo(0f, 86f);
        path.lineTo(24f, 62f);
        path.lineTo(10f, 62f);
        path.lineTo(32f, 35f);
        path.lineTo(20f, 35f);
        path.close();
    }
}
