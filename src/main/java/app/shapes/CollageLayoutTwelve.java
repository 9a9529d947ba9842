package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * The 9 layouts of 12 photos, one per thumbnail of CollageTemplate.templateResIds[11]: grids of
 * bands, each given first as rows and then as columns.
 */
public class CollageLayoutTwelve extends CollageTemplate {
    /**
     * Call order is thumbnail order. Each list must add up to 12, so 3, 4, 5 gives bands of three,
     * four and five.
     */
    public CollageLayoutTwelve(int width, int height) {
        this.pieces = new ArrayList<>();
        addBands(width, height, false, 0f, 4, 4, 4);
        addBands(width, height, true, 0f, 4, 4, 4);
        addBands(width, height, false, 0f, 3, 3, 3, 3);
        addBands(width, height, true, 0f, 3, 3, 3, 3);
        addBands(width, height, false, 0f, 3, 4, 5);
        addBands(width, height, true, 0f, 3, 4, 5);
        addBands(width, height, false, 0f, 3, 5, 4);
        addBands(width, height, true, 0f, 3, 5, 4);
        addBands(width, height, false, 0f, 4, 3, 5);
    }
}
