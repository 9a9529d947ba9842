/*
 * Builds a fixed set of polygon layouts inside a width-by-height box. Each vertex is a fraction
 * between 0 and 1 multiplied by width or height. The constructor fills seventeen local lists in
 * order, and six polygons are defined for each list. Each of the first four lists goes through
 * CanvasDrawHelper.appendAndWrap; a flag is set on the returned CollagePiece, and appendToList
 * then turns that piece and pieces into the next list. From the fifth list on, wrapIntoList takes
 * each finished list with pieces and returns the list to fill next, and the last list is wrapped
 * and added to pieces directly. The blocks depend on each other only through pieces and through
 * the list each helper call returns.
 */
package app.shapes;

import android.graphics.PointF;

import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.icon.util.CanvasDrawHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout is defined in the constructor; the class declares no fields or methods of its own
 * and works only through the pieces list it inherits from CollageTemplate.
 */
public class PolygonGlyph extends CollageTemplate {
    /**
     * Each coordinate is an int size times a float fraction, so the product is a float. For
     * example, width 300 and height 600 turn the fractions (0.33333334, 0.16666667) into about
     * (100, 100). A zero width or height collapses every vertex onto that axis's zero. Sizes above
     * 2^24 no longer convert to float exactly.
     */
    public PolygonGlyph(int width, int height) {
        // The inherited list is assigned before any helper call, because appendToList,
        // wrapIntoList and the final add all receive pieces.
        pieces = new ArrayList<>();

        // The first group is cut by diagonals. The constants 0.16666667, 0.41666666, 0.5833333 and
        // 0.8333333 are the float forms of 1/6, 5/12, 7/12 and 5/6. Each shared corner is written
        // with the same literals in every polygon that touches it, so neighbours get identical
        // float products. Change a vertex in every polygon that uses it, or a gap or an overlap
        // opens.
        List<PointF[]> lst0 = new ArrayList<>();

        // Top-left corner triangle, cut off along the line from (0, 0.5) to (0.5, 0).
        lst0.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.0f)
        });
        // The edge from (0.5833333, 0.41666666) to (0, 1) runs along x + y = 1, since 7/12 + 5/12
        // = 1. The fourth polygon's (5/12, 7/12) lies on the same line, so the two meet along the
        // anti-diagonal from (0, 1) to (1, 0).
        lst0.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.33333334f, height * 0.16666667f),
                new PointF(width * 0.5833333f, height * 0.41666666f),
                new PointF(width * 0.0f, height * 1.0f)
        });
        // Top strip between the corner triangle's cut and the anti-diagonal. Its edge from (1/3,
        // 1/6) to (7/12, 5/12) is the same edge the previous polygon uses.
        lst0.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.16666667f),
                new PointF(width * 0.5f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.5833333f, height * 0.41666666f)
        });
        // Half-turn of the second polygon about the centre: each point (x, y) there becomes (1 -
        // x, 1 - y) here. For example, (0, 0.5) becomes (1, 0.5) and (1/3, 1/6) becomes (2/3,
        // 5/6).
        lst0.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.8333333f),
                new PointF(width * 0.41666666f, height * 0.5833333f)
        });
        // Half-turn of the third polygon about the centre: (1/3, 1/6) becomes (2/3, 5/6), (0.5, 0)
        // becomes (0.5, 1) and (1, 0) becomes (0, 1).
        lst0.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.8333333f),
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.41666666f, height * 0.5833333f)
        });


        // The sixth polygon, the bottom-right corner triangle matching the first, is passed as an
        // argument instead of being added with lst0.add. lst0 is given as both the first and the
        // last argument, and the returned CollagePiece is the object the next two statements
        // configure and hand on.
        CollagePiece p0 = CanvasDrawHelper.appendAndWrap(lst0, new PointF[]{
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.5f, height * 1.0f)
        }, lst0);

        // The first two groups set enabled to false on the returned piece, and the third and
        // fourth set fixed to true instead. Either flag is set before appendToList receives the
        // piece.
        p0.enabled = false;
        // lst1 comes only from this call, which needs p0, so it cannot move above the wrap of
        // lst0.
        List<PointF[]> lst1 = CanvasDrawHelper.appendToList(pieces, p0);

        // Second group: five polygons around a central pentagon. The centre pentagon is
        // mirror-symmetric about x = 0.5, since 0.32738096 + 0.67261904 = 1.0 and 0.22023809 +
        // 0.7797619 = 1.0. The outer polygons are not fully symmetric, because the top edge is
        // split at x = 1/3. This first one is the upper-right quad.
        lst1.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.5833333f),
                new PointF(width * 0.7797619f, height * 0.5909864f),
                new PointF(width * 0.67261904f, height * 0.26190478f)
        });
        // Bottom-right pentagon. Its vertex (0.5, 0.7942177) is the lowest corner of the centre
        // pentagon, and the next polygon uses it too.
        lst1.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.5833333f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 0.5f, height * 0.7942177f),
                new PointF(width * 0.7797619f, height * 0.5909864f)
        });
        // Mirror of the previous pentagon about x = 0.5: 0.7797619 becomes 0.22023809 and x = 1.0
        // becomes 0.0, while every y stays the same.
        lst1.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.5833333f),
                new PointF(width * 0.22023809f, height * 0.5909864f),
                new PointF(width * 0.5f, height * 0.7942177f)
        });
        // Left pentagon. Unlike the right-hand quad, it runs along the top edge to x = 0.33333334
        // before turning down to the centre pentagon's corner (0.32738096, 0.26190478).
        lst1.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.5833333f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.32738096f, height * 0.26190478f),
                new PointF(width * 0.22023809f, height * 0.5909864f)
        });
        // Top quad from x = 1/3 to the right edge. Its lower edge at y = 0.26190478 is the top
        // edge of the centre pentagon.
        lst1.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.67261904f, height * 0.26190478f),
                new PointF(width * 0.32738096f, height * 0.26190478f)
        });

        // Centre pentagon. Each of its five edges is also an edge of one surrounding polygon, for
        // example (0.67261904, 0.26190478) to (0.7797619, 0.5909864) with the upper-right quad.
        CollagePiece p1 = CanvasDrawHelper.appendAndWrap(lst1, new PointF[]{
                new PointF(width * 0.32738096f, height * 0.26190478f),
                new PointF(width * 0.67261904f, height * 0.26190478f),
                new PointF(width * 0.7797619f, height * 0.5909864f),
                new PointF(width * 0.5f, height * 0.7942177f),
                new PointF(width * 0.22023809f, height * 0.5909864f)
        }, lst1);
        // Same flag and the same order as the first group: the piece is wrapped first, then
        // flagged, then passed on.
        p1.enabled = false;

        List<PointF[]> lst2 = CanvasDrawHelper.appendToList(pieces, p1);
        // Third group on a quarter grid: two staircase octagons plus four 0.25-square cells along
        // the diagonal from (0, 0) to (1, 1). This octagon covers the upper-right part, starting
        // at (0.25, 0) and stepping down to (1, 0.75).
        lst2.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        // Lower-left staircase. It touches the previous octagon only at (0.25, 0.25), (0.5, 0.5)
        // and (0.75, 0.75), and the diagonal cells fill the space between the two.
        lst2.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 0.0f, height * 1.0f)
        });
        // Diagonal cells, starting with the top-left one: x and y from 0 to 0.25 here, then 0.25
        // to 0.5, then 0.5 to 0.75.
        lst2.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.25f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        lst2.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f)
        });
        lst2.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        // Fourth diagonal cell, the bottom-right one, passed to appendAndWrap the same way as the
        // first two groups' last polygons.
        CollagePiece p2 = CanvasDrawHelper.appendAndWrap(lst2, new PointF[]{
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 1.0f, height * 0.75f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.75f, height * 1.0f)
        }, lst2);
        // This group and the next set fixed to true, where the first two set enabled to false.
        p2.fixed = true;
        List<PointF[]> lst3 = CanvasDrawHelper.appendToList(pieces, p2);
        // Fourth group: the third mirrored left to right, with x becoming 1 - x. The staircases
        // now start at the top-left and bottom-right corners. For example, the third group's
        // corner (0.25, 0) becomes (0.75, 0) here.
        lst3.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.75f, height * 0.0f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.0f, height * 0.75f)
        });
        // Lower-right staircase. As in the third group, it touches the other octagon only at three
        // inner corners, here (0.75, 0.25), (0.5, 0.5) and (0.25, 0.75).
        lst3.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.25f, height * 1.0f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f)
        });
        // Anti-diagonal cells from the top-right corner down: x 0.75 to 1 with y 0 to 0.25 here,
        // then x 0.5 to 0.75 with y 0.25 to 0.5, then x 0.25 to 0.5 with y 0.5 to 0.75.
        lst3.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f)
        });
        lst3.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        lst3.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f)
        });

        // The bottom-left cell closes the anti-diagonal and is passed to appendAndWrap like the
        // other groups' last polygons.
        CollagePiece p3 = CanvasDrawHelper.appendAndWrap(lst3, new PointF[]{
                new PointF(width * 0.0f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 1.0f),
                new PointF(width * 0.0f, height * 1.0f)
        }, lst3);
        p3.fixed = true;
        // From the next list on, no CollagePiece is created or flagged in this file until the last
        // group, and each group goes to wrapIntoList instead.
        List<PointF[]> lst4 = CanvasDrawHelper.appendToList(pieces, p3);
        // Every group from here on is six axis-aligned rectangles on thirds, halves or quarters.
        // In this one, the left third is cut at y = 2/3, the bottom row is cut into thirds, and
        // the rest is cut at y = 1/3. With width = height = 1 the areas are 2/9 + 1/9 + 1/9 + 1/9
        // + 2/9 + 2/9 = 1, so the box is covered exactly. The start corner and winding vary from
        // rectangle to rectangle.
        lst4.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.0f, height * 0.0f)
        });
        lst4.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 1.0f)
        });

        lst4.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst4.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f)
        });

        // The right two thirds above the bottom row are cut into two bands at y = 1/3. This
        // rectangle is the lower band, and the next one is the upper.
        lst4.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst4.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });
        // wrapIntoList receives the completed group together with pieces and returns the list to
        // fill next. Each later group repeats this hand-off with the list it has just filled.
        List<PointF[]> lst5 = CanvasDrawHelper.wrapIntoList(lst4, pieces);

        // Three bands of height 1/3, each cut in two at a different x: the bottom at 2/3, the
        // middle at 0.5 and the top at 1/3. With width 900 and height 600, this bottom-left
        // rectangle spans about x 0 to 600 and y 400 to 600.
        lst5.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 1.0f)
        });

        lst5.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f)
        });
        // Middle band, cut at x = 0.5 into two equal halves.
        lst5.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        lst5.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        // Top band, cut at x = 1/3. The next rectangle starts at its top-right corner, while this
        // one starts at its bottom-left.
        lst5.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });
        lst5.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.33333334f)
        });
        // Same hand-off as before: the finished group and pieces go in, and the next list comes
        // out.
        List<PointF[]> lst6 = CanvasDrawHelper.wrapIntoList(lst5, pieces);
        // Same three bands, with the bottom and top cut at x = 1/3 and the middle at 0.5. Only the
        // bottom band's cut differs from the previous group, where it was at 2/3.
        lst6.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 1.0f)
        });
        lst6.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst6.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        lst6.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        lst6.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });
        lst6.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });
        // Same hand-off, moving on to the next group.
        List<PointF[]> lst7 = CanvasDrawHelper.wrapIntoList(lst6, pieces);
        // All three bands are now cut at x = 1/3. Compared with the previous group, only the
        // middle band moves its cut, from 0.5 to 1/3.
        lst7.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 1.0f)
        });
        lst7.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst7.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst7.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst7.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });
        lst7.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });

        // Same hand-off, moving on to the next group.
        List<PointF[]> lst8 = CanvasDrawHelper.wrapIntoList(lst7, pieces);
        // All three bands are cut at x = 0.5, giving two columns and three rows of equal cells.
        // With width 400 and height 300, each cell is 200 by about 100.
        lst8.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 1.0f)
        });
        lst8.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        lst8.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        lst8.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        lst8.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.33333334f)
        });
        lst8.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.33333334f)
        });

        // Same hand-off, moving on to the next group.
        List<PointF[]> lst9 = CanvasDrawHelper.wrapIntoList(lst8, pieces);
        // The bottom band is cut at x = 2/3, the middle at 1/3 and the top at 2/3, so the upper
        // and lower bands match and the middle one differs.
        lst9.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 1.0f)
        });
        lst9.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f)
        });
        lst9.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst9.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst9.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.33333334f)
        });
        lst9.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.33333334f)
        });

        // Same hand-off, moving on to the next group.
        List<PointF[]> lst10 = CanvasDrawHelper.wrapIntoList(lst9, pieces);
        // No longer three bands. The left half is cut at y = 1/3, and its upper part is split into
        // two cells a quarter of the width wide. The right half is a half-turn of that pattern
        // about the centre: it is cut at y = 2/3, and its lower part is split the same way. For
        // example, the cell x 0 to 0.25, y 0 to 1/3 becomes x 0.75 to 1, y 2/3 to 1.
        lst10.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.25f, height * 0.33333334f),
                new PointF(width * 0.25f, height * 0.0f),
                new PointF(width * 0.0f, height * 0.0f)
        });
        lst10.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f)
        });
        // Right half above y = 2/3, kept as one rectangle across the full half width.
        lst10.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.6666667f),
                new PointF(width * 1.0f, height * 0.6666667f)
        });
        lst10.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 0.33333334f),
                new PointF(width * 0.5f, height * 1.0f)
        });
        // First of the two quarter-width cells at the bottom right, matching the two at the top
        // left under the half-turn.
        lst10.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 0.75f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        lst10.add(new PointF[]{
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.75f, height * 0.6666667f)
        });
        // Same hand-off, moving on to the next group.
        List<PointF[]> lst11 = CanvasDrawHelper.wrapIntoList(lst10, pieces);
        // The left third is cut into three equal cells. The right two thirds are cut at y =
        // 0.41666666 (5/12), and the upper part is split again at x = 2/3. With height 1200, that
        // cut sits at about 500, leaving roughly 700 below.
        lst11.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.0f, height * 0.0f)
        });
        lst11.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.6666667f),
                new PointF(width * 0.33333334f, height * 0.33333334f),
                new PointF(width * 0.0f, height * 0.33333334f)
        });
        lst11.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.33333334f, height * 1.0f),
                new PointF(width * 0.33333334f, height * 0.6666667f),
                new PointF(width * 0.0f, height * 0.6666667f)
        });
        // Upper-middle cell, x 1/3 to 2/3 down to the 5/12 cut. The next rectangle is its
        // right-hand neighbour above the same cut.
        lst11.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.41666666f),
                new PointF(width * 0.33333334f, height * 0.41666666f)
        });
        lst11.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.41666666f),
                new PointF(width * 0.6666667f, height * 0.41666666f)
        });
        lst11.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.41666666f),
                new PointF(width * 0.33333334f, height * 0.41666666f)
        });
        // Same hand-off, moving on to the next group.
        List<PointF[]> lst12 = CanvasDrawHelper.wrapIntoList(lst11, pieces);
        // Three columns by two rows: cuts at x = 1/3 and 2/3 and at y = 0.5. With width 300 and
        // height 200, each cell is about 100 by 100.
        lst12.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.33333334f, height * 0.5f),
                new PointF(width * 0.33333334f, height * 1.0f)
        });
        lst12.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.5f)
        });
        lst12.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.5f),
                new PointF(width * 0.33333334f, height * 0.5f)
        });
        lst12.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 0.5f),
                new PointF(width * 0.33333334f, height * 0.5f)
        });
        lst12.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.5f)
        });
        lst12.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 0.5f)
        });
        // Same hand-off, moving on to the next group.
        List<PointF[]> lst13 = CanvasDrawHelper.wrapIntoList(lst12, pieces);
        // A top row of three equal cells spans y 0 to 1/3. Below it, the right column is cut at y
        // = 2/3, and the remaining block, x 0 to 2/3 and y 1/3 to 1, stays one rectangle, which is
        // the last one in this group.
        lst13.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });
        lst13.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.33333334f),
                new PointF(width * 0.33333334f, height * 0.33333334f)
        });
        lst13.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 0.6666667f, height * 0.33333334f)
        });
        lst13.add(new PointF[]{
                new PointF(width * 1.0f, height * 0.33333334f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.33333334f)
        });
        lst13.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f)
        });
        lst13.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.33333334f),
                new PointF(width * 0.6666667f, height * 0.33333334f),
                new PointF(width * 0.6666667f, height * 1.0f)
        });
        // Same hand-off, moving on to the next group.
        List<PointF[]> lst14 = CanvasDrawHelper.wrapIntoList(lst13, pieces);
        // The right column, 1/3 wide, is cut at y = 0.25 into a short top cell and a tall one. The
        // left two-thirds column is cut into four bands, each 0.25 high.
        lst14.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 0.0f, height * 0.25f)
        });
        lst14.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 0.6666667f, height * 0.25f)
        });
        lst14.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.25f)
        });
        lst14.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.0f, height * 0.25f),
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 0.6666667f, height * 0.5f)
        });
        lst14.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.75f),
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.75f)
        });
        lst14.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.75f),
                new PointF(width * 0.6666667f, height * 0.75f),
                new PointF(width * 0.6666667f, height * 1.0f)
        });
        // Same hand-off, moving on to the next group.
        List<PointF[]> lst15 = CanvasDrawHelper.wrapIntoList(lst14, pieces);
        // Full-width bands at the top and bottom, each 0.25 high. The middle half is a 2-by-2 grid
        // of cells 0.5 wide and 0.25 high, for example x 0 to 0.5, y 0.25 to 0.5.
        lst15.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 0.0f, height * 0.25f)
        });
        lst15.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.0f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        lst15.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.75f),
                new PointF(width * 1.0f, height * 0.75f),
                new PointF(width * 1.0f, height * 1.0f)
        });
        lst15.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.75f),
                new PointF(width * 0.0f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        lst15.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 1.0f, height * 0.5f)
        });
        lst15.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 1.0f, height * 0.75f)
        });
        // Same hand-off, moving on to the last group.
        List<PointF[]> lst16 = CanvasDrawHelper.wrapIntoList(lst15, pieces);
        // Last group: a full-width top band 0.25 high, a middle band from y 0.25 to 2/3 cut into
        // thirds, and a bottom band cut at x = 0.5. The middle cuts at 1/3 and 2/3 do not line up
        // with the bottom cut at 0.5.
        lst16.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 0.0f, height * 0.25f)
        });
        lst16.add(new PointF[]{
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.0f, height * 0.25f),
                new PointF(width * 0.33333334f, height * 0.25f),
                new PointF(width * 0.33333334f, height * 0.6666667f)
        });
        lst16.add(new PointF[]{
                new PointF(width * 0.33333334f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 0.33333334f, height * 0.25f)
        });
        lst16.add(new PointF[]{
                new PointF(width * 0.0f, height * 1.0f),
                new PointF(width * 0.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 1.0f)
        });
        lst16.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 1.0f, height * 0.6666667f)
        });
        lst16.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 0.5f, height * 0.6666667f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 1.0f, height * 1.0f)
        });


        // The last group does not go through a helper call and gets no flag. It is wrapped here
        // with the CollagePiece constructor and appended to pieces, so it sits after anything the
        // earlier helper calls put there.
        pieces.add(new CollagePiece(lst16));
    }
}
