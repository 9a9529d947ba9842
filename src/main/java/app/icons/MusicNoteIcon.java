package app.icons;

import android.graphics.Path;

/**
 * An eighth note: a note head, stem and flag, drawn into a 80 by 100 design box.
 */
public class MusicNoteIcon extends SilhouetteIcon {
    public MusicNoteIcon() {
        super(80f, 100f);
    }

    @Override
    protected void buildPath(Path path) {
        path.addOval(0f, 70f, 46f, 100f, Path.Direction.CW);
        // The stem is x 34 to 46, so its right edge meets the head's edge at 46. Its foot at y 86
        // lies inside the head.
        path.addRect(34f, 0f, 46f, 86f, Path.Direction.CW);
        // The flag starts at the top right of the stem and curls down to y 62.
        path.moveTo(46f, 0f);
        path.cubicTo(60f, 18f, 88f, 24f, 80f, 62f);
        path.cubicTo(76f, 42f, 62f, 36f, 46f, 34f);
        path.close();
    }
}
