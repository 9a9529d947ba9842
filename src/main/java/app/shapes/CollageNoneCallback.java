/*
 * Builds, entirely inside one constructor, a fixed catalogue of canvas splits whose corners are
 * fractions of the given width and height, turned into pixel PointF values. Regions are collected
 * three at a time in a list named shapes. Each group is then finished in one of three ways. The
 * third region may go through CanvasDrawHelper.appendAndWrap, after which the returned
 * CollagePiece is adjusted and passed with pieces to appendToList. The three regions may instead
 * go with pieces to wrapIntoList. Or a CollagePiece is built straight from the list. Whatever list
 * a helper returns becomes shapes for the next group, so the order of calls decides which regions
 * end up together.
 */
package app.shapes;

import android.graphics.PointF;

import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.icon.util.CanvasDrawHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields or methods of its own; all of its output goes into the inherited pieces list,
 * which is filled completely inside the constructor.
 */
public class CollageNoneCallback extends CollageTemplate {
    /**
     * Every coordinate is an int dimension multiplied by a float fraction, so width 1000 with
     * fraction 0.5f gives x 500.0. Fractions here stay between 0 and 1, which keeps points within
     * 0..width and 0..height for non-negative sizes. A zero width or height flattens every region
     * onto a line. Very large dimensions lose precision once converted to float, since a float
     * holds whole numbers exactly only up to 2^24.
     */
    public CollageNoneCallback(int width, int height) {
        // pieces is replaced by a fresh list before anything else, so this template starts empty
        // whatever the superclass constructor left there; the list must exist before the first
        // appendToList call receives it.
        pieces = new ArrayList<>();
        new ArrayList<>();
        // Holds the regions of the group being assembled. It is never cleared; after every group
        // it is reassigned from a helper's return value, so each later add goes into whichever
        // list that helper handed back.
        List<PointF[]> shapes = new ArrayList<>();
        // A new array is allocated before each region is filled because a list stores the array
        // reference, not a copy; writing the next corners into an array that was already added
        // would silently change the earlier region too. The array length sets the vertex count,
        // and lengths 3, 4, 5 and 6 all appear below.
        PointF[] floatRegion = new PointF[4];

        // First group, top half: at 1000 x 800 the corners come out as (0,0), (0,400), (1000,400),
        // (1000,0), running down the left edge, across, and back up.
        floatRegion[0] = new PointF(width * 0.0f, 0.0f * height);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1f, 0.0f * height);

        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        // The bottom half shares the edge at y = 0.5 * height with the region above, so the two
        // halves cover the canvas with no gap and no overlap.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        // Inset rectangle from 20% to 80% on both axes, for example (200,160) to (800,640) on a
        // 1000 x 800 canvas. It lies over both halves rather than beside them, and unlike the
        // first two regions it is never added with shapes.add.
        floatRegion[0] = new PointF(width * 0.2f, height * 0.2f);
        floatRegion[1] = new PointF(width * 0.2f, height * 0.8f);
        floatRegion[2] = new PointF(width * 0.8f, height * 0.8f);
        floatRegion[3] = new PointF(width * 0.8f, height * 0.2f);
        // The third region is not added directly; it goes to appendAndWrap together with the list,
        // which is passed in two argument positions. The CollagePiece returned is the object the
        // next lines configure.
        CollagePiece piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        // enabled is cleared on every piece held in the local variable; only the groups closed by
        // wrapIntoList, and the last group, never pass through this variable.
        piece.enabled = false;
        // In this group the piece's points and the piece itself go to addPointAndApply with first
        // argument 2, and there are no separate addPoint calls.
        CanvasDrawHelper.addPointAndApply(2, 0, piece.points, piece, 2);

        // appendToList receives the inherited pieces list and the configured piece. Its return
        // value replaces shapes, so the second group's first region is added to that returned
        // list.
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The second group stacks three horizontal bands that overlap. This top band ends at
        // 0.41601562 of the height, about y 416 on a canvas 1000 pixels tall, while the next band
        // starts at 0.25.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.41601562f);
        floatRegion[1] = new PointF(width * 1f, height * 0.41601562f);
        floatRegion[2] = new PointF(width * 1f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        // The middle band runs from 0.25 to 0.768 of the height and is listed from its bottom-left
        // corner; at height 1000 it spans y 250 to 768, sharing 250 to 416 with the band above.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.768f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.25f);
        floatRegion[2] = new PointF(width * 1f, height * 0.25f);
        floatRegion[3] = new PointF(width * 1f, height * 0.768f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        // The bottom band runs from 0.6 to the bottom edge and shares y 600 to 768 with the middle
        // band at height 1000, so each band overlaps its neighbour.
        floatRegion[0] = new PointF(width * 0.0f, height * 1f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.6f);
        floatRegion[2] = new PointF(width * 1f, height * 0.6f);
        floatRegion[3] = new PointF(width * 1f, height * 1f);
        // The local piece variable is overwritten here; the first group's piece is reachable only
        // through whatever appendToList did with it.
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        // The three addPoint calls each pass an index 0, 1 or 2, a distinct second argument and
        // piece.points; unlike the first group, no call here receives the piece itself.
        CanvasDrawHelper.addPoint(0, 105, piece.points);
        CanvasDrawHelper.addPoint(1, 106, piece.points);
        CanvasDrawHelper.addPoint(2, 107, piece.points);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The third group splits the canvas into two overlapping vertical strips. This left strip
        // ends at 0.6972656 of the width and the next one starts at 0.31345314, so on a canvas
        // 1000 pixels wide x 313 to 697 belongs to both.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.6972656f, height * 0f);
        floatRegion[2] = new PointF(width * 0.6972656f, height * 1f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        // The right strip is listed top-left, top-right, bottom-right, bottom-left, whereas the
        // first group's rectangles began by going down the left edge; corner order is not uniform
        // across the regions in this constructor.
        floatRegion[0] = new PointF(width * 0.31345314f, height * 0f);
        floatRegion[1] = new PointF(width * 1f, height * 0f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 0.31345314f, height * 1f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        // Inset rectangle from 0.142 to 0.84 across and 0.182 to 0.805 down. At 1000 x 1000 it
        // covers (142,182) to (840,805) and sits over both strips and over the band they share.
        floatRegion[0] = new PointF(width * 0.142f, height * 0.182f);
        floatRegion[1] = new PointF(width * 0.84f, height * 0.182f);
        floatRegion[2] = new PointF(width * 0.84f, height * 0.805f);
        floatRegion[3] = new PointF(width * 0.142f, height * 0.805f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        // This group mixes the two point calls: addPoint for indexes 0 and 1, then
        // addPointAndApply for index 2, the only one of the two that also receives the piece.
        CanvasDrawHelper.addPoint(0, 75, piece.points);
        CanvasDrawHelper.addPoint(1, 77, piece.points);
        CanvasDrawHelper.addPointAndApply(2, 76, piece.points, piece, 2);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The fourth group uses left and right halves that meet at x = 0.5 * width, plus a diamond
        // placed over them.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        // The diamond's corners sit at the edge midpoints of a box from 25% to 75% on each axis;
        // at 1000 x 800 they are (250,400), (500,600), (750,400), (500,200). It touches no canvas
        // edge and straddles the line between the two halves.
        floatRegion[0] = new PointF(width * 0.25f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.75f);
        floatRegion[2] = new PointF(width * 0.75f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.25f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        // This piece gets no point calls at all; after enabled is cleared, setSelectedIndex(2) is
        // the only other call made on it.
        piece.setSelectedIndex(2);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The fifth group pairs a full-height left half with two right quarters that meet at y =
        // 0.5 * height; together they cover the canvas without overlap.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0.5f);
        shapes.add(floatRegion);
        // Unlike the other layouts, this piece is built directly from the list.
        piece = new CollagePiece(shapes);
        piece.enabled = false;
        // These addPoint calls write into the points of the piece built on the line above, just as
        // they do for pieces returned by appendAndWrap.
        CanvasDrawHelper.addPoint(0, 99, piece.points);
        CanvasDrawHelper.addPoint(1, 100, piece.points);
        CanvasDrawHelper.addPoint(2, 101, piece.points);
        // Even though this piece did not come from appendAndWrap, it still goes through
        // appendToList, and the return value again becomes shapes.
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The sixth group puts a top band from 0 to 0.65 of the height over two bottom quarters
        // that start at 0.5, so at height 1000 the strip from y 500 to 650 is covered by the band
        // and by one quarter.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.65f);
        floatRegion[2] = new PointF(width * 1f, height * 0.65f);
        floatRegion[3] = new PointF(width * 1f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0.5f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        // The same three-call addPoint pattern as the fifth group, with different second
        // arguments.
        CanvasDrawHelper.addPoint(0, 102, piece.points);
        CanvasDrawHelper.addPoint(1, 103, piece.points);
        CanvasDrawHelper.addPoint(2, 104, piece.points);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The seventh group pairs left and right halves with the same 20%-to-80% inset as the
        // first group. The twelfth group repeats these exact coordinates and differs only in the
        // second argument to addPointAndApply, 9 here and 1 there.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.2f, height * 0.2f);
        floatRegion[1] = new PointF(width * 0.2f, height * 0.8f);
        floatRegion[2] = new PointF(width * 0.8f, height * 0.8f);
        floatRegion[3] = new PointF(width * 0.8f, height * 0.2f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        CanvasDrawHelper.addPointAndApply(2, 9, piece.points, piece, 2);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The eighth group has the same three regions as the first group, corner for corner. The
        // two differ only in the second argument passed to addPointAndApply, 0 there and 1 here.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.2f, height * 0.2f);
        floatRegion[1] = new PointF(width * 0.2f, height * 0.8f);
        floatRegion[2] = new PointF(width * 0.8f, height * 0.8f);
        floatRegion[3] = new PointF(width * 0.8f, height * 0.2f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        CanvasDrawHelper.addPointAndApply(2, 1, piece.points, piece, 2);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The ninth group is a left column 0.58 of the width wide, split at half height, plus a
        // right rectangle from 0.42 to the right edge and from 0.25 to 0.75 down. On a canvas 1000
        // wide, x 420 to 580 lies under both the column and the rectangle.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.58f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.58f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.58f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.58f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.42f, height * 0.25f);
        floatRegion[1] = new PointF(width * 0.42f, height * 0.75f);
        floatRegion[2] = new PointF(width * 1f, height * 0.75f);
        floatRegion[3] = new PointF(width * 1f, height * 0.25f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        // All three addPoint calls here pass the same second argument, 9, and differ only in the
        // index.
        CanvasDrawHelper.addPoint(0, 9, piece.points);
        CanvasDrawHelper.addPoint(1, 9, piece.points);
        CanvasDrawHelper.addPoint(2, 9, piece.points);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The tenth group mirrors the ninth. The split column sits on the right starting at 0.46
        // of the width, and the rectangle runs from the left edge to 0.54, overlapping it by x 460
        // to 540 at width 1000. The lower-right region is listed starting from the right edge, not
        // the left.
        floatRegion[0] = new PointF(width * 0.46f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.46f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.46f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.46f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.25f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.75f);
        floatRegion[2] = new PointF(width * 0.54f, height * 0.75f);
        floatRegion[3] = new PointF(width * 0.54f, height * 0.25f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        // As in the ninth group, every index receives the same second argument, here 0.
        CanvasDrawHelper.addPoint(0, 0, piece.points);
        CanvasDrawHelper.addPoint(1, 0, piece.points);
        CanvasDrawHelper.addPoint(2, 0, piece.points);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // In the eleventh group the upper boxes start 0.02 in from the top and left edges, with a
        // gap from x 0.5 to 0.52 between them. The band below runs from y 0.48 to 0.98. At height
        // 1000 the boxes end at y 500 and the band starts at 480, so a strip 20 pixels tall is
        // covered twice and the bottom 20 pixels by nothing.
        floatRegion[0] = new PointF(width * 0.02f, height * 0.02f);
        floatRegion[1] = new PointF(width * 0.02f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.02f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.52f, height * 0.02f);
        floatRegion[1] = new PointF(width * 1f, height * 0.02f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.52f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.48f);
        floatRegion[1] = new PointF(width * 1f, height * 0.48f);
        floatRegion[2] = new PointF(width * 1f, height * 0.98f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.98f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        // Again one shared second argument for all three indexes, here 1.
        CanvasDrawHelper.addPoint(0, 1, piece.points);
        CanvasDrawHelper.addPoint(1, 1, piece.points);
        CanvasDrawHelper.addPoint(2, 1, piece.points);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The twelfth group's coordinates are identical to the seventh group's.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.2f, height * 0.2f);
        floatRegion[1] = new PointF(width * 0.2f, height * 0.8f);
        floatRegion[2] = new PointF(width * 0.8f, height * 0.8f);
        floatRegion[3] = new PointF(width * 0.8f, height * 0.2f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        CanvasDrawHelper.addPointAndApply(2, 1, piece.points, piece, 2);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);

        // The thirteenth group is the first one closed by wrapIntoList, so no piece is configured
        // here. Its three vertical thirds are added middle first, then left, then right.
        floatRegion = new PointF[4];

        // For the middle third on a canvas 900 wide, 0.33333334f and 0.6666667f give x of about
        // 300 and 600. The neighbouring thirds use the same float constants for their shared
        // edges, so the products are identical and the edges line up exactly.
        floatRegion[0] = new PointF(width * 0.33333334f, height * 1f);
        floatRegion[1] = new PointF(width * 0.33333334f, height * 0f);
        floatRegion[2] = new PointF(width * 0.6666667f, height * 0f);
        floatRegion[3] = new PointF(width * 0.6666667f, height * 1f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1f);
        floatRegion[1] = new PointF(width * 0.33333334f, height * 1f);
        floatRegion[2] = new PointF(width * 0.33333334f, height * 0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.6666667f, height * 1f);
        floatRegion[1] = new PointF(width * 1f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 0f);
        floatRegion[3] = new PointF(width * 0.6666667f, height * 0f);
        shapes.add(floatRegion);
        // This array is allocated before the wrapIntoList call but filled and added only after it,
        // so it lands in the list wrapIntoList returns and belongs to the next group. The same
        // order repeats at every wrapIntoList call below.
        floatRegion = new PointF[4];
        // wrapIntoList takes the completed three-region list and pieces, and its return value
        // replaces shapes. Nothing in this constructor clears an enabled flag or makes a point
        // call for a group closed this way.
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The fourteenth group is the right half, then the left half split at two thirds of the
        // height, which is y of about 533 on a canvas 800 tall.
        floatRegion[0] = new PointF(width * 0.5f, height * 1f);
        floatRegion[1] = new PointF(width * 1f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0f, height * 1f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.6666667f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.6666667f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.6666667f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.6666667f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The fifteenth group uses top and bottom halves with an inset from 0.2 to 0.8 across but
        // only 0.25 to 0.75 down, shorter than the first group's inset. Like the fourth group, it
        // gets setSelectedIndex(2) and no point calls.
        floatRegion[0] = new PointF(width * 0.0f, height * 0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 1f);
        floatRegion[3] = new PointF(width * 1f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.2f, height * 0.25f);
        floatRegion[1] = new PointF(width * 0.2f, height * 0.75f);
        floatRegion[2] = new PointF(width * 0.8f, height * 0.75f);
        floatRegion[3] = new PointF(width * 0.8f, height * 0.25f);
        // As in the other inset groups, the inset is the region passed to appendAndWrap.
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        piece.setSelectedIndex(2);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // The sixteenth group is a right third starting at x 0.6666667, plus a left block two
        // thirds wide split at half height.
        floatRegion[0] = new PointF(width * 0.6666667f, height * 1f);
        floatRegion[1] = new PointF(width * 1f, height * 1f);
        floatRegion[2] = new PointF(width * 1f, height * 0f);
        floatRegion[3] = new PointF(width * 0.6666667f, height * 0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1f);
        floatRegion[1] = new PointF(width * 0.6666667f, height * 1f);
        floatRegion[2] = new PointF(width * 0.6666667f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0f);
        floatRegion[2] = new PointF(width * 0.6666667f, height * 0f);
        floatRegion[3] = new PointF(width * 0.6666667f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The seventeenth group covers the same areas as the fifth group. Here the left half is
        // listed from its bottom-left corner, and the group is closed by wrapIntoList instead of a
        // directly built CollagePiece with addPoint calls.
        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The eighteenth group pairs left and right halves with the shorter 0.25-to-0.75 inset and
        // setSelectedIndex(2), the side-by-side counterpart of the fifteenth group.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.2f, height * 0.25f);
        floatRegion[1] = new PointF(width * 0.2f, height * 0.75f);
        floatRegion[2] = new PointF(width * 0.8f, height * 0.75f);
        floatRegion[3] = new PointF(width * 0.8f, height * 0.25f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        piece.setSelectedIndex(2);
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // A full-height left third beside right two thirds that are split at half height.
        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.33333334f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.33333334f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.33333334f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.33333334f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.33333334f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.33333334f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // A full-height left block two thirds wide beside a right third split at half height; the
        // two right regions meet at the corner (0.6666667, 0.5).
        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.6666667f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.6666667f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.6666667f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.6666667f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.6666667f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.6666667f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // Three equal horizontal bands, each listed from a corner on the left edge; at height 1200
        // they run y 0 to about 400, 400 to 800, and 800 to 1200.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.33333334f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.6666667f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.33333334f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.6666667f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.6666667f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.6666667f);
        floatRegion[3] = new PointF(width * 1.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // A top third across the full width over a bottom part split at x 0.5 into two regions.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.33333334f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.33333334f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.33333334f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.33333334f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The bottom half is listed first, then the two top quarters, reversing the top-first
        // order of the groups above.
        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // Bands in the proportions one quarter, one half, one quarter; at height 800 they span y 0
        // to 200, 200 to 600 and 600 to 800.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.25f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.25f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.75f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.25f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.25f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.75f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.75f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.75f);
        floatRegion[3] = new PointF(width * 1.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The bottom third, from y 0.6666667, is listed first, then the top two thirds split at x
        // 0.5.
        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.6666667f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.6666667f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.6666667f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.6666667f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.6666667f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.6666667f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The bottom two thirds come first, then the top third split into left and right halves.
        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.33333334f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.33333334f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.33333334f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.33333334f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // Here the regions meet at the centre. This quadrilateral runs from the top-left corner to
        // (0.5,0), down to the centre and out to the bottom-left corner, for example (0,0),
        // (500,0), (500,400), (0,800) at 1000 x 800. With the bottom triangle and the right
        // quadrilateral it covers the canvas without overlap.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        // PointF[3] makes the next region a triangle. A new array starts with every slot null, so
        // all three slots are assigned below; a longer array would leave null corners in the list.
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        // The right quadrilateral goes through appendAndWrap. From this group onward, pieces from
        // appendAndWrap have enabled cleared but receive no addPoint, addPointAndApply or
        // setSelectedIndex call.
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // A top triangle with its apex at the centre, a right quadrilateral from the top-right
        // corner down to the bottom midpoint, and a left quadrilateral. All three meet at (0.5,
        // 0.5).
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // A top quadrilateral reaching down to the left edge's midpoint, a right triangle with its
        // apex at the centre, and a bottom quadrilateral; they share the centre point.
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // A left triangle with its apex at the centre, plus top and bottom quadrilaterals whose
        // shared edge runs from the centre to the right edge's midpoint (1, 0.5).
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // Split along the anti-diagonal from (1,0) to (0,1). The top and left triangles meet at
        // the centre, which lies on that diagonal, and together fill the upper-left half; the
        // third region fills the lower-right half. At 1000 x 800 the centre is (500,400).
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The same idea along the main diagonal from (0,0) to (1,1): the top and right triangles
        // fill the upper-right half, and the last region fills the lower-left half.
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The bottom and right triangles fill the lower-right half; the third region, listed from
        // the bottom-left corner, is the upper-left half.
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // Here the half-canvas triangle comes first, above the main diagonal, followed by left and
        // bottom triangles that fill the rest.
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // One quarter square and two quadrilaterals divided by a line from the centre to a corner.
        // This region runs from (0,0) to (0.5,0), down to the centre and to the bottom-left
        // corner; the top-right quarter is the region passed to appendAndWrap.
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The same pattern turned: the top-left quarter, then two quadrilaterals whose shared edge
        // runs from the centre to the bottom-right corner.
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The bottom-left quarter, then quadrilaterals sharing the edge from the centre to the
        // top-right corner.
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.5f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The bottom-right quarter, then quadrilaterals sharing the edge from the centre to the
        // top-left corner.
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // Three slanted bands, made of a top-left triangle, a parallelogram and a bottom-right
        // triangle, cut by parallel lines from (0,0.5) to (1,0) and from (0,1) to (1,0.5). At 1000
        // x 800 the first triangle is (0,0), (1000,0), (0,400).
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The mirror of the previous group: the cut lines run from (0,0) to (1,0.5) and from
        // (0,0.5) to (1,1).
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.5f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // Upright slanted bands with cuts from (0.5,0) to (0,1) and from (1,0) to (0.5,1); the
        // middle parallelogram is half the width wide at every height.
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The mirror of the previous group, with cuts from (0,0) to (0.5,1) and from (0.5,0) to
        // (1,1).
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // An inverted middle triangle with its tip at the bottom midpoint, for example (500,800)
        // at 1000 x 800, flanked on each side by a right-angled triangle.
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The upright version: the middle triangle's apex sits at the top midpoint, with
        // right-angled triangles filling the two top corners.
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // Two corner triangles of different sizes cut off the top-left and bottom-right corners,
        // and a six-sided region fills the rest. The top-left cut runs from (0.5,0) to (0,0.5),
        // and the bottom-right cut from (1,0.5833333) to (0.5,1).
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[3];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.5833333f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 1.0f);
        shapes.add(floatRegion);
        // The hexagon repeats the endpoints of each cut in order; at 1000 x 1200 its corners are
        // (500,0), (1000,0), (1000, about 700), (500,1200), (0,1200), (0,600).
        floatRegion = new PointF[6];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5833333f);
        floatRegion[3] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[4] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[5] = new PointF(width * 0.0f, height * 0.5f);
        // The hexagon is the region handed to appendAndWrap; throughout the constructor the third
        // region of a group goes there, whatever its vertex count.
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The top region is bounded below by a line from (0,0.6666667) to (1,0.33333334). At x 0.5
        // that line is at y 0.5, exactly the corner where the two lower regions meet, so all three
        // share one straight edge.
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.6666667f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.6666667f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.6666667f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.33333334f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.6666667f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        // The two upper quadrilaterals meet at (0.5833333, 0.5833333), which is (700,700) at 1200
        // x 1200. A five-cornered bottom region closes the gap using that same point and the edge
        // points (1, 0.6666667) and (0, 0.75).
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.41666666f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5833333f, height * 0.5833333f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.75f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.41666666f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.6666667f);
        floatRegion[3] = new PointF(width * 0.5833333f, height * 0.5833333f);
        shapes.add(floatRegion);
        floatRegion = new PointF[5];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.6666667f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.75f);
        floatRegion[4] = new PointF(width * 0.5833333f, height * 0.5833333f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // Three bands separated by two sloping lines, from (0,0.41666666) to (1,0.25) and from
        // (0,0.75) to (1,0.5833333). At height 1200 the left edge splits at 500 and 900 and the
        // right edge at 300 and 700, so the middle band is 400 tall at both ends.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.25f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.41666666f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.41666666f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.25f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.5833333f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.75f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.75f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.5833333f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // A right half listed first, then bottom-left and top-left quarters; compared with the
        // fifth and seventeenth groups, the split side is on the left.
        floatRegion[0] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.5f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.5f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // Bands cut by lines from (0,0.25) to (1,0.41666666) and from (0,0.75) to (1,0.6666667),
        // which slope towards each other. At height 1200 the middle band is 600 tall on the left
        // (300 to 900) and 300 tall on the right (500 to 800).
        floatRegion[0] = new PointF(width * 0.0f, height * 0.25f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 1.0f, height * 0.41666666f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 1.0f, height * 0.41666666f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.6666667f);
        floatRegion[2] = new PointF(width * 0.0f, height * 0.75f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.25f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.75f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.6666667f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // Slanted vertical columns with boundaries running from x 0.25 at the top to 0.41666666 at
        // the bottom, and from 0.5833333 to 0.75. At width 1200 the middle column spans 300 to 700
        // at the top and 500 to 900 at the bottom, 400 wide at both ends.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.25f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.41666666f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.25f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.5833333f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.75f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.41666666f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.5833333f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.75f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // The left boundary matches the previous group, but the right boundary runs from 0.75 at
        // the top to 0.6666667 at the bottom, so the middle column narrows. At width 1200 it is
        // 600 wide at the top (300 to 900) and 300 at the bottom (500 to 800).
        floatRegion[0] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.25f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.41666666f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.25f, height * 0.0f);
        floatRegion[1] = new PointF(width * 0.75f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.6666667f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.41666666f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.75f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.6666667f, height * 1.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];
        shapes = CanvasDrawHelper.wrapIntoList(shapes, pieces);

        // Three regions around the centre: an upper-left quadrilateral, a five-cornered region
        // combining a right strip from x 0.8333333 with a wedge pointing to the centre, and a
        // lower-left quadrilateral. At 1200 x 1200 the strip's inner edge is at x of about 1000.
        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.8333333f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[5];

        floatRegion[0] = new PointF(width * 0.8333333f, height * 0.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.8333333f, height * 1.0f);
        floatRegion[4] = new PointF(width * 0.5f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.5f, height * 0.5f);
        floatRegion[2] = new PointF(width * 0.8333333f, height * 1.0f);
        floatRegion[3] = new PointF(width * 0.0f, height * 1.0f);
        piece = CanvasDrawHelper.appendAndWrap(shapes, floatRegion, shapes);
        piece.enabled = false;
        shapes = CanvasDrawHelper.appendToList(pieces, piece);
        floatRegion = new PointF[4];

        // A full-height right block starting at x 0.33333334, then a left third split at half
        // height.
        floatRegion[0] = new PointF(width * 0.33333334f, height * 1.0f);
        floatRegion[1] = new PointF(width * 1.0f, height * 1.0f);
        floatRegion[2] = new PointF(width * 1.0f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.33333334f, height * 0.0f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 1.0f);
        floatRegion[1] = new PointF(width * 0.33333334f, height * 1.0f);
        floatRegion[2] = new PointF(width * 0.33333334f, height * 0.5f);
        floatRegion[3] = new PointF(width * 0.0f, height * 0.5f);
        shapes.add(floatRegion);
        floatRegion = new PointF[4];

        floatRegion[0] = new PointF(width * 0.0f, height * 0.5f);
        floatRegion[1] = new PointF(width * 0.0f, height * 0.0f);
        floatRegion[2] = new PointF(width * 0.33333334f, height * 0.0f);
        floatRegion[3] = new PointF(width * 0.33333334f, height * 0.5f);
        shapes.add(floatRegion);

        // The final regions are not passed to any helper; a CollagePiece is built from shapes and
        // added to pieces with List.add. No enabled flag or point call is applied to it, and
        // shapes is not reassigned afterwards.
        pieces.add(new CollagePiece(shapes));
    }
}
