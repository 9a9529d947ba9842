package app.shapes;

import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.icon.util.CanvasDrawHelper;

import java.util.ArrayList;

/**
 * The 71 layouts of one photo, one per thumbnail of CollageTemplate.templateResIds[0]: the whole
 * box, then the box masked to each of the shapes 1 to 70.
 */
public class PhotoPickerActivity extends CollageTemplate {
    public PhotoPickerActivity(int width, int height) {
        this.pieces = new ArrayList<>();
        // Layout 0 is the unmasked box.
        addBands(width, height, false, 0f, 1);
        // Layouts 1 to 70 mask the one photo to ShapeRenderer.renderers[i]; like every layout
        // with shape cells, they are not enabled.
        for (int i = 1; i < 71; i++) {
            // Each masked layout is the same full box as layout 0. Only the shape index i tells
            // them apart, and the loop end must match the 71 thumbnails.
            CollagePiece piece = addBands(width, height, false, 0f, 1);
            piece.enabled = false;
            CanvasDrawHelper.addPoint(0, i, piece.points);
        }
    }
}
