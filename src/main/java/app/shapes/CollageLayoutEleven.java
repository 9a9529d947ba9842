package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * The 13 layouts of 11 photos, one per thumbnail of CollageTemplate.templateResIds[10]: grids of
 * bands, each given first as rows and then as columns.
 */
public class CollageLayoutEleven extends CollageTemplate {
    /**
     * Call order is thumbnail order. Each list of band sizes must add up to 11, so 3, 4, 4 is rows
     * of three, four and four photos.
     */
    public CollageLayoutEleven(int width, int height) {
        this.pieces = new ArrayList<>();
        addBands(width, height, false, 0f, 3, 4, 4);
        addBands(width, height, true, 0f, 3, 4, 4);
        addBands(width, height, false, 0f, 4, 3, 4);
        addBands(width, height, true, 0f, 4, 3, 4);
        addBands(width, height, false, 0f, 4, 4, 3);
        addBands(width, height, true, 0f, 4, 4, 3);
        addBands(width, height, false, 0f, 2, 3, 3, 3);
        addBands(width, height, true, 0f, 2, 3, 3, 3);
        addBands(width, height, false, 0f, 3, 2, 3, 3);
        addBands(width, height, true, 0f, 3, 2, 3, 3);
        addBands(width, height, false, 0f, 3, 3, 2, 3);
        addBands(width, height, true, 0f, 3, 3, 2, 3);
        addBands(width, height, false, 0f, 3, 3, 3, 2);
    }
}
