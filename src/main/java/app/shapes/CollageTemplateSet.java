package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * Scrapbook arrangements, read by CollageTemplate.buildPieces by index: loose photo frames set
 * apart by a margin of 6% of each cell on every side; CropOverlay tilts each one.
 */
public class CollageTemplateSet extends CollageTemplate {
    /**
     * Arrangements are read by the index they are added at, so a new one goes at the end. 0.06f
     * frees 6% of a cell on each side, so a 100-pixel cell holds an 88-pixel frame.
     */
    public CollageTemplateSet(int width, int height) {
        this.pieces = new ArrayList<>();
        // 0: 1 photo
        addBands(width, height, false, 0.06f, 1);
        // 1: 2 photos, landscape
        addBands(width, height, false, 0.06f, 2);
        // 2: 2 photos, portrait
        addBands(width, height, true, 0.06f, 2);
        // 3: 3 photos
        addBands(width, height, false, 0.06f, 1, 2);
        // 4: 4 photos
        addBands(width, height, false, 0.06f, 2, 2);
        // 5: 5 photos
        addBands(width, height, false, 0.06f, 2, 1, 2);
        // 6: 6 photos, portrait
        addBands(width, height, false, 0.06f, 2, 2, 2);
        // 7: 6 photos, landscape
        addBands(width, height, false, 0.06f, 3, 3);
        // 8: 7 photos, portrait
        addBands(width, height, false, 0.06f, 2, 3, 2);
        // 9: 7 photos, landscape
        addBands(width, height, true, 0.06f, 2, 3, 2);
        // 10: 8 photos
        addBands(width, height, false, 0.06f, 3, 2, 3);
        // 11: 9 photos
        addBands(width, height, false, 0.06f, 3, 3, 3);
    }
}
