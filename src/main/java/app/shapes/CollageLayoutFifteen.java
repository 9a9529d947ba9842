package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * The 10 layouts of 15 photos, one per thumbnail of CollageTemplate.templateResIds[14]: grids of
 * bands, each given first as rows and then as columns.
 */
public class CollageLayoutFifteen extends CollageTemplate {
    /**
     * Call order is thumbnail order. Each list must add up to 15, so 5, 5, 5 is three bands of
     * five.
     */
    public CollageLayoutFifteen(int width, int height) {
        this.pieces = new ArrayList<>();
        addBands(width, height, false, 0f, 5, 5, 5);
        addBands(width, height, true, 0f, 5, 5, 5);
        addBands(width, height, false, 0f, 3, 4, 4, 4);
        addBands(width, height, true, 0f, 3, 4, 4, 4);
        addBands(width, height, false, 0f, 4, 3, 4, 4);
        addBands(width, height, true, 0f, 4, 3, 4, 4);
        addBands(width, height, false, 0f, 4, 4, 3, 4);
        addBands(width, height, true, 0f, 4, 4, 3, 4);
        addBands(width, height, false, 0f, 4, 4, 4, 3);
        addBands(width, height, true, 0f, 4, 4, 4, 3);
    }
}
