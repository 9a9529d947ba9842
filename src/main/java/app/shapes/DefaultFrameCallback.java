package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * The 13 layouts of 14 photos, one per thumbnail of CollageTemplate.templateResIds[13]: grids of
 * bands, each given first as rows and then as columns.
 */
public class DefaultFrameCallback extends CollageTemplate {
    /**
     * Call order is thumbnail order. Each list must add up to 14, so 4, 5, 5 is rows of four, five
     * and five photos.
     */
    public DefaultFrameCallback(int width, int height) {
        this.pieces = new ArrayList<>();
        addBands(width, height, false, 0f, 4, 5, 5);
        addBands(width, height, true, 0f, 4, 5, 5);
        addBands(width, height, false, 0f, 5, 4, 5);
        addBands(width, height, true, 0f, 5, 4, 5);
        addBands(width, height, false, 0f, 5, 5, 4);
        addBands(width, height, true, 0f, 5, 5, 4);
        addBands(width, height, false, 0f, 3, 3, 4, 4);
        addBands(width, height, true, 0f, 3, 3, 4, 4);
        addBands(width, height, false, 0f, 3, 4, 3, 4);
        addBands(width, height, true, 0f, 3, 4, 3, 4);
        addBands(width, height, false, 0f, 3, 4, 4, 3);
        addBands(width, height, true, 0f, 3, 4, 4, 3);
        addBands(width, height, false, 0f, 4, 3, 3, 4);
    }
}
