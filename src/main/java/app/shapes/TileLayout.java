/*
 * Fills the inherited pieces list with a fixed series of polygon groups for a canvas of the given
 * width and height. Every corner is a fraction between 0 and 1 multiplied by width or height, so
 * one set of numbers works at any size. Each group adds four PointF arrays to a working list and
 * hands that list to a CanvasDrawHelper call that also gets pieces. The list that call returns
 * becomes the working list for the next group, so the groups depend on running in the written
 * order. Groups ending in appendAndWrap give back a CollagePiece that is adjusted before the next
 * call, and the last group is wrapped directly with the CollagePiece constructor.
 */
package app.shapes;

import android.graphics.PointF;

import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.icon.util.CanvasDrawHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields or methods of its own; all of its work happens in the constructor and is
 * written into the inherited pieces field.
 */
@SuppressWarnings("all")
public class TileLayout extends CollageTemplate {

    /**
     * Every coordinate is a float fraction times an int size, so each result is a float. With
     * width 1000 and height 800, the corner (0.579 * width, 0.567 * height) in the second group
     * becomes (579, 453.6). A width or height of zero collapses every polygon onto a line, and the
     * code has no check for that or for negative sizes.
     */
    public TileLayout(int width, int height) {

        // Assigns a new list to the inherited field and keeps a local alias to it, so anything
        // pieces held before this constructor ran is no longer reachable through it. Every helper
        // call below and the final add act on this same list through the alias.
        List<CollagePiece> pieces = this.pieces = new ArrayList<>();
        new ArrayList<>();
        // Holds the CollagePiece returned by the most recent appendAndWrap call. It is read only
        // between that call and the appendToList call that hands it on, so each group's flag and
        // addPoint changes must stay inside that window.
        CollagePiece piece;
        // The first working list gets a two-by-two grid: four quarters meeting at the centre (0.5,
        // 0.5). With width 1000 and height 800 the top-left quarter spans x 0 to 500 and y 0 to
        // 400.
        List<PointF[]> ptList = new ArrayList<>();
        ptList.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.5f * width, 0f * height), new PointF(0f * width, 0f * height)});
        ptList.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0.5f * height)});
        ptList.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 0f * height), new PointF(0.5f * width, 0f * height)});
        ptList.add(new PointF[]{new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height)});
        // The finished four-polygon group goes to wrapIntoList together with pieces. Its return
        // value, not ptList, receives the next group's polygons, and no CollagePiece is handed
        // back here, so this group gets no enabled or addPoint adjustments in this code.
        List<PointF[]> input = CanvasDrawHelper.wrapIntoList(ptList, pieces);
        // Four rectangles that overlap instead of meeting edge to edge. The top-left one reaches
        // 0.579 across and 0.567 down, while the bottom-left one starts at 0.493 down. At height
        // 800 both therefore cover the band from 394.4 to 453.6, about 59 pixels.
        input.add(new PointF[]{new PointF(0f * width, 0.567f * height), new PointF(0.579f * width, 0.567f * height), new PointF(0.579f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.647f * width, 1f * height), new PointF(0.647f * width, 0.493f * height), new PointF(0f * width, 0.493f * height)});
        input.add(new PointF[]{new PointF(0.478f * width, 0.528f * height), new PointF(1f * width, 0.528f * height), new PointF(1f * width, 0f * height), new PointF(0.478f * width, 0f * height)});
        // The working list is passed as both the first and third argument, with the fourth polygon
        // passed separately between them. The returned CollagePiece is changed on the following
        // lines, so those changes must come before appendToList receives it.
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0.443f * width, 1f * height), new PointF(0.443f * width, 0.426f * height), new PointF(1f * width, 0.426f * height), new PointF(1f * width, 1f * height)}, input);
        // Each piece returned by appendAndWrap in this constructor gets enabled set to false right
        // away. Groups that go through wrapIntoList are left as the helper returns them.
        piece.enabled = false;
        // Four addPoint calls follow, with first arguments 0 to 3 in order and second arguments 90
        // to 93, each writing into this piece's points. They must run after appendAndWrap has
        // produced the piece and before appendToList takes it.
        CanvasDrawHelper.addPoint(0, 90, piece.points);
        CanvasDrawHelper.addPoint(1, 91, piece.points);
        CanvasDrawHelper.addPoint(2, 92, piece.points);
        CanvasDrawHelper.addPoint(3, 93, piece.points);
        // appendToList gets pieces and the finished piece. The list it returns becomes input, so
        // the next group's polygons go into that list and not into the one just wrapped.
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Same two-by-two grid as the first group. Apart from the disabled flag, only the addPoint
        // numbers 86 to 89 set this group apart.
        input.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.5f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 0f * height), new PointF(0.5f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        CanvasDrawHelper.addPoint(0, 86, piece.points);
        CanvasDrawHelper.addPoint(1, 87, piece.points);
        CanvasDrawHelper.addPoint(2, 88, piece.points);
        CanvasDrawHelper.addPoint(3, 89, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Four rectangles, each 0.575 of the width and 0.575 of the height, placed in the four
        // corners. Neighbours overlap in the band from 0.425 to 0.575, which is 0.15 of each side:
        // 150 pixels on a width of 1000.
        input.add(new PointF[]{new PointF(0f * width, 0.575f * height), new PointF(0.575f * width, 0.575f * height), new PointF(0.575f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.575f * width, 1f * height), new PointF(0.575f * width, 0.425f * height), new PointF(0f * width, 0.425f * height)});
        input.add(new PointF[]{new PointF(0.425f * width, 0.575f * height), new PointF(1f * width, 0.575f * height), new PointF(1f * width, 0f * height), new PointF(0.425f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0.425f * width, 1f * height), new PointF(0.425f * width, 0.425f * height), new PointF(1f * width, 0.425f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        // The second arguments run 74, 72, 73, 71 against first arguments 0 to 3. Reordering these
        // lines changes which first argument gets which number.
        CanvasDrawHelper.addPoint(0, 74, piece.points);
        CanvasDrawHelper.addPoint(1, 72, piece.points);
        CanvasDrawHelper.addPoint(2, 73, piece.points);
        CanvasDrawHelper.addPoint(3, 71, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Four hexagons that wind around the centre. Each one runs from a canvas corner through
        // the centre and two of the inner points (0.4, 0.26), (0.74, 0.4), (0.6, 0.74) and (0.26,
        // 0.6). Neighbouring hexagons share those bent edges point for point, so together the four
        // cover the canvas with no overlap.
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.5f * width, 0f * height), new PointF(0.4f * width, 0.26f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.26f * width, 0.6f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.5f * height), new PointF(0.74f * width, 0.4f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.4f * width, 0.26f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(0.74f * width, 0.4f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.6f * width, 0.74f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.26f * width, 0.6f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.6f * width, 0.74f * height), new PointF(0.5f * width, 1f * height), new PointF(0f * width, 1f * height)}, input);
        piece.enabled = false;
        // This is the only group that sets fixed to true. It also makes no addPoint calls.
        piece.fixed = true;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Two corner rectangles, 0.415 wide, at bottom-left and top-right, and two pentagons split
        // by the diagonal from (0.425, 0.575) to (0.575, 0.425). The rectangle edges at 0.415 and
        // 0.585 sit 0.01 away from the pentagon edges at 0.425 and 0.575. On a width of 1000 that
        // leaves a 10-pixel strip that none of the four polygons covers.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.625f * height), new PointF(0.415f * width, 0.625f * height), new PointF(0.415f * width, 1f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0f * height), new PointF(0.585f * width, 0f * height), new PointF(0.585f * width, 0.375f * height), new PointF(1f * width, 0.375f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0f * width, 0.575f * height), new PointF(0.425f * width, 0.575f * height), new PointF(0.575f * width, 0.425f * height), new PointF(0.575f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(1f * width, 0.425f * height), new PointF(0.575f * width, 0.425f * height), new PointF(0.425f * width, 0.575f * height), new PointF(0.425f * width, 1f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        // First arguments 0 to 3 get the second arguments 0, 0, 1, 1 in that order.
        CanvasDrawHelper.addPoint(0, 0, piece.points);
        CanvasDrawHelper.addPoint(1, 0, piece.points);
        CanvasDrawHelper.addPoint(2, 1, piece.points);
        CanvasDrawHelper.addPoint(3, 1, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Rectangles at top-left (x up to 0.375, y up to 0.35) and bottom-right (x from 0.625, y
        // from 0.65), plus two pentagons whose slanted edges run parallel. At x = 0.5 the lower
        // pentagon's edge is at y 0.525 and the upper one's at 0.475, so the two pentagons stay
        // 0.05 of the height apart along the slant.
        input.add(new PointF[]{new PointF(0f * width, 0.35f * height), new PointF(0f * width, 0f * height), new PointF(0.375f * width, 0f * height), new PointF(0.375f * width, 0.35f * height)});
        input.add(new PointF[]{new PointF(1f * width, 1f * height), new PointF(0.625f * width, 1f * height), new PointF(0.625f * width, 0.65f * height), new PointF(1f * width, 0.65f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.45f * height), new PointF(0.4f * width, 0.45f * height), new PointF(0.6f * width, 0.6f * height), new PointF(0.6f * width, 1f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(1f * width, 0f * height), new PointF(1f * width, 0.55f * height), new PointF(0.6f * width, 0.55f * height), new PointF(0.4f * width, 0.4f * height), new PointF(0.4f * width, 0f * height)}, input);
        piece.enabled = false;
        // All four addPoint calls here pass 0 as the second argument.
        CanvasDrawHelper.addPoint(0, 0, piece.points);
        CanvasDrawHelper.addPoint(1, 0, piece.points);
        CanvasDrawHelper.addPoint(2, 0, piece.points);
        CanvasDrawHelper.addPoint(3, 0, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Same layout as the previous group, but the rectangles are 0.325 tall and the pentagon
        // cuts are different. One runs from (0.375, 0.541) to (0.625, 0.375); the other runs from
        // (0.625, 0.459) to (0.375, 0.625).
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.675f * height), new PointF(0.375f * width, 0.675f * height), new PointF(0.375f * width, 1f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0f * height), new PointF(0.625f * width, 0f * height), new PointF(0.625f * width, 0.325f * height), new PointF(1f * width, 0.325f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0f * width, 0.541f * height), new PointF(0.375f * width, 0.541f * height), new PointF(0.625f * width, 0.375f * height), new PointF(0.625f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(1f * width, 0.459f * height), new PointF(0.625f * width, 0.459f * height), new PointF(0.375f * width, 0.625f * height), new PointF(0.375f * width, 1f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        // All four addPoint calls here pass 9 as the second argument.
        CanvasDrawHelper.addPoint(0, 9, piece.points);
        CanvasDrawHelper.addPoint(1, 9, piece.points);
        CanvasDrawHelper.addPoint(2, 9, piece.points);
        CanvasDrawHelper.addPoint(3, 9, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // The polygons repeat the group that starts with the 0.35-tall rectangle exactly. Only the
        // addPoint second argument differs: 1 here, 0 there.
        input.add(new PointF[]{new PointF(0f * width, 0.35f * height), new PointF(0f * width, 0f * height), new PointF(0.375f * width, 0f * height), new PointF(0.375f * width, 0.35f * height)});
        input.add(new PointF[]{new PointF(1f * width, 1f * height), new PointF(0.625f * width, 1f * height), new PointF(0.625f * width, 0.65f * height), new PointF(1f * width, 0.65f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.45f * height), new PointF(0.4f * width, 0.45f * height), new PointF(0.6f * width, 0.6f * height), new PointF(0.6f * width, 1f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(1f * width, 0f * height), new PointF(1f * width, 0.55f * height), new PointF(0.6f * width, 0.55f * height), new PointF(0.4f * width, 0.4f * height), new PointF(0.4f * width, 0f * height)}, input);
        piece.enabled = false;
        CanvasDrawHelper.addPoint(0, 1, piece.points);
        CanvasDrawHelper.addPoint(1, 1, piece.points);
        CanvasDrawHelper.addPoint(2, 1, piece.points);
        CanvasDrawHelper.addPoint(3, 1, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // The two-by-two grid again. This copy's addPoint calls pass 0 each time.
        input.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.5f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 0f * height), new PointF(0.5f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        CanvasDrawHelper.addPoint(0, 0, piece.points);
        CanvasDrawHelper.addPoint(1, 0, piece.points);
        CanvasDrawHelper.addPoint(2, 0, piece.points);
        CanvasDrawHelper.addPoint(3, 0, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // The two-by-two grid again, with addPoint second arguments of 1.
        input.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.5f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 0f * height), new PointF(0.5f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        CanvasDrawHelper.addPoint(0, 1, piece.points);
        CanvasDrawHelper.addPoint(1, 1, piece.points);
        CanvasDrawHelper.addPoint(2, 1, piece.points);
        CanvasDrawHelper.addPoint(3, 1, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // The two-by-two grid again, with addPoint second arguments of 9. The three copies from
        // here back are told apart only by these numbers.
        input.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.5f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 0f * height), new PointF(0.5f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        CanvasDrawHelper.addPoint(0, 9, piece.points);
        CanvasDrawHelper.addPoint(1, 9, piece.points);
        CanvasDrawHelper.addPoint(2, 9, piece.points);
        CanvasDrawHelper.addPoint(3, 9, piece.points);
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Four full-height vertical strips, each a quarter of the width wide. On a width of 1000
        // they start at x 0, 250, 500 and 750.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.25f * width, 1f * height), new PointF(0.25f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0.25f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0f * height), new PointF(0.25f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 1f * height), new PointF(0.75f * width, 1f * height), new PointF(0.75f * width, 0f * height), new PointF(0.5f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0.75f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0f * height), new PointF(0.75f * width, 0f * height)});
        // Goes through wrapIntoList with no CollagePiece handed back, so no flags are set on this
        // group here.
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Four quadrilaterals meeting at the centre, with border points at one third and two
        // thirds turning like a pinwheel: left edge at y 0.333, bottom at x 0.333, right at y
        // 0.667 and top at x 0.667. The first point uses a bare 0f for x, which gives the same
        // value as 0f * width.
        input.add(new PointF[]{new PointF(0f, 1f * height), new PointF(0f * width, 0.3333333f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.3333333f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0.3333333f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.6666667f * height), new PointF(0.5f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(0.6666667f * width, 0f * height), new PointF(0f * width, 0f * height), new PointF(0f * width, 0.3333333f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.66667f * height), new PointF(0.5f * width, 0.5f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Four quadrilaterals around a short inner edge from (0.51110834, 0.53333336) to
        // (0.4888892, 0.46666667). The two points are mirror images through the centre: their x
        // values add to 1 and so do their y values.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.6666667f * height), new PointF(0.51110834f * width, 0.53333336f * height), new PointF(0.6666667f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0.51110834f * width, 0.53333336f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0f * width, 0f * height), new PointF(0f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.33333334f * height), new PointF(0.4888892f * width, 0.46666667f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(1f * width, 0f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0.4888892f * width, 0.46666667f * height), new PointF(1f * width, 0.33333334f * height)}, input);
        piece.enabled = false;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // A wide left quadrilateral has a slanted edge from (0.333, 0) to (0.667, 1), so x = 0.333
        // + 0.333 * y along it. The right side is cut into three bands at y one third and two
        // thirds. The band corners 0.444 and 0.556 are exactly the values of that formula at those
        // heights, so every band ends on the slant.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0.6666667f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.6666667f * height), new PointF(0.5555558f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0.6666667f * height), new PointF(1f * width, 0.33333334f * height), new PointF(0.44444168f * width, 0.33333334f * height), new PointF(0.5555558f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0.44444168f * width, 0.33333334f * height), new PointF(1f * width, 0.33333334f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Rectangles 0.375 on a side at bottom-left and top-right, and two pentagons sharing the
        // diagonal from (0.375, 0.625) to (0.625, 0.375). Here the rectangle edges and pentagon
        // edges use the same numbers, so the four polygons meet with no strip left between them.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.625f * height), new PointF(0.375f * width, 0.625f * height), new PointF(0.375f * width, 1f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0f * height), new PointF(0.625f * width, 0f * height), new PointF(0.625f * width, 0.375f * height), new PointF(1f * width, 0.375f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0f * width, 0.625f * height), new PointF(0.375f * width, 0.625f * height), new PointF(0.625f * width, 0.375f * height), new PointF(0.625f * width, 0f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(1f * width, 0.375f * height), new PointF(0.625f * width, 0.375f * height), new PointF(0.375f * width, 0.625f * height), new PointF(0.375f * width, 1f * height), new PointF(1f * width, 1f * height)}, input);
        piece.enabled = false;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // The previous group mirrored top to bottom. The rectangles sit at top-left and
        // bottom-right, and the shared diagonal runs from (0.375, 0.375) to (0.625, 0.625).
        input.add(new PointF[]{new PointF(0f * width, 0.375f * height), new PointF(0f * width, 0f * height), new PointF(0.375f * width, 0f * height), new PointF(0.375f * width, 0.375f * height)});
        input.add(new PointF[]{new PointF(1f * width, 1f * height), new PointF(0.625f * width, 1f * height), new PointF(0.625f * width, 0.625f * height), new PointF(1f * width, 0.625f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.375f * height), new PointF(0.375f * width, 0.375f * height), new PointF(0.625f * width, 0.625f * height), new PointF(0.625f * width, 1f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(1f * width, 0f * height), new PointF(1f * width, 0.625f * height), new PointF(0.625f * width, 0.625f * height), new PointF(0.375f * width, 0.375f * height), new PointF(0.375f * width, 0f * height)}, input);
        piece.enabled = false;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // The left column, half the width, splits at one third of the height; the right column
        // splits at two thirds. Each group from here on through the full-width bands goes through
        // wrapIntoList.
        input.add(new PointF[]{new PointF(0f * width, 0.33333334f * height), new PointF(0.5f * width, 0.33333334f * height), new PointF(0.5f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5f * width, 1f * height), new PointF(0.5f * width, 0.33333334f * height), new PointF(0f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.6666667f * height), new PointF(0.5f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0.6666667f * height), new PointF(1f * width, 0f * height), new PointF(0.5f * width, 0f * height), new PointF(0.5f * width, 0.6666667f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // The bottom row, below y 0.458, splits at x 0.542 and the top row splits at x 0.417. The
        // two vertical cuts therefore do not line up.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5416667f * width, 1f * height), new PointF(0.5416667f * width, 0.45833334f * height), new PointF(0f * width, 0.45833334f * height)});
        input.add(new PointF[]{new PointF(0.5416667f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.45833334f * height), new PointF(0.5416667f * width, 0.45833334f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.45833334f * height), new PointF(0f * width, 0f * height), new PointF(0.41666666f * width, 0f * height), new PointF(0.41666666f * width, 0.45833334f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0.45833334f * height), new PointF(1f * width, 0f * height), new PointF(0.41666666f * width, 0f * height), new PointF(0.41666666f * width, 0.45833334f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // A full-width top band down to 0.583 of the height, above three equal columns. On a width
        // of 900 the columns begin at 0, 300 and 600.
        input.add(new PointF[]{new PointF(0f * width, 0.5833333f * height), new PointF(0f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.5833333f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.5833333f * height), new PointF(0.33333334f * width, 0.5833333f * height), new PointF(0.33333334f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0.33333334f * width, 1f * height), new PointF(0.6666667f * width, 1f * height), new PointF(0.6666667f * width, 0.5833333f * height), new PointF(0.33333334f * width, 0.5833333f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.5833333f * height), new PointF(0.6666667f * width, 0.5833333f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Three equal columns down to 0.417 of the height, above a full-width bottom band. It is
        // the previous group with the band and columns swapped and different heights.
        input.add(new PointF[]{new PointF(0f * width, 0.41666666f * height), new PointF(0.33333334f * width, 0.41666666f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0.33333334f * width, 0.41666666f * height), new PointF(0.6666667f * width, 0.41666666f * height), new PointF(0.6666667f * width, 0f * height), new PointF(0.33333334f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0.41666666f * height), new PointF(1f * width, 0.41666666f * height), new PointF(1f * width, 0f * height), new PointF(0.6666667f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.41666666f * height), new PointF(1f * width, 0.41666666f * height), new PointF(1f * width, 1f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // A full-height left column 0.583 wide, next to a right column cut into thirds of the
        // height.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.5833333f * width, 1f * height), new PointF(0.5833333f * width, 0f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0.33333334f * height), new PointF(1f * width, 0f * height), new PointF(0.5833333f * width, 0f * height), new PointF(0.5833333f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0.33333334f * height), new PointF(0.5833333f * width, 0.33333334f * height), new PointF(0.5833333f * width, 0.6666667f * height), new PointF(1f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.5833333f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.6666667f * height), new PointF(0.5833333f * width, 0.6666667f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // A full-height right column starting at x 0.417, next to a left column cut into thirds of
        // the height.
        input.add(new PointF[]{new PointF(0.41666666f * width, 0f * height), new PointF(0.41666666f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.41666666f * width, 1f * height), new PointF(0.41666666f * width, 0.6666667f * height), new PointF(0f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.41666666f * width, 0.6666667f * height), new PointF(0.41666666f * width, 0.33333334f * height), new PointF(0f * width, 0.33333334f * height), new PointF(0f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.41666666f * width, 0.33333334f * height), new PointF(0.41666666f * width, 0f * height), new PointF(0f * width, 0f * height), new PointF(0f * width, 0.33333334f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // An uneven two-by-two grid with its vertical cut at two thirds of the width and its
        // horizontal cut at one third of the height.
        input.add(new PointF[]{new PointF(0.6666667f * width, 0.33333334f * height), new PointF(0.6666667f * width, 0f * height), new PointF(0f * width, 0f * height), new PointF(0f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.6666667f * width, 1f * height), new PointF(0.6666667f * width, 0.33333334f * height), new PointF(0f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.33333334f * height), new PointF(0.6666667f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.33333334f * height), new PointF(0.6666667f * width, 0.33333334f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // An uneven two-by-two grid with its vertical cut at one third of the width and its
        // horizontal cut at two thirds of the height.
        input.add(new PointF[]{new PointF(0.33333334f * width, 0.6666667f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0f * width, 0f * height), new PointF(0f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.33333334f * width, 1f * height), new PointF(0.33333334f * width, 0.6666667f * height), new PointF(0f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.33333334f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.6666667f * height), new PointF(0.33333334f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.33333334f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.6666667f * height), new PointF(0.33333334f * width, 0.6666667f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // A full-width top band one third tall. Below it, a block two thirds wide sits next to a
        // column split at two thirds of the height.
        input.add(new PointF[]{new PointF(0f * width, 0.33333334f * height), new PointF(0f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0.6666667f * width, 1f * height), new PointF(0.6666667f * width, 0.33333334f * height), new PointF(0f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 1f * height), new PointF(1f * width, 1f * height), new PointF(1f * width, 0.6666667f * height), new PointF(0.6666667f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0.6666667f * height), new PointF(0.6666667f * width, 0.33333334f * height), new PointF(1f * width, 0.33333334f * height), new PointF(1f * width, 0.6666667f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // A full-width bottom band one third tall. Above it, a block starting one third across
        // sits next to a narrow left column cut at one third of the height.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.6666667f * height), new PointF(1f * width, 0.6666667f * height), new PointF(1f * width, 1f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0.6666667f * height), new PointF(1f * width, 0f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0.33333334f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.6666667f * height), new PointF(0.33333334f * width, 0.6666667f * height), new PointF(0.33333334f * width, 0.33333334f * height), new PointF(0f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.33333334f * width, 0f * height), new PointF(0.33333334f * width, 0.33333334f * height), new PointF(0f * width, 0.33333334f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Top and bottom bands each a quarter of the height, with the middle half split in two at
        // x 0.5. On a height of 800 the bands end at 200 and begin at 600.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.75f * height), new PointF(1f * width, 0.75f * height), new PointF(1f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.25f * height), new PointF(0f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.25f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.75f * height), new PointF(0f * width, 0.25f * height), new PointF(0.5f * width, 0.25f * height), new PointF(0.5f * width, 0.75f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.75f * height), new PointF(0.5f * width, 0.25f * height), new PointF(1f * width, 0.25f * height), new PointF(1f * width, 0.75f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Four triangles, each joining one canvas edge to the centre (0.5, 0.5). The fourth, the
        // left-edge triangle, goes through appendAndWrap and is disabled.
        input.add(new PointF[]{new PointF(1f * width, 0f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0f * height), new PointF(1f * width, 1f * height), new PointF(0.5f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(1f * width, 1f * height), new PointF(0f * width, 1f * height), new PointF(0.5f * width, 0.5f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0f * height), new PointF(0.5f * width, 0.5f * height)}, input);
        piece.enabled = false;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Diagonal bands running from top-left to bottom-right: a corner triangle at bottom-left,
        // two quadrilateral bands split by the main diagonal from (0, 0) to (1, 1), and a corner
        // triangle at top-right. Each band edge has slope 1, so the cuts stay parallel at any
        // width and height ratio.
        input.add(new PointF[]{new PointF(0f * width, 1f * height), new PointF(0f * width, 0.5f * height), new PointF(0.5f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0f * width, 0f * height), new PointF(1f * width, 1f * height), new PointF(0.5f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.5f * width, 0f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0.5f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.5f * height)}, input);
        piece.enabled = false;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Two pentagons and two quadrilaterals around the inner edge from (0.667, 0.333) to
        // (0.333, 0.667). The top edge is cut at x 0.417 and the bottom edge at x 0.583.
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.41666666f * width, 0f * height), new PointF(0.6666667f * width, 0.33333334f * height), new PointF(0.33333334f * width, 0.6666667f * height), new PointF(0f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0.41666666f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.33333334f * height), new PointF(0.6666667f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0.33333334f * height), new PointF(1f * width, 0.33333334f * height), new PointF(1f * width, 1f * height), new PointF(0.5833333f * width, 1f * height), new PointF(0.33333334f * width, 0.6666667f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0f * width, 0.6666667f * height), new PointF(0.33333334f * width, 0.6666667f * height), new PointF(0.5833333f * width, 1f * height), new PointF(0f * width, 1f * height)}, input);
        piece.enabled = false;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // The canvas is split along the diagonal from (0, 0) to (1, 1), and each half is split
        // again. The upper half becomes a triangle ending at (0.333, 0.333) and a quadrilateral;
        // the lower half becomes a triangle ending at (0.667, 0.667) and a quadrilateral.
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.6666667f * width, 0f * height), new PointF(0.33333334f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 1f * height), new PointF(0.33333334f * width, 0.33333334f * height)});
        input.add(new PointF[]{new PointF(1f * width, 1f * height), new PointF(0.33333334f * width, 1f * height), new PointF(0.6666667f * width, 0.6666667f * height)});
        piece = CanvasDrawHelper.appendAndWrap(input, new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.6666667f * width, 0.6666667f * height), new PointF(0.33333334f * width, 1f * height), new PointF(0f * width, 1f * height)}, input);
        piece.enabled = false;
        input = CanvasDrawHelper.appendToList(pieces, piece);
        // Four quadrilaterals meeting at the centre. The top edge is cut at x 0.417 and the bottom
        // edge at x 0.583, and 0.417 + 0.583 = 1, so the two cuts mirror each other through the
        // centre.
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.41666666f * width, 0f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(0.5833333f * width, 1f * height), new PointF(0f * width, 1f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.41666666f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.5f * height), new PointF(0.5f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.5f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height), new PointF(0.5833333f * width, 1f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Four quadrilaterals meeting at the centre, with edge cuts at top x 0.417, right y 0.333,
        // bottom x 0.583 and left y 0.583. The parts are therefore not the same size.
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.41666666f * width, 0f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0f * width, 0.5833333f * height)});
        input.add(new PointF[]{new PointF(0.41666666f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.33333334f * height), new PointF(0.5f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(1f * width, 0.33333334f * height), new PointF(1f * width, 1f * height), new PointF(0.5833333f * width, 1f * height), new PointF(0.5f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.5833333f * height), new PointF(0.5f * width, 0.5f * height), new PointF(0.5833333f * width, 1f * height), new PointF(0f * width, 1f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Four slanted horizontal bands. The left edge is cut at heights 0.167, 0.5 and 0.667 and
        // the right edge at 0.25, 0.417 and 0.833. For example, the second band is 0.333 tall on
        // the left but only 0.167 tall on the right.
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.25f * height), new PointF(0f * width, 0.16666667f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.16666667f * height), new PointF(1f * width, 0.25f * height), new PointF(1f * width, 0.41666666f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(1f * width, 0.41666666f * height), new PointF(1f * width, 0.8333333f * height), new PointF(0f * width, 0.6666667f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.6666667f * height), new PointF(1f * width, 0.8333333f * height), new PointF(1f * width, 1f * height), new PointF(0f * width, 1f * height)});
        input = CanvasDrawHelper.wrapIntoList(input, pieces);
        // Top and bottom halves, each split by a slanted cut. The top cut runs from (0.667, 0) to
        // (0.333, 0.5) and the bottom cut from (0.667, 0.5) to (0.333, 1). Both drop 0.333 of the
        // width over half the height, so the two cuts stay parallel.
        input.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.6666667f * width, 0f * height), new PointF(0.33333334f * width, 0.5f * height), new PointF(0f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0f * height), new PointF(1f * width, 0f * height), new PointF(1f * width, 0.5f * height), new PointF(0.33333334f * width, 0.5f * height)});
        input.add(new PointF[]{new PointF(0.6666667f * width, 0.5f * height), new PointF(1f * width, 0.5f * height), new PointF(1f * width, 1f * height), new PointF(0.33333334f * width, 1f * height)});
        input.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.6666667f * width, 0.5f * height), new PointF(0.33333334f * width, 1f * height), new PointF(0f * width, 1f * height)});
        // The last group is wrapped by the CollagePiece constructor itself and added straight to
        // pieces, with no helper call and no flag changes. Because it is added after every helper
        // call, it is the final element of pieces when the constructor returns.
        pieces.add(new CollagePiece(input));
    }

}
