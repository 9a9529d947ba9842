package app.icons;

import android.graphics.Path;

/**
 * A camera: a rounded body with a viewfinder bump and a round lens opening, drawn into a 100 by 84 design box.
 */
public class CameraIcon extends SilhouetteIcon {
    public CameraIcon() {
        super(100f, 84f);
    }

    @Override
    protected void buildPath(Path path) {
        path.addRoundRect(0f, 14f, 100f, 84f, 12f, 12f, Path.Direction.CW);
        // The viewfinder, y 0 to 14, sits on the top edge of the body.
        path.addRect(30f, 0f, 70f, 14f, Path.Direction.CW);
        // CCW inside the CW body gives winding zero under the default fill, so the lens is cut
        // out. It is centred at y 49, midway between 14 and 84.
        path.addCircle(50f, 49f, 20f, Path.Direction.CCW);
    }
}
