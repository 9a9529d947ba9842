package app.icons;

import android.graphics.Path;

/**
 * A paw print: a large pad under four toes, drawn into a 100 by 100 design box.
 */
public class PawIcon extends SilhouetteIcon {
    public PawIcon() {
        super(100f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        // The pad is symmetric about x 50 and spans y 45 to about 100.
        path.moveTo(50f, 45f);
        path.cubicTo(70f, 45f, 80f, 70f, 80f, 85f);
        path.cubicTo(80f, 97f, 65f, 100f, 50f, 96f);
        path.cubicTo(35f, 100f, 20f, 97f, 20f, 85f);
        path.cubicTo(20f, 70f, 30f, 45f, 50f, 45f);
        path.close();
        // The toes mirror each other about x 50 (0–22 with 78–100, 22–46 with 54–78). The inner
        // pair sits higher.
        path.addOval(0f, 30f, 22f, 56f, Path.Direction.CW);
        path.addOval(22f, 4f, 46f, 36f, Path.Direction.CW);
        path.addOval(54f, 4f, 78f, 36f, Path.Direction.CW);
        path.addOval(78f, 30f, 100f, 56f, Path.Direction.CW);
    }
}
