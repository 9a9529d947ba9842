/*
 * Builds, for a box of width by height, the list of eight-photo layouts in a fixed order, each
 * added by one addBands call that splits the box into bands of cells.
 */
package app.shapes;

import app.collage.layout.CollageTemplate;

import java.util.ArrayList;

/**
 * The 17 layouts of 8 photos, one per thumbnail of CollageTemplate.templateResIds[7]: grids of
 * bands, each given first as rows and then as columns.
 */
public class CollageLayoutEight extends CollageTemplate {
    public CollageLayoutEight(int width, int height) {
        this.pieces = new ArrayList<>();
        // The counts of each call sum to 8, one cell per photo; 4, 4 is two bands of four cells,
        // and the false and true calls with the same counts are its row and column forms. A margin
        // of 0f leaves the cells touching.
        addBands(width, height, false, 0f, 4, 4);
        addBands(width, height, true, 0f, 4, 4);
        addBands(width, height, false, 0f, 2, 3, 3);
        addBands(width, height, true, 0f, 2, 3, 3);
        addBands(width, height, false, 0f, 3, 2, 3);
        addBands(width, height, true, 0f, 3, 2, 3);
        addBands(width, height, false, 0f, 3, 3, 2);
        addBands(width, height, true, 0f, 3, 3, 2);
        addBands(width, height, false, 0f, 2, 2, 2, 2);
        addBands(width, height, true, 0f, 2, 2, 2, 2);
        addBands(width, height, false, 0f, 3, 5);
        addBands(width, height, true, 0f, 3, 5);
        addBands(width, height, false, 0f, 5, 3);
        addBands(width, height, true, 0f, 5, 3);
        addBands(width, height, false, 0f, 2, 2, 4);
        addBands(width, height, true, 0f, 2, 2, 4);
        // The last arrangement, 2, 4, 2, is added only in its first form, which brings the list to
        // 17.
        addBands(width, height, false, 0f, 2, 4, 2);
    }
}
