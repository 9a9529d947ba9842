package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * The 14 layouts of 9 photos, one per thumbnail of CollageTemplate.templateResIds[8]: grids of
 * bands, each given first as rows and then as columns.
 */
public class CollageLayoutNine extends CollageTemplate {
    /**
     * Call order is thumbnail order. Each list must add up to 9, so 4, 5 is a band of four beside
     * a band of five.
     */
    public CollageLayoutNine(int width, int height) {
        this.pieces = new ArrayList<>();
        addBands(width, height, false, 0f, 4, 5);
        addBands(width, height, true, 0f, 4, 5);
        addBands(width, height, false, 0f, 5, 4);
        addBands(width, height, true, 0f, 5, 4);
        addBands(width, height, false, 0f, 3, 3, 3);
        addBands(width, height, true, 0f, 3, 3, 3);
        addBands(width, height, false, 0f, 2, 2, 2, 3);
        addBands(width, height, true, 0f, 2, 2, 2, 3);
        addBands(width, height, false, 0f, 2, 2, 3, 2);
        addBands(width, height, true, 0f, 2, 2, 3, 2);
        addBands(width, height, false, 0f, 2, 3, 2, 2);
        addBands(width, height, true, 0f, 2, 3, 2, 2);
        addBands(width, height, false, 0f, 3, 2, 2, 2);
        addBands(width, height, true, 0f, 3, 2, 2, 2);
    }
}
