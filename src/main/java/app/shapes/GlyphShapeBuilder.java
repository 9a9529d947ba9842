/*
 * Builds a set of collage layouts for a W by H area in one constructor, each layout made of
 * hard-coded polygons whose corners are constant fractions multiplied by the width and height. The
 * work runs as a chain of blocks. Polygons are added to the current list, then a CanvasDrawHelper
 * call takes that list together with the inherited pieces list and returns the list the next block
 * fills. In the earlier blocks the last polygon goes through appendAndWrap, and the CollagePiece
 * it returns has its enabled, fixed, point or selection settings changed before appendToList hands
 * on the next list. The later blocks are closed by wrapIntoList, and the final block is wrapped in
 * a CollagePiece and added to pieces directly. Because each block writes into the list returned by
 * the call before it, a block can't be moved without moving its helper call along with it.
 */
package app.shapes;

import android.graphics.PointF;

import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.icon.util.CanvasDrawHelper;

import java.util.ArrayList;
import java.util.List;

// Each group of polygons becomes one layout; coordinates are fractions of the given width and height.
public class GlyphShapeBuilder extends CollageTemplate {

    /**
     * W and H are widened to float once, and every vertex is w or h times a constant. A zero size
     * collapses all polygons onto the origin, and a negative size mirrors them; nothing here
     * checks the values. For example, with W = 1080 and H = 720 the vertex (w * 0.708333313f, h *
     * 0.291666657f) lands at about (765, 210).
     */
    public GlyphShapeBuilder(int W, int H) {
        super();

        // Holds the polygons of the first block only; from the second block on, the code writes
        // into lists returned by CanvasDrawHelper calls instead.
        ArrayList<PointF[]> pointArrayList = new ArrayList<>();
        // pieces is assigned after super() returns, so anything the superclass constructor put in
        // that field is replaced. All the helper calls below and the final add at the end of the
        // constructor receive this new list.
        pieces = new ArrayList<>();
        // Kept as floats so each coordinate below is a single float multiply of a size by a
        // constant fraction.
        float w = W;
        float h = H;

        // First block: four rectangles, each 0.708 by 0.292, wound around a central square in a
        // pinwheel. This bottom-left one spans x from 0 to 0.708 and y from 0.708 to 1. Since
        // 0.291666657 + 0.708333313 is 1 within float rounding, the rectangles meet the edges and
        // each other without gaps.
        pointArrayList.add(new PointF[]{new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.708333313f),
                new PointF(w * 0.708333313f,  h * 0.708333313f),
                new PointF(w * 0.708333313f,  h * 1.000000000f)});
        // Left column, x from 0 to 0.292 and y from 0 to 0.708; this is the bottom rectangle
        // turned a quarter, and it stops where the bottom rectangle begins.
        pointArrayList.add(new PointF[]{new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.291666657f,  h * 0.000000000f),
                new PointF(w * 0.291666657f,  h * 0.708333313f),
                new PointF(w * 0.000000000f,  h * 0.708333313f)});
        // Top strip, x from 0.292 to 1 and y from 0 to 0.292; it starts at the left column's right
        // edge and ends at the right side.
        pointArrayList.add(new PointF[]{new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.291666657f),
                new PointF(w * 0.291666657f,  h * 0.291666657f),
                new PointF(w * 0.291666657f,  h * 0.000000000f)});
        // Right column, x from 0.708 to 1 and y from 0.292 to 1; it closes the pinwheel against
        // the top strip and the bottom rectangle.
        pointArrayList.add(new PointF[]{new PointF(w * 0.708333313f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.291666657f),
                new PointF(w * 0.708333313f,  h * 0.291666657f)});

        // Central square from 0.292 to 0.708 on both axes. Its four corners are the inner corners
        // of the four rectangles, so it fills exactly the hole they leave.
        pointArrayList.add(new PointF[]{
                new PointF(w * 0.291666657f, h * 0.708333313f),
                new PointF(w * 0.291666657f, h * 0.291666657f),
                new PointF(w * 0.708333313f, h * 0.291666657f),
                new PointF(w * 0.708333313f, h * 0.708333313f)});

        // wrapIntoList receives the first block along with pieces and returns the list the second
        // block is built into. pointArrayList is not used after this call.
        List<PointF[]> pointArrays = CanvasDrawHelper.wrapIntoList(pointArrayList, pieces);

        // Second block: four hexagons, one per quadrant, each with a notched inner corner. This
        // top-left one runs from (0.5, 0) down to (0.5, 0.2), cuts across through (0.389, 0.389)
        // to (0.2, 0.5), then goes out to the left edge. The other three mirror it into their own
        // quadrants.
        pointArrays.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.200000000f),
                new PointF(w * 0.388891667f,  h * 0.388891667f),
                new PointF(w * 0.200000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        // Top-right hexagon. It starts at the same (0.5, 0) and (0.5, 0.2) as the top-left one, so
        // the two share the vertical seam down to y = 0.2. Its notch runs through (0.611, 0.389)
        // to (0.8, 0.5).
        pointArrays.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 0.800000000f,  h * 0.500000000f),
                new PointF(w * 0.611110870f,  h * 0.388891667f),
                new PointF(w * 0.500000000f,  h * 0.200000000f)});
        // Bottom-left hexagon. Its notch goes through (0.2, 0.5), (0.389, 0.611) and (0.5, 0.8),
        // mirroring the top-left notch about y = 0.5.
        pointArrays.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.200000000f,  h * 0.500000000f),
                new PointF(w * 0.388891667f,  h * 0.611083300f),
                new PointF(w * 0.500000000f,  h * 0.800000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)});
        // Bottom-right hexagon, closing the fourth quadrant. Together with the three above, it
        // leaves an eight-pointed hole around the centre that the next polygon fills.
        pointArrays.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.800000000f),
                new PointF(w * 0.611108360f,  h * 0.611108360f),
                new PointF(w * 0.800000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});

        // The eight-vertex centre shape is handed to appendAndWrap on its own rather than added to
        // the list, and the CollagePiece it returns is the one adjusted next. Its vertices
        // alternate between the seam ends (0.5, 0.8), (0.2, 0.5), (0.5, 0.2), (0.8, 0.5) and the
        // notch points near 0.389 and 0.611, so it traces the inner edges of all four hexagons.
        CollagePiece collagePiece = CanvasDrawHelper.appendAndWrap(pointArrays, new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.800000000f),
                new PointF(w * 0.388891667f,  h * 0.611083300f),
                new PointF(w * 0.200000000f,  h * 0.500000000f),
                new PointF(w * 0.388891667f,  h * 0.388891667f),
                new PointF(w * 0.500000000f,  h * 0.200000000f),
                new PointF(w * 0.611110870f,  h * 0.388891667f),
                new PointF(w * 0.800000000f,  h * 0.500000000f),
                new PointF(w * 0.611108360f,  h * 0.611108360f)}, pointArrays);
        // Both flags are set on the returned piece before appendToList receives it, so the piece
        // passed on already carries them.
        collagePiece.enabled = false;
        collagePiece.fixed = true;
        // appendToList returns the list the third block fills. Each block from here through the
        // tall-diamond block uses the same pattern: appendAndWrap, then settings on the returned
        // piece, then appendToList.
        List<PointF[]> appended = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Third block: the four half-by-half quadrants, listed top-left, bottom-left, top-right,
        // bottom-right, which cover the whole area between them. The centre square that follows
        // overlaps all four rather than being cut out of them.
        appended.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        appended.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});

        // Centre square from 0.2 to 0.8 on both axes, 0.6 across. With W = 1000 it spans pixels
        // 200 to 800, reaching 0.3 into each quadrant along each axis.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended, new PointF[]{
                new PointF(w * 0.200000000f,  h * 0.200000000f),
                new PointF(w * 0.200000000f,  h * 0.800000000f),
                new PointF(w * 0.800000000f,  h * 0.800000000f),
                new PointF(w * 0.800000000f,  h * 0.200000000f)}, appended);
        // Only enabled is assigned on this piece; fixed is not set in this block.
        collagePiece.enabled = false;
        // This step acts on collagePiece.points, so it only runs after appendAndWrap has returned
        // the piece.
        CanvasDrawHelper.addPointAndApply(4, 0, collagePiece.points, collagePiece, 4);

        // The next list is taken only after addPointAndApply has run, so the piece passed to
        // appendToList already carries whatever that call changed.
        List<PointF[]> appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Fourth block: four rectangles, each 0.5352 on a side, anchored in the four corners.
        // Since 0.5352 + 0.4648 = 1, neighbours overlap in a band from 0.4648 to 0.5352 around
        // each centre line. At W = 1000 that band is about 70 pixels wide.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.535200000f),
                new PointF(w * 0.535200000f,  h * 0.535200000f),
                new PointF(w * 0.535200000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        // Bottom-left rectangle, y from 0.4648 to 1; it shares the 0 to 0.5352 x range with the
        // rectangle above it, so the two overlap in that band.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.535200000f,  h * 1.000000000f),
                new PointF(w * 0.535200000f,  h * 0.464800000f),
                new PointF(w * 0.000000000f,  h * 0.464800000f)});
        // Top-right rectangle, x from 0.4648 to 1; it overlaps the top-left one between x = 0.4648
        // and 0.5352.
        appended2.add(new PointF[]{
                new PointF(w * 0.464800000f,  h * 0.535200000f),
                new PointF(w * 1.000000000f,  h * 0.535200000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.464800000f,  h * 0.000000000f)});
        // Bottom-right rectangle, starting at (0.4648, 0.4648), the corner where all four
        // rectangles overlap.
        appended2.add(new PointF[]{
                new PointF(w * 0.464800000f,  h * 1.000000000f),
                new PointF(w * 0.464800000f,  h * 0.464800000f),
                new PointF(w * 1.000000000f,  h * 0.464800000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});

        // Centre square from 0.181 to 0.819 on both axes, 0.638 across, larger than the 0.6 square
        // of the third block. It covers the middle of the overlap band.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.181000000f,  h * 0.181000000f),
                new PointF(w * 0.181000000f,  h * 0.819000000f),
                new PointF(w * 0.819000000f,  h * 0.819000000f),
                new PointF(w * 0.819000000f,  h * 0.181000000f)}, appended2);
        collagePiece.enabled = false;
        // The indices 0 to 4 are visited in order, with addPoint for the first four. The piece
        // itself is passed only to the final addPointAndApply, so that call comes after the
        // others.
        CanvasDrawHelper.addPoint(0, 97, collagePiece.points);
        CanvasDrawHelper.addPoint(1, 94, collagePiece.points);
        CanvasDrawHelper.addPoint(2, 96, collagePiece.points);
        CanvasDrawHelper.addPoint(3, 95, collagePiece.points);
        CanvasDrawHelper.addPointAndApply(4, 98, collagePiece.points, collagePiece, 4);
        // appended2 now refers to the list returned here; the remaining blocks reuse this one
        // variable the same way, reassigning it after each helper call.
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Fifth block: five diamonds with radius 0.25 from centre to vertex. This one is centred
        // at (0.5, 0.5), and the others at (0.25, 0.25), (0.75, 0.25), (0.25, 0.75) and (0.75,
        // 0.75). Neighbouring diamonds touch at single points such as (0.5, 0.25), and the
        // triangles between them and the edges are not covered by any polygon.
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.250000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f)});
        // Top-left diamond around (0.25, 0.25); its top and left vertices sit on the top and left
        // edges at 0.25, and its vertex (0.5, 0.25) touches the centre diamond.
        appended2.add(new PointF[]{
                new PointF(w * 0.250000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.250000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.250000000f)});
        // Top-right diamond around (0.75, 0.25); it shares the point (0.5, 0.25) with the two
        // diamonds before it.
        appended2.add(new PointF[]{
                new PointF(w * 0.750000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.250000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.250000000f)});
        // Bottom-left diamond around (0.25, 0.75), touching the centre diamond at (0.25, 0.5) and
        // (0.5, 0.75).
        appended2.add(new PointF[]{
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.750000000f),
                new PointF(w * 0.250000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f)});

        // The bottom-right diamond, centred at (0.75, 0.75), goes to appendAndWrap as the block's
        // last shape. This block makes no point calls on the returned piece, only the enabled
        // assignment.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f),
                new PointF(w * 0.750000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.750000000f)}, appended2);
        collagePiece.enabled = false;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Sixth block: the same four quadrants as the third block, paired with a centre diamond
        // instead of a square.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});

        // Centre diamond with vertices at 0.252 and 0.748 on the midlines, so its radius is 0.248,
        // just under the 0.25 of the fifth block's diamonds. At H = 1000 its top tip is at y = 252
        // rather than 250.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.252000000f),
                new PointF(w * 0.252000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.748000000f),
                new PointF(w * 0.748000000f,  h * 0.500000000f)}, appended2);
        collagePiece.enabled = false;
        // Indices 0 to 2 go through addPoint and index 3 through addPointAndApply, which is also
        // the call that receives the piece.
        CanvasDrawHelper.addPoint(0, 78, collagePiece.points);
        CanvasDrawHelper.addPoint(1, 79, collagePiece.points);
        CanvasDrawHelper.addPoint(2, 80, collagePiece.points);
        CanvasDrawHelper.addPointAndApply(3, 81, collagePiece.points, collagePiece, 4);
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Seventh block: quadrants again, with a 0.5-wide centre square from 0.25 to 0.75. The
        // square's corners sit exactly at the centres of the four quadrants.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});

        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.250000000f,  h * 0.250000000f),
                new PointF(w * 0.250000000f,  h * 0.750000000f),
                new PointF(w * 0.750000000f,  h * 0.750000000f),
                new PointF(w * 0.750000000f,  h * 0.250000000f)}, appended2);
        collagePiece.enabled = false;
        // A single addPointAndApply call on index 4, with no addPoint calls before it.
        CanvasDrawHelper.addPointAndApply(4, 1, collagePiece.points, collagePiece, 4);
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Eighth block: quadrants plus a 0.2 to 0.8 centre square, the same geometry as the third
        // block. What differs is the set of point calls made on the centre piece below.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});

        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.200000000f,  h * 0.200000000f),
                new PointF(w * 0.200000000f,  h * 0.800000000f),
                new PointF(w * 0.800000000f,  h * 0.800000000f),
                new PointF(w * 0.800000000f,  h * 0.200000000f)}, appended2);
        collagePiece.enabled = false;
        // All five point calls here pass 0 as their second argument, for indices 0 through 4 in
        // order, and addPointAndApply comes last.
        CanvasDrawHelper.addPoint(0, 0, collagePiece.points);
        CanvasDrawHelper.addPoint(1, 0, collagePiece.points);
        CanvasDrawHelper.addPoint(2, 0, collagePiece.points);
        CanvasDrawHelper.addPoint(3, 0, collagePiece.points);
        CanvasDrawHelper.addPointAndApply(4, 0, collagePiece.points, collagePiece, 4);
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Ninth block: the same quadrants and 0.25 to 0.75 centre square as the seventh block;
        // only the setting applied to the centre piece differs.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});

        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.250000000f,  h * 0.250000000f),
                new PointF(w * 0.250000000f,  h * 0.750000000f),
                new PointF(w * 0.750000000f,  h * 0.750000000f),
                new PointF(w * 0.750000000f,  h * 0.250000000f)}, appended2);
        collagePiece.enabled = false;
        // Instead of point calls, this block passes 4 to setSelectedIndex on the centre piece
        // before appendToList receives it.
        collagePiece.setSelectedIndex(4);
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Tenth block: a frame of four trapezoids around the centre cell of a 3 by 3 grid.
        // 0.333333343f and 0.666666687f are the float values nearest one third and two thirds.
        // This top trapezoid runs along the whole top edge and narrows to the segment from (0.333,
        // 0.333) to (0.667, 0.333).
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.333333343f)});
        // Right trapezoid, from the full right edge in to the segment x = 0.667 between y = 0.333
        // and 0.667. It shares its diagonal from (1, 0) with the top one.
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.333333343f)});
        // Bottom trapezoid; its diagonals run from the bottom corners to (0.333, 0.667) and
        // (0.667, 0.667).
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});
        // Left trapezoid, closing the frame; its diagonals end at the same inner corners as the
        // top and bottom pieces.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});

        // The middle cell of the grid, whose corners are the inner ends of the four diagonals,
        // goes to appendAndWrap as the last shape.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)}, appended2);
        // Only enabled is set on this piece; no point calls are made for this block.
        collagePiece.enabled = false;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Eleventh block: a 3 by 3 grid of thirds covered by two L-shaped hexagons and three
        // single cells. This top-left L takes columns 0 and 1 of the top row plus column 0 of the
        // middle row.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.666666687f)});
        // Bottom-right L: column 2 of the middle and bottom rows plus column 1 of the bottom row.
        // It is the point reflection of the first L through the centre.
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f)});
        // The top-right cell and the centre cell below fill two of the three squares the L shapes
        // leave; the bottom-left one follows.
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});

        // The bottom-left cell goes to appendAndWrap as this block's last shape; with it, each of
        // the nine cells is covered once.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)}, appended2);
        // This piece gets fixed set and enabled left unassigned, the reverse of most earlier
        // blocks.
        collagePiece.fixed = true;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Twelfth block: the eleventh block mirrored across x = 0.5, with the L shapes in the
        // bottom-left and top-right. This L covers column 0 of the middle and bottom rows plus
        // column 1 of the bottom row.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});
        // Top-right L: columns 1 and 2 of the top row plus column 2 of the middle row.
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});

        // The bottom-right cell is passed separately, and the piece made from it is marked fixed,
        // as the bottom-left cell was in the block before.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)}, appended2);
        collagePiece.fixed = true;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Thirteenth block: four right triangles with legs of 0.5, each cutting off one corner,
        // listed top-right, bottom-right, bottom-left, top-left. These arrays have three points
        // instead of four.
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});

        // The diamond through the four edge midpoints fills what the corner triangles leave. Its
        // area is 0.5, equal to the four triangles' 4 * 0.125.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)}, appended2);
        collagePiece.enabled = false;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Fourteenth block: four pentagons, each a quadrant with its inner corner cut off along a
        // 45-degree line. In this top-left one, the cut runs from (0.5, 0.25) to (0.25, 0.5).
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.250000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.250000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});

        // Centre diamond of radius 0.25 around (0.5, 0.5); its four edges are exactly the
        // pentagons' cut lines.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.250000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f)}, appended2);
        collagePiece.enabled = false;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Fifteenth block: four quadrilaterals around the centre third. This top one spans the
        // full top edge, but its lower right side slopes from (1, 0) in to (0.667, 0.333). The
        // right piece takes that sloped edge and runs down the right side.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        // The left piece runs from (0, 0.333) across to the centre cell and ends with a slope to
        // (0, 1), which the bottom piece shares. The two sloped cuts therefore sit at the
        // top-right and bottom-left corners.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});

        // Centre cell from 0.333 to 0.667, with its corners at the inner ends of the two sloped
        // cuts.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.666666687f)}, appended2);
        collagePiece.enabled = false;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Sixteenth block: four quadrilaterals cut by 45-degree lines. This one reaches from the
        // top-left corner to (0.75, 0), down to (0.25, 0.5), then back to (0, 0.25). The next
        // three are its quarter-turns about the centre; for example, (x, y) maps to (1 - y, x),
        // turning (0.75, 0) into (1, 0.75).
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.750000000f,  h * 0.000000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.250000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.750000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.750000000f),
                new PointF(w * 0.500000000f,  h * 0.250000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.750000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.250000000f,  h * 1.000000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.250000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f),
                new PointF(w * 0.250000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});

        // The centre diamond of radius 0.25 closes the space between the four slanted pieces. Its
        // vertices (0.5, 0.25), (0.75, 0.5), (0.5, 0.75) and (0.25, 0.5) are the inner vertices of
        // those pieces.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.250000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.750000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f)}, appended2);
        collagePiece.enabled = false;
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Seventeenth block: four trapezoids whose slanted sides meet a tall centre diamond. This
        // top-left one's slanted side runs from (0.5, 0) to (0.25, 0.5), along the diamond's
        // upper-left edge.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)});

        // The centre diamond spans the full height, from (0.5, 0) to (0.5, 1), but only from 0.25
        // to 0.75 across; its four edges are the trapezoids' slanted sides.
        collagePiece = CanvasDrawHelper.appendAndWrap(appended2, new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f)}, appended2);
        collagePiece.enabled = false;
        // This is the last appendToList call. The blocks after it have no piece to adjust and are
        // closed by wrapIntoList, except the final block, which is added to pieces directly.
        appended2 = CanvasDrawHelper.appendToList(pieces, collagePiece);

        // Eighteenth block: the left half is split into two quadrants, and the right half into
        // three bands one third tall, at y = 0.333 and 0.667.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.500000000f,  h * 0.333333343f),
                new PointF(w * 0.500000000f,  h * 0.666666687f)});
        // wrapIntoList closes the five rectangles with no CollagePiece returned to adjust, and
        // hands back the list for the next block.
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Nineteenth block: the bottom half is split into two cells of width 0.5, and the top half
        // into three columns split at x = 0.333 and 0.667.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.333333343f,  h * 0.500000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.500000000f),
                new PointF(w * 0.666666687f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f)});
        // Each wrapIntoList call takes the list just filled, together with pieces. A polygon added
        // after the call lands in the next block, not this one.
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twentieth block: three rows one third tall. The bottom row splits at x = 0.333, the
        // middle row is one full-width band, and the top row splits at x = 0.667.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.333333343f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-first block: the same three rows with the splits swapped, x = 0.667 in the bottom
        // row and x = 0.333 in the top row.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.333333343f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-second block: a left column one third wide, split at y = 0.5. On the right, a
        // 0.667 by 0.667 block sits on top of two cells split at x = 0.667.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.333333343f,  h * 0.500000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-third block: the same right side as the block before, but the left column splits
        // at y = 0.333, giving a 0.333-tall cell above a 0.667-tall one.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-fourth block: a top row one third tall split at x = 0.417, over a lower part
        // whose left 0.583 is one panel and whose right 0.417 is two cells split at y = 0.667.
        // Since 0.41666666 + 0.5833333 = 1, the two vertical splits mirror each other across x =
        // 0.5.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.583333300f,  h * 1.000000000f),
                new PointF(w * 0.583333300f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.583333300f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.583333300f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.583333300f,  h * 0.333333343f),
                new PointF(w * 0.583333300f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.416666660f,  h * 0.000000000f),
                new PointF(w * 0.416666660f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.416666660f,  h * 0.000000000f),
                new PointF(w * 0.416666660f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.333333343f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-fifth block: a full-height left column one third wide, with a 2 by 2 grid of
        // cells to its right, each 0.333 wide and 0.5 tall.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.500000000f),
                new PointF(w * 0.666666687f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 0.500000000f),
                new PointF(w * 0.333333343f,  h * 0.500000000f),
                new PointF(w * 0.333333343f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 0.666666687f,  h * 0.500000000f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-sixth block: a top row of three cells, each one third wide and 0.417 tall, over a
        // bottom row of a 0.667-wide cell and a 0.333-wide cell. At H = 1200 the rows meet at y =
        // 500.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.416666660f),
                new PointF(w * 0.333333343f,  h * 0.416666660f),
                new PointF(w * 0.333333343f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.416666660f),
                new PointF(w * 0.333333343f,  h * 0.416666660f),
                new PointF(w * 0.333333343f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.000000000f),
                new PointF(w * 0.666666687f,  h * 0.416666660f),
                new PointF(w * 1.000000000f,  h * 0.416666660f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 0.416666660f),
                new PointF(w * 0.000000000f,  h * 0.416666660f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.416666660f),
                new PointF(w * 0.666666687f,  h * 0.416666660f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-seventh block: a full-height left panel 0.583 wide, beside four bands each 0.25
        // tall. At W = 1200 the panel is 700 pixels wide and the bands 500 pixels wide.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.250000000f),
                new PointF(w * 1.000000000f,  h * 0.250000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.583333300f,  h * 0.250000000f),
                new PointF(w * 0.583333300f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.250000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.583333300f,  h * 0.500000000f),
                new PointF(w * 0.583333300f,  h * 0.750000000f),
                new PointF(w * 1.000000000f,  h * 0.750000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.750000000f),
                new PointF(w * 0.583333300f,  h * 0.750000000f),
                new PointF(w * 0.583333300f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-eighth block: a full-width top band one third tall, over a 2 by 2 grid of
        // half-width cells in the lower two thirds.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.500000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 0.500000000f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.666666687f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-ninth block: two rows of half-width cells over a full-width bottom band, the
        // upside-down counterpart of the block before.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.500000000f,  h * 0.333333343f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.500000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Twenty-ninth block's successor: a middle row split at x = 0.417, a full-width bottom
        // band, and a top row split at x = 0.583. The two vertical seams are offset by one sixth,
        // 0.583 - 0.417.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.416666660f,  h * 0.666666687f),
                new PointF(w * 0.416666660f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.416666660f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.416666660f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.333333343f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Thirty-first block: the top row split at x = 0.583, the bottom row split at x = 0.417,
        // and a full-width middle band between them.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.416666660f,  h * 0.666666687f),
                new PointF(w * 0.416666660f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.416666660f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.416666660f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.666666687f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Thirty-second block: top and bottom rows each split at x = 0.5, around a full-width
        // middle band.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 0.666666687f),
                new PointF(w * 0.500000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.500000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.500000000f,  h * 0.333333343f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Thirty-third block: a top row of two cells and a bottom row of three, with slanted
        // seams. The top seam runs from (0.583, 0) to (0.5, 0.5). The bottom seams run from (0.25,
        // 0.5) to (0.333, 1) and from (0.75, 0.5) to (0.667, 1), so the bottom-middle cell is 0.5
        // wide at its top and 0.333 wide at its base.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f),
                new PointF(w * 0.000000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.583333300f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 0.500000000f,  h * 0.500000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 0.500000000f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.500000000f),
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.333333343f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.250000000f,  h * 0.500000000f),
                new PointF(w * 0.750000000f,  h * 0.500000000f),
                new PointF(w * 0.666666687f,  h * 1.000000000f),
                new PointF(w * 0.333333343f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Thirty-fourth block: three bands separated by sloped lines. The bottom band's top edge
        // runs from (0, 0.833) to (1, 0.583), and the top band's lower edge from (0, 0.167) to (1,
        // 0.417). The middle band therefore narrows from 0.667 tall at x = 0 to 0.167 tall at x =
        // 1.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 0.833333300f),
                new PointF(w * 1.000000000f,  h * 0.583333300f),
                new PointF(w * 1.000000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.166666670f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.416666660f)});
        // The middle band is cut at x = 0.333 and 0.667 into three pieces whose corners lie on the
        // two sloped lines. The top line gives y = 0.167 + 0.25 * 0.333 = 0.25 at x = 0.333 and
        // 0.333 at x = 0.667; the bottom line gives 0.75 and 0.667 there.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.833333300f),
                new PointF(w * 0.000000000f,  h * 0.166666670f),
                new PointF(w * 0.333333343f,  h * 0.250000000f),
                new PointF(w * 0.333333343f,  h * 0.750000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.250000000f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.750000000f)});
        // Right middle piece, from x = 0.667 to the right edge, between y = 0.417 and 0.583 at x =
        // 1; it is the narrowest of the three.
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.416666660f),
                new PointF(w * 1.000000000f,  h * 0.583333300f),
                new PointF(w * 0.666666687f,  h * 0.666666687f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Thirty-fifth block: the block before mirrored across x = 0.5, with the middle band
        // narrow at the left edge (0.417 to 0.583) and tall at the right (0.167 to 0.833).
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.416666660f),
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.166666670f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.583333300f),
                new PointF(w * 1.000000000f,  h * 0.833333300f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});
        // The left middle piece has its inner corners at (0.333, 0.333) and (0.333, 0.667). These
        // lie on the lines from (0, 0.417) to (1, 0.167) and from (0, 0.583) to (1, 0.833).
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.583333300f),
                new PointF(w * 0.000000000f,  h * 0.416666660f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.250000000f),
                new PointF(w * 0.666666687f,  h * 0.750000000f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.250000000f),
                new PointF(w * 1.000000000f,  h * 0.166666670f),
                new PointF(w * 1.000000000f,  h * 0.833333300f),
                new PointF(w * 0.666666687f,  h * 0.750000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Thirty-sixth block: a full-width middle band, with the top and bottom rows split by
        // slanted seams. The top seam runs from (0.333, 0) to (0.417, 0.333), and the bottom seam
        // from (0.583, 0.667) to (0.667, 1).
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 0.416666660f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.416666660f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 0.583333300f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.583333300f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.666666687f,  h * 1.000000000f)});
        appended2 = CanvasDrawHelper.wrapIntoList(appended2, this.pieces);

        // Last block: full-width top and bottom bands, with the middle third split into three
        // equal cells.
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.000000000f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 0.000000000f,  h * 0.333333343f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 1.000000000f,  h * 1.000000000f),
                new PointF(w * 0.000000000f,  h * 1.000000000f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.000000000f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.333333343f,  h * 0.666666687f),
                new PointF(w * 0.000000000f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.333333343f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 0.666666687f,  h * 0.666666687f),
                new PointF(w * 0.333333343f,  h * 0.666666687f)});
        appended2.add(new PointF[]{
                new PointF(w * 0.666666687f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.333333343f),
                new PointF(w * 1.000000000f,  h * 0.666666687f),
                new PointF(w * 0.666666687f,  h * 0.666666687f)});

        // Unlike every earlier block, this one is not passed to a CanvasDrawHelper call. It is
        // wrapped in a new CollagePiece and added straight to pieces, which ends the constructor.
        this.pieces.add(new CollagePiece(appended2));
    }
}
