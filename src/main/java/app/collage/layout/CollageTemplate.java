/*
 * Defines collage layouts as lists of pieces, each made of polygon areas, and the factory that
 * picks one for a given type and canvas size. A static initializer fills templateResIds with
 * fifteen groups of drawable resource ids and makes templateTable refer to the same array. create
 * either routes to buildPieces or constructs one of fifteen CollageTemplate subclasses.
 * buildPieces takes one ready-made piece out of a CollageTemplateSet and sets the shared static
 * ratio. addBands lets a template generate banded rectangular layouts and append them to its own
 * pieces list, which must already be assigned.
 */
package app.collage.layout;

import app.drawable.DrawableRes;

import app.shapes.GlyphShapeBuilder;
import app.shapes.TileLayout;
import app.shapes.CollageLayoutEight;
import app.shapes.CollageLayoutEleven;
import app.shapes.CollageLayoutFifteen;
import app.shapes.CollageLayoutNine;
import app.shapes.CollageLayoutTen;
import app.shapes.CollageLayoutTwelve;
import app.shapes.CollageNoneCallback;
import app.shapes.CollageTemplateSet;
import app.shapes.DefaultFrameCallback;
import app.shapes.PolygonTilingPattern;
import app.shapes.FrameItemCallback;
import app.shapes.GlyphLayout;
import app.shapes.PhotoPickerActivity;
import app.shapes.PolygonGlyph;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

// Collage Templates
public class CollageTemplate {
    // scale applied to the last template built by buildPieces
    public static float ratio = 1.0F;
    /**
     * Slot i holds the ids whose names start with collage_(i+1)_. The position inside each inner
     * array is the listed position, which often differs from the number at the end of the resource
     * name.
     */
    public static int[][] templateResIds = new int[15][];
    /**
     * Points at the very same outer array as templateResIds once the static block finishes, so a
     * change made through either name is seen through both.
     */
    public static int[][] templateTable;
    /**
     * Runs once, when the class is first initialized, so both tables are filled before any static
     * member can be read.
     */
    static
    {
        // Group 0 lists collage_1_0 through collage_1_70 in plain numeric order, 71 entries.
        templateResIds[0] = new int[]{
                DrawableRes.collage_1_0,
                DrawableRes.collage_1_1,
                DrawableRes.collage_1_2,
                DrawableRes.collage_1_3,
                DrawableRes.collage_1_4,
                DrawableRes.collage_1_5,
                DrawableRes.collage_1_6,
                DrawableRes.collage_1_7,
                DrawableRes.collage_1_8,
                DrawableRes.collage_1_9,
                DrawableRes.collage_1_10,
                DrawableRes.collage_1_11,
                DrawableRes.collage_1_12,
                DrawableRes.collage_1_13,
                DrawableRes.collage_1_14,
                DrawableRes.collage_1_15,
                DrawableRes.collage_1_16,
                DrawableRes.collage_1_17,
                DrawableRes.collage_1_18,
                DrawableRes.collage_1_19,
                DrawableRes.collage_1_20,
                DrawableRes.collage_1_21,
                DrawableRes.collage_1_22,
                DrawableRes.collage_1_23,
                DrawableRes.collage_1_24,
                DrawableRes.collage_1_25,
                DrawableRes.collage_1_26,
                DrawableRes.collage_1_27,
                DrawableRes.collage_1_28,
                DrawableRes.collage_1_29,
                DrawableRes.collage_1_30,
                DrawableRes.collage_1_31,
                DrawableRes.collage_1_32,
                DrawableRes.collage_1_33,
                DrawableRes.collage_1_34,
                DrawableRes.collage_1_35,
                DrawableRes.collage_1_36,
                DrawableRes.collage_1_37,
                DrawableRes.collage_1_38,
                DrawableRes.collage_1_39,
                DrawableRes.collage_1_40,
                DrawableRes.collage_1_41,
                DrawableRes.collage_1_42,
                DrawableRes.collage_1_43,
                DrawableRes.collage_1_44,
                DrawableRes.collage_1_45,
                DrawableRes.collage_1_46,
                DrawableRes.collage_1_47,
                DrawableRes.collage_1_48,
                DrawableRes.collage_1_49,
                DrawableRes.collage_1_50,
                DrawableRes.collage_1_51,
                DrawableRes.collage_1_52,
                DrawableRes.collage_1_53,
                DrawableRes.collage_1_54,
                DrawableRes.collage_1_55,
                DrawableRes.collage_1_56,
                DrawableRes.collage_1_57,
                DrawableRes.collage_1_58,
                DrawableRes.collage_1_59,
                DrawableRes.collage_1_60,
                DrawableRes.collage_1_61,
                DrawableRes.collage_1_62,
                DrawableRes.collage_1_63,
                DrawableRes.collage_1_64,
                DrawableRes.collage_1_65,
                DrawableRes.collage_1_66,
                DrawableRes.collage_1_67,
                DrawableRes.collage_1_68,
                DrawableRes.collage_1_69,
                DrawableRes.collage_1_70,
        };
        // Group 1 has 31 entries and places 25 and 24 right after 0 and 1, so from the third entry
        // on, a position no longer equals the suffix.
        templateResIds[1] = new int[]{
                DrawableRes.collage_2_0,
                DrawableRes.collage_2_1,
                DrawableRes.collage_2_25,
                DrawableRes.collage_2_24,
                DrawableRes.collage_2_2,
                DrawableRes.collage_2_3,
                DrawableRes.collage_2_4,
                DrawableRes.collage_2_5,
                DrawableRes.collage_2_6,
                DrawableRes.collage_2_7,
                DrawableRes.collage_2_8,
                DrawableRes.collage_2_9,
                DrawableRes.collage_2_10,
                DrawableRes.collage_2_11,
                DrawableRes.collage_2_12,
                DrawableRes.collage_2_13,
                DrawableRes.collage_2_14,
                DrawableRes.collage_2_15,
                DrawableRes.collage_2_16,
                DrawableRes.collage_2_17,
                DrawableRes.collage_2_18,
                DrawableRes.collage_2_19,
                DrawableRes.collage_2_20,
                DrawableRes.collage_2_21,
                DrawableRes.collage_2_22,
                DrawableRes.collage_2_23,
                DrawableRes.collage_2_26,
                DrawableRes.collage_2_27,
                DrawableRes.collage_2_28,
                DrawableRes.collage_2_29,
                DrawableRes.collage_2_30,
        };
        // Group 2 has 54 entries covering suffixes 0 to 53. It opens with 4, 53, 50, 3, and
        // suffixes 5 and 7 sit near the end, so position and suffix rarely match.
        templateResIds[2] = new int[]{
                DrawableRes.collage_3_4,
                DrawableRes.collage_3_53,
                DrawableRes.collage_3_50,
                DrawableRes.collage_3_3,
                DrawableRes.collage_3_51,
                DrawableRes.collage_3_52,
                DrawableRes.collage_3_6,
                DrawableRes.collage_3_1,
                DrawableRes.collage_3_2,
                DrawableRes.collage_3_49,
                DrawableRes.collage_3_48,
                DrawableRes.collage_3_8,
                DrawableRes.collage_3_0,
                DrawableRes.collage_3_9,
                DrawableRes.collage_3_10,
                DrawableRes.collage_3_11,
                DrawableRes.collage_3_12,
                DrawableRes.collage_3_13,
                DrawableRes.collage_3_14,
                DrawableRes.collage_3_15,
                DrawableRes.collage_3_16,
                DrawableRes.collage_3_17,
                DrawableRes.collage_3_18,
                DrawableRes.collage_3_19,
                DrawableRes.collage_3_20,
                DrawableRes.collage_3_21,
                DrawableRes.collage_3_22,
                DrawableRes.collage_3_23,
                DrawableRes.collage_3_24,
                DrawableRes.collage_3_25,
                DrawableRes.collage_3_26,
                DrawableRes.collage_3_27,
                DrawableRes.collage_3_28,
                DrawableRes.collage_3_29,
                DrawableRes.collage_3_30,
                DrawableRes.collage_3_31,
                DrawableRes.collage_3_32,
                DrawableRes.collage_3_33,
                DrawableRes.collage_3_34,
                DrawableRes.collage_3_35,
                DrawableRes.collage_3_36,
                DrawableRes.collage_3_37,
                DrawableRes.collage_3_38,
                DrawableRes.collage_3_39,
                DrawableRes.collage_3_40,
                DrawableRes.collage_3_41,
                DrawableRes.collage_3_42,
                DrawableRes.collage_3_43,
                DrawableRes.collage_3_5,
                DrawableRes.collage_3_44,
                DrawableRes.collage_3_45,
                DrawableRes.collage_3_46,
                DrawableRes.collage_3_47,
                DrawableRes.collage_3_7,
        };
        // Group 3 has 37 entries, suffixes 0 to 36. 36, 34, 35 and 29 to 33 come right after 0,
        // which moves 1 to 28 up to positions 9 to 36.
        templateResIds[3] = new int[]{
                DrawableRes.collage_4_0,
                DrawableRes.collage_4_36,
                DrawableRes.collage_4_34,
                DrawableRes.collage_4_35,
                DrawableRes.collage_4_29,
                DrawableRes.collage_4_30,
                DrawableRes.collage_4_31,
                DrawableRes.collage_4_32,
                DrawableRes.collage_4_33,
                DrawableRes.collage_4_1,
                DrawableRes.collage_4_2,
                DrawableRes.collage_4_3,
                DrawableRes.collage_4_4,
                DrawableRes.collage_4_5,
                DrawableRes.collage_4_6,
                DrawableRes.collage_4_7,
                DrawableRes.collage_4_8,
                DrawableRes.collage_4_9,
                DrawableRes.collage_4_10,
                DrawableRes.collage_4_11,
                DrawableRes.collage_4_12,
                DrawableRes.collage_4_13,
                DrawableRes.collage_4_14,
                DrawableRes.collage_4_15,
                DrawableRes.collage_4_16,
                DrawableRes.collage_4_17,
                DrawableRes.collage_4_18,
                DrawableRes.collage_4_19,
                DrawableRes.collage_4_20,
                DrawableRes.collage_4_21,
                DrawableRes.collage_4_22,
                DrawableRes.collage_4_23,
                DrawableRes.collage_4_24,
                DrawableRes.collage_4_25,
                DrawableRes.collage_4_26,
                DrawableRes.collage_4_27,
                DrawableRes.collage_4_28,
        };
        // Group 4 has 37 entries, suffixes 0 to 36, with higher suffixes such as 34, 33, 32 and 31
        // interleaved among the low ones near the start.
        templateResIds[4] = new int[]{
                DrawableRes.collage_5_0,
                DrawableRes.collage_5_1,
                DrawableRes.collage_5_5,
                DrawableRes.collage_5_34,
                DrawableRes.collage_5_6,
                DrawableRes.collage_5_33,
                DrawableRes.collage_5_7,
                DrawableRes.collage_5_32,
                DrawableRes.collage_5_3,
                DrawableRes.collage_5_31,
                DrawableRes.collage_5_35,
                DrawableRes.collage_5_36,
                DrawableRes.collage_5_21,
                DrawableRes.collage_5_22,
                DrawableRes.collage_5_23,
                DrawableRes.collage_5_24,
                DrawableRes.collage_5_25,
                DrawableRes.collage_5_2,
                DrawableRes.collage_5_4,
                DrawableRes.collage_5_8,
                DrawableRes.collage_5_9,
                DrawableRes.collage_5_10,
                DrawableRes.collage_5_11,
                DrawableRes.collage_5_12,
                DrawableRes.collage_5_13,
                DrawableRes.collage_5_14,
                DrawableRes.collage_5_15,
                DrawableRes.collage_5_16,
                DrawableRes.collage_5_17,
                DrawableRes.collage_5_18,
                DrawableRes.collage_5_19,
                DrawableRes.collage_5_20,
                DrawableRes.collage_5_26,
                DrawableRes.collage_5_27,
                DrawableRes.collage_5_28,
                DrawableRes.collage_5_29,
                DrawableRes.collage_5_30,
        };

        // Group 5 has 17 entries: suffixes 13 to 16 first, then 0 to 12, so suffix 0 sits at
        // position 4.
        templateResIds[5] = new int[]{
                DrawableRes.collage_6_13,
                DrawableRes.collage_6_14,
                DrawableRes.collage_6_15,
                DrawableRes.collage_6_16,
                DrawableRes.collage_6_0,
                DrawableRes.collage_6_1,
                DrawableRes.collage_6_2,
                DrawableRes.collage_6_3,
                DrawableRes.collage_6_4,
                DrawableRes.collage_6_5,
                DrawableRes.collage_6_6,
                DrawableRes.collage_6_7,
                DrawableRes.collage_6_8,
                DrawableRes.collage_6_9,
                DrawableRes.collage_6_10,
                DrawableRes.collage_6_11,
                DrawableRes.collage_6_12,
        };
        // Group 6 has 12 entries, beginning with 12 and 11, then 0 to 8, and ending with 10.
        templateResIds[6] = new int[]{
                DrawableRes.collage_7_12,
                DrawableRes.collage_7_11,
                DrawableRes.collage_7_0,
                DrawableRes.collage_7_1,
                DrawableRes.collage_7_2,
                DrawableRes.collage_7_3,
                DrawableRes.collage_7_4,
                DrawableRes.collage_7_5,
                DrawableRes.collage_7_6,
                DrawableRes.collage_7_7,
                DrawableRes.collage_7_8,
                DrawableRes.collage_7_10,
        };
        // Group 7 lists collage_8_0 through collage_8_16 in numeric order, 17 entries.
        templateResIds[7] = new int[]{
                DrawableRes.collage_8_0,
                DrawableRes.collage_8_1,
                DrawableRes.collage_8_2,
                DrawableRes.collage_8_3,
                DrawableRes.collage_8_4,
                DrawableRes.collage_8_5,
                DrawableRes.collage_8_6,
                DrawableRes.collage_8_7,
                DrawableRes.collage_8_8,
                DrawableRes.collage_8_9,
                DrawableRes.collage_8_10,
                DrawableRes.collage_8_11,
                DrawableRes.collage_8_12,
                DrawableRes.collage_8_13,
                DrawableRes.collage_8_14,
                DrawableRes.collage_8_15,
                DrawableRes.collage_8_16,
        };
        // Group 8 has 14 entries: 13, 0, 1, 12, then 2 to 11, so suffix 2 is at position 4.
        templateResIds[8] = new int[]{
                DrawableRes.collage_9_13,
                DrawableRes.collage_9_0,
                DrawableRes.collage_9_1,
                DrawableRes.collage_9_12,
                DrawableRes.collage_9_2,
                DrawableRes.collage_9_3,
                DrawableRes.collage_9_4,
                DrawableRes.collage_9_5,
                DrawableRes.collage_9_6,
                DrawableRes.collage_9_7,
                DrawableRes.collage_9_8,
                DrawableRes.collage_9_9,
                DrawableRes.collage_9_10,
                DrawableRes.collage_9_11,
        };
        // Group 9 has 10 entries: 5, 9, 6, 7, 8, then 0 to 4.
        templateResIds[9] = new int[]{
                DrawableRes.collage_10_5,
                DrawableRes.collage_10_9,
                DrawableRes.collage_10_6,
                DrawableRes.collage_10_7,
                DrawableRes.collage_10_8,
                DrawableRes.collage_10_0,
                DrawableRes.collage_10_1,
                DrawableRes.collage_10_2,
                DrawableRes.collage_10_3,
                DrawableRes.collage_10_4,
        };
        // Group 10 has 13 entries: 5, then 7 to 12, then 0 to 4, with 6 last.
        templateResIds[10] = new int[]{
                DrawableRes.collage_11_5,
                DrawableRes.collage_11_7,
                DrawableRes.collage_11_8,
                DrawableRes.collage_11_9,
                DrawableRes.collage_11_10,
                DrawableRes.collage_11_11,
                DrawableRes.collage_11_12,
                DrawableRes.collage_11_0,
                DrawableRes.collage_11_1,
                DrawableRes.collage_11_2,
                DrawableRes.collage_11_3,
                DrawableRes.collage_11_4,
                DrawableRes.collage_11_6,
        };
        // Group 11 has 9 entries: 0, then 5 to 8, then 1 to 4.
        templateResIds[11] = new int[]{
                DrawableRes.collage_12_0,
                DrawableRes.collage_12_5,
                DrawableRes.collage_12_6,
                DrawableRes.collage_12_7,
                DrawableRes.collage_12_8,
                DrawableRes.collage_12_1,
                DrawableRes.collage_12_2,
                DrawableRes.collage_12_3,
                DrawableRes.collage_12_4,
        };
        // Group 12 has 10 entries in the order 2, 9, 5, 6, 7, 8, 0, 1, 3, 4.
        templateResIds[12] = new int[]{
                DrawableRes.collage_13_2,
                DrawableRes.collage_13_9,
                DrawableRes.collage_13_5,
                DrawableRes.collage_13_6,
                DrawableRes.collage_13_7,
                DrawableRes.collage_13_8,
                DrawableRes.collage_13_0,
                DrawableRes.collage_13_1,
                DrawableRes.collage_13_3,
                DrawableRes.collage_13_4,
        };
        // Group 13 has 13 entries: suffixes 7 to 12 first, then 0 to 6.
        templateResIds[13] = new int[]{
                DrawableRes.collage_14_7,
                DrawableRes.collage_14_8,
                DrawableRes.collage_14_9,
                DrawableRes.collage_14_10,
                DrawableRes.collage_14_11,
                DrawableRes.collage_14_12,
                DrawableRes.collage_14_0,
                DrawableRes.collage_14_1,
                DrawableRes.collage_14_2,
                DrawableRes.collage_14_3,
                DrawableRes.collage_14_4,
                DrawableRes.collage_14_5,
                DrawableRes.collage_14_6,
        };
        // Group 14 has 10 entries: 7, 8, then 0 to 6, then 9 last.
        templateResIds[14] = new int[]{
                DrawableRes.collage_15_7,
                DrawableRes.collage_15_8,
                DrawableRes.collage_15_0,
                DrawableRes.collage_15_1,
                DrawableRes.collage_15_2,
                DrawableRes.collage_15_3,
                DrawableRes.collage_15_4,
                DrawableRes.collage_15_5,
                DrawableRes.collage_15_6,
                DrawableRes.collage_15_9,
        };

        // Copies only the reference, not the arrays, so both static fields keep naming one shared
        // table.
        templateTable = templateResIds;
    }

    /**
     * Null on a freshly constructed template; buildPieces assigns a new list, and addBands appends
     * to whatever list is here.
     */
    public List<CollagePiece> pieces;

    /**
     * Adds one layout made of bands: rows from top to bottom, or columns from left to right when
     * columns is set. Band i holds cells[i] equal cells and the bands share the box equally. Each
     * cell is inset on every side by inset, a fraction of its own size. Example: cells 1, 2 in
     * rows give a full-width top half over two quarters.
     */
    public CollagePiece addBands(int width, int height, boolean columns, float inset, int... cells) {
        // Every cell becomes a four-point rectangle, so a call adds as many areas as the sum of
        // cells.
        List<PointF[]> areas = new ArrayList<>();
        // If cells is empty, the loop body never runs and an empty piece is still added. A band
        // whose count is 0 adds nothing but still takes its share of the box, because the band
        // size divides by cells.length.
        for (int band = 0; band < cells.length; band++) {
            for (int cell = 0; cell < cells[band]; cell++) {
                // Position along the band axis. With two bands and inset 0.05, band 1 spans
                // (1.05)/2 = 0.525 to (1.95)/2 = 0.975 of the box.
                float a0 = (band + inset) / cells.length;
                float a1 = (band + 1 - inset) / cells.length;
                // Position inside the band. The division by cells[band] only runs when the inner
                // loop has at least one cell, so a zero count never divides by zero.
                float b0 = (cell + inset) / cells[band];
                float b1 = (cell + 1 - inset) / cells[band];
                // Rows lay bands along the height and cells along the width; columns swap the two.
                // In both cases the fractions are scaled to pixels by width and height. With inset
                // 0.5 a cell shrinks to a point, and above 0.5 left exceeds right.
                float left = (columns ? a0 : b0) * width;
                float right = (columns ? a1 : b1) * width;
                float top = (columns ? b0 : a0) * height;
                float bottom = (columns ? b1 : a1) * height;
                // Corners go top-left, top-right, bottom-right, bottom-left in screen coordinates.
                // Example in rows mode with width 100, height 200, cells 1, 2 and inset 0.05: the
                // second cell of the lower band is (52.5,105), (97.5,105), (97.5,195), (52.5,195).
                // Neighbouring cells end up 2 × inset of a cell apart.
                areas.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)});
            }
        }
        // Throws NullPointerException at the add below if pieces was never assigned.
        CollagePiece piece = new CollagePiece(areas);
        pieces.add(piece);
        // The returned object is the same one stored in pieces, so changes the caller makes to its
        // flags or rows show up through the list.
        return piece;
    }

    /**
     * Types 1 to 9 each take exactly one piece by index from a CollageTemplateSet built for this
     * size; any other type yields a template with an empty list and leaves ratio untouched. The
     * piece is the element from the set's own list.
     */
    public static CollageTemplate buildPieces(int type, int width, int height) {
        // The local named pieces is the template itself; pieces.pieces is the list it returns.
        CollageTemplate pieces = new CollageTemplate();
        pieces.pieces = new ArrayList<CollagePiece>();
        // Built before the switch, so it is constructed even when the type matches no case.
        CollageTemplateSet collageTemplateSet = new CollageTemplateSet(width, height);
        switch (type) {
            case 1:
                pieces.pieces.add(collageTemplateSet.pieces.get(0));
                // ratio is static, so each call overwrites the value seen by every caller: 0.7 for
                // type 1, 0.95 for types 3 and 5, 1.0 for types 2, 4 and 6 to 9.
                ratio = 0.7F;
                break;
            case 2:
                // The test is strict, so a square canvas takes the else branch. For example, 800 ×
                // 800 with type 2 gets index 1, while 600 wide by 800 high gets index 2.
                if (height > width) {
                    pieces.pieces.add(collageTemplateSet.pieces.get(2));
                } else {
                    pieces.pieces.add(collageTemplateSet.pieces.get(1));
                }
                ratio = 1.0F;
                break;
            case 3:
                pieces.pieces.add(collageTemplateSet.pieces.get(3));
                ratio = 0.95F;
                break;
            case 4:
                pieces.pieces.add(collageTemplateSet.pieces.get(4));
                ratio = 1.0F;
                break;
            case 5:
                pieces.pieces.add(collageTemplateSet.pieces.get(5));
                ratio = 0.95F;
                break;
            case 6:
                // Here portrait maps to the lower index 6 and landscape or square to 7, the
                // reverse of the type 2 mapping.
                if (height > width) {
                    pieces.pieces.add(collageTemplateSet.pieces.get(6));
                } else {
                    pieces.pieces.add(collageTemplateSet.pieces.get(7));
                }
                ratio = 1.0F;
                break;
            case 7:
                // Portrait picks index 8; landscape or square picks index 9. For example, width
                // 1080 and height 1920 gives 8.
                if (height > width) {
                    pieces.pieces.add(collageTemplateSet.pieces.get(8));
                } else {
                    pieces.pieces.add(collageTemplateSet.pieces.get(9));
                }
                ratio = 1.0F;
                break;
            case 8:
                pieces.pieces.add(collageTemplateSet.pieces.get(10));
                ratio = 1.0F;
                break;
            case 9:
                pieces.pieces.add(collageTemplateSet.pieces.get(11));
                ratio = 1.0F;
                break;
        }
        return pieces;
    }

    /**
     * With fromTemplate set, every type goes to buildPieces, so types 10 to 15 give an empty
     * template rather than null. Otherwise types 1 to 15 each construct a different class with
     * width and height.
     */
    public static CollageTemplate create(Context context, int type, int width, int height, boolean fromTemplate) {
        if(fromTemplate) {
            return buildPieces(type, width, height);
        }
        else if (type == 1) {
            // Every class returned here is assignable to CollageTemplate, since the method's
            // return type requires it.
            return new PhotoPickerActivity(width, height);
        } else if (type == 2) {
            return new PolygonTilingPattern(width, height);
        } else if (type == 3) {
            return new CollageNoneCallback(width, height);
        } else if (type == 4) {
            return new TileLayout(width, height);
        } else if (type == 5) {
            return new GlyphShapeBuilder(width, height);
        } else if (type == 6) {
            return new PolygonGlyph(width, height);
        } else if (type == 7) {
            return new GlyphLayout(width, height);
        } else if (type == 8) {
            return new CollageLayoutEight(width, height);
        } else if (type == 9) {
            return new CollageLayoutNine(width, height);
        } else if (type == 10) {
            return new CollageLayoutTen(width, height);
        } else if (type == 11) {
            return new CollageLayoutEleven(width, height);
        } else if (type == 12) {
            return new CollageLayoutTwelve(width, height);
        } else if(type == 13){
            return new FrameItemCallback(width, height);
        } else if(type == 14){
            return new DefaultFrameCallback(width, height);
        } else if(type == 15){
            return new CollageLayoutFifteen(width, height);
        }
        // Reached only when fromTemplate is false and type is outside 1 to 15, so callers must
        // check for null on that path.
        return null;
    }
}
