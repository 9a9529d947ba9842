package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * The 10 layouts of 10 photos, one per thumbnail of CollageTemplate.templateResIds[9]: grids of
 * bands, each given first as rows and then as columns.
 */
public class CollageLayoutTen extends CollageTemplate {
    /**
     * Call order is thumbnail order. Each list must add up to 10, so 2, 2, 3, 3 is four bands.
     */
    public CollageLayoutTen(int width, int height) {
        this.pieces = new ArrayList<>();
        addBands(width, height, false, 0f, 5, 5);
        addBands(width, height, true, 0f, 5, 5);
        addBands(width, height, false, 0f, 3, 3, 4);
        addBands(width, height, true, 0f, 3, 3, 4);
        addBands(width, height, false, 0f, 3, 4, 3);
        addBands(width, height, true, 0f, 3, 4, 3);
        addBands(width, height, false, 0f, 4, 3, 3);
        addBands(width, height, true, 0f, 4, 3, 3);
        addBands(width, height, false, 0f, 2, 2, 3, 3);
        addBands(width, height, true, 0f, 2, 2, 3, 3);
    }
}
