/*
 * Builds a fixed set of collage layouts, all inside the constructor, where each layout is a group
 * of polygons whose corners are fractions of the given width and height. Polygons are collected in
 * a List<PointF[]>. At each group boundary that list is passed to a CanvasDrawHelper call together
 * with this.pieces, and the call returns the list for the next group. Groups closed with
 * appendAndWrap yield a CollagePiece in _p1, which is configured (enabled, fixed, selected index,
 * added points) before appendToList starts the next list. The groups run in a set order, from half
 * splits through inset shapes, zigzags and slanted splits to single centred polygons, and the last
 * piece is added to this.pieces directly.
 */
package app.shapes;

import android.graphics.PointF;

import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.icon.util.CanvasDrawHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is the only member, so every layout is set up in it and nothing is computed
 * later from width or height.
 */
public class PolygonTilingPattern extends CollageTemplate {
    /**
     * Every corner is a fraction times width or height, so the same layouts scale to any size. For
     * example, width 1000 and height 800 turn the fraction pair (0.5, 1) into the point (500,
     * 800). A zero size collapses every point to the origin.
     */
    public PolygonTilingPattern(int width, int height) {
        /**
         * Tiling pattern with polygons: bounded side pieces
         */
        CollagePiece _p1;
        // A fresh list replaces whatever pieces held before, and it must exist before the first
        // CanvasDrawHelper call below receives this.pieces.
        this.pieces = new ArrayList<>();
        // With offset at 0, each plus or minus offset term adds nothing, so neighbouring polygons
        // share their edges exactly. A nonzero value pulls the two sides of a shared edge apart by
        // twice the offset fraction. For example, 0.01 with width 1000 puts the left half's right
        // edge at 490 and the right half's left edge at 510. The zigzag polygons further down do
        // not use offset at all.
        float offset = 0;
        // Converted once so that each fraction multiplies straight into a float PointF coordinate.
        float widthf = (float) width;
        float heightf = (float) height;

        // The first group splits the area into a left half and a right half along x = 0.5.
        List<PointF[]> rects = new ArrayList<PointF[]>();
        // The y coordinate grows downward on an Android canvas, so heightf * 1 is the bottom edge.
        // With a 1000 by 800 size this left half runs (0,800), (500,800), (500,0), (0,0).
        rects.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0.5f - offset), heightf * (1 - offset)),   // B R
                new PointF(widthf * (0.5f - offset), heightf * (0 + offset)),   // T R
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
        });
        // The right half lists its corners starting from the top left rather than the bottom left.
        // Its left edge uses 0.5f + offset, so it meets the left half exactly while offset is 0.
        rects.add(new PointF[]{
                new PointF(widthf * (0.5f + offset), heightf * (0 + offset)),   // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
                new PointF(widthf * (0.5f + offset), heightf * (1 - offset)),   // B L
        });

        // wrapIntoList receives the finished group and this.pieces and returns the list the next
        // group is built in. The rects list is not used again after this call.
        List<PointF[]> sls = CanvasDrawHelper.wrapIntoList(rects, this.pieces);
        // The second group splits along y = 0.5; this polygon is the bottom half.
        sls.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0.5f - offset)),   // M L
                new PointF(widthf * (1 - offset), heightf * (0.5f - offset)),   // M R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
        });
        // This is the top half. Its edge at 0.5f + offset mirrors the bottom half's 0.5f - offset.
        sls.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (0.5f + offset)),   // M L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (0.5f + offset)),   // M R
        });
        // This call hands the horizontal pair over the same way and returns the list for a group
        // of two rectangles that overlap.
        List<PointF[]> sls2 = CanvasDrawHelper.wrapIntoList(sls, this.pieces);
        // The top left rectangle spans x 0 to 0.8 and y 0 to 0.72, which is 800 by 576 on a 1000
        // by 800 size.
        sls2.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (0.72f - offset)),   // M(0.72) L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),       // T L
                new PointF(widthf * (0.8f - offset), heightf * (0 + offset)),    // T(0.8) R
                new PointF(widthf * (0.8f - offset), heightf * (0.72f - offset)) // M(0.72) R
        });
        // appendAndWrap gets the list, the last polygon of the group and the same list again, and
        // returns a CollagePiece. Here that polygon spans x 0.5 to 1 and y 0.55 to 1, so it
        // overlaps the previous one over x 0.5 to 0.8 and y 0.55 to 0.72 (500 to 800 by 440 to 576
        // on 1000 by 800).
        _p1 = CanvasDrawHelper.appendAndWrap(sls2, new PointF[]{
                new PointF(widthf * (1 - offset), heightf * (0.55f + offset)),   // M(0.55) R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),       // B R
                new PointF(widthf * (0.5f + offset), heightf * (1 - offset)),    // B(0.5) L
                new PointF(widthf * (0.5f + offset), heightf * (0.55f + offset)) // M(0.55) L
        }, sls2);
        // The returned piece is set up here, before _p1 is reassigned by the next appendAndWrap;
        // otherwise its settings would be lost.
        _p1.enabled = false;
        // The two-rectangle groups make an addPoint call and an addPointAndApply call on the
        // piece's points. Only the second argument differs between groups, taking the values 0, 1,
        // 0, 9 and 1 across them.
        CanvasDrawHelper.addPoint(0, 0, _p1.points);
        CanvasDrawHelper.addPointAndApply(1, 0, _p1.points, _p1, 1);
        // appendToList receives this.pieces and the configured piece and returns the empty list
        // for the next group.
        List<PointF[]> sls3 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // This rectangle is anchored at the bottom left and spans x 0 to 0.7 and y 0.3 to 1.
        sls3.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0.3f - offset)),   //M(0.3) L
                new PointF(widthf * (0.7f - offset), heightf * (0.3f - offset)),// M(0.3) R
                new PointF(widthf * (0.7f - offset), heightf * (1 - offset)),   // B R
        });
        // This rectangle is anchored at the top right and spans x 0.55 to 1 and y 0 to 0.45, so it
        // overlaps the previous one over x 0.55 to 0.7 and y 0.3 to 0.45.
        _p1 = CanvasDrawHelper.appendAndWrap(sls3, new PointF[]{
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (0.45f - offset)),  // M(0.45) R
                new PointF(widthf * (0.55f - offset), heightf * (0.45f - offset)),// M(0.45) L
                new PointF(widthf * (0.55f - offset), heightf * (0 + offset)),   // T L
        }, sls3);
        _p1.enabled = false;
        // The same pair of calls as the earlier group, with index argument 1 in place of 0.
        CanvasDrawHelper.addPoint(0, 1, _p1.points);
        CanvasDrawHelper.addPointAndApply(1, 1, _p1.points, _p1, 1);
        List<PointF[]> sls4 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // The left rectangle covers x 0 to 0.6 at full height.
        sls4.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0.6f - offset), heightf * (1 - offset)),   // B(0.6) R
                new PointF(widthf * (0.6f - offset), heightf * (0 + offset)),   // T(0.6) R
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
        });
        // The right rectangle covers x 0.4 to 1 at full height, so both share a band from 0.4 to
        // 0.6 (400 to 600 on width 1000).
        _p1 = CanvasDrawHelper.appendAndWrap(sls4, new PointF[]{
                new PointF(widthf * (0.4f - offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
                new PointF(widthf * (0.4f - offset), heightf * (1 - offset)),      // B L
        }, sls4);
        _p1.enabled = false;
        CanvasDrawHelper.addPoint(0, 0, _p1.points);
        CanvasDrawHelper.addPointAndApply(1, 0, _p1.points, _p1, 1);
        List<PointF[]> sls5 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // The polygons in this group are the same as the previous group's. Only the second
        // argument of the addPoint calls differs, 9 here.
        sls5.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0.6f - offset), heightf * (1 - offset)),   // B(0.6) R
                new PointF(widthf * (0.6f - offset), heightf * (0 + offset)),   // T(0.6) R
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
        });
        _p1 = CanvasDrawHelper.appendAndWrap(sls5, new PointF[]{
                new PointF(widthf * (0.4f - offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
                new PointF(widthf * (0.4f - offset), heightf * (1 - offset)),      // B L
        }, sls5);
        _p1.enabled = false;
        CanvasDrawHelper.addPoint(0, 9, _p1.points);
        CanvasDrawHelper.addPointAndApply(1, 9, _p1.points, _p1, 1);
        List<PointF[]> sls6 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // The same rectangles again; this group differs from the two before it only in the index
        // argument 1 passed below.
        sls6.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0.6f - offset), heightf * (1 - offset)),   // B(0.6) R
                new PointF(widthf * (0.6f - offset), heightf * (0 + offset)),   // T(0.6) R
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
        });
        _p1 = CanvasDrawHelper.appendAndWrap(sls6, new PointF[]{
                new PointF(widthf * (0.4f - offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
                new PointF(widthf * (0.4f - offset), heightf * (1 - offset)),      // B L
        }, sls6);
        _p1.enabled = false;
        CanvasDrawHelper.addPoint(0, 1, _p1.points);
        CanvasDrawHelper.addPointAndApply(1, 1, _p1.points, _p1, 1);
        List<PointF[]> sls7 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // This full-area rectangle recurs in each inset group below, with corners listed bottom
        // left, top left, top right, bottom right.
        sls7.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
        });
        // An inset square with a margin of 0.13 on each side, listed top left, bottom left, bottom
        // right, top right. On 1000 by 800 it runs from (130,104) to (870,696).
        _p1 = CanvasDrawHelper.appendAndWrap(sls7, new PointF[]{
                new PointF(widthf * (0.13f - offset), heightf * (0.13f - offset)),      // T L
                new PointF(widthf * (0.13f - offset), heightf * (0.87f - offset)),      // B L
                new PointF(widthf * (0.87f - offset), heightf * (0.87f - offset)),      // B R
                new PointF(widthf * (0.87f - offset), heightf * (0.13f - offset)),      // T R
        }, sls7);
        _p1.enabled = false;
        // Inset groups make only the addPointAndApply call, with no addPoint before it.
        CanvasDrawHelper.addPointAndApply(1, 0, _p1.points, _p1, 1);
        List<PointF[]> sls8 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls8.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
        });
        // The inset margin is 0.23 here, giving corners (230,184) and (770,616) on 1000 by 800.
        _p1 = CanvasDrawHelper.appendAndWrap(sls8, new PointF[]{
                new PointF(widthf * (0.23f - offset), heightf * (0.23f - offset)),      // T L
                new PointF(widthf * (0.23f - offset), heightf * (0.77f - offset)),      // B L
                new PointF(widthf * (0.77f - offset), heightf * (0.77f - offset)),      // B R
                new PointF(widthf * (0.77f - offset), heightf * (0.23f - offset)),      // T R
        }, sls8);
        _p1.enabled = false;
        CanvasDrawHelper.addPointAndApply(1, 1, _p1.points, _p1, 1);
        List<PointF[]> sls9 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls9.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
        });
        // The inset margin is 0.17 here, spanning 0.17 to 0.83 on both axes.
        _p1 = CanvasDrawHelper.appendAndWrap(sls9, new PointF[]{
                new PointF(widthf * (0.17f - offset), heightf * (0.17f - offset)),      // T L
                new PointF(widthf * (0.17f - offset), heightf * (0.83f - offset)),      // B L
                new PointF(widthf * (0.83f - offset), heightf * (0.83f - offset)),      // B R
                new PointF(widthf * (0.83f - offset), heightf * (0.17f - offset)),      // T R
        }, sls9);
        _p1.enabled = false;
        // The index argument is 35 for this inset group.
        CanvasDrawHelper.addPointAndApply(1, 35, _p1.points, _p1, 1);
        List<PointF[]> sls10 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls10.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
        });
        // The inset is the same 0.23 square as the earlier group, but this piece is configured
        // with setSelectedIndex instead of addPointAndApply.
        _p1 = CanvasDrawHelper.appendAndWrap(sls10, new PointF[]{
                new PointF(widthf * (0.23f - offset), heightf * (0.23f - offset)),      // T L
                new PointF(widthf * (0.23f - offset), heightf * (0.77f - offset)),      // B L
                new PointF(widthf * (0.77f - offset), heightf * (0.77f - offset)),      // B R
                new PointF(widthf * (0.77f - offset), heightf * (0.23f - offset)),      // T R
        }, sls10);
        _p1.enabled = false;
        _p1.setSelectedIndex(1);
        List<PointF[]> sls11 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls11.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
        });
        // A triangle with its apex up at (0.5, 0.2) and its base along y 0.8. Its base corners at
        // 0.846 and 0.154 add up to 1, so it is symmetric about x = 0.5.
        _p1 = CanvasDrawHelper.appendAndWrap(sls11, new PointF[]{
                new PointF(widthf * (0.5f - offset), heightf * (0.2f - offset)),      // T
                new PointF(widthf * (0.846f - offset), heightf * (0.8f - offset)),      // B R
                new PointF(widthf * (0.154f - offset), heightf * (0.8f - offset)),      // B L
        }, sls11);
        _p1.enabled = false;
        _p1.setSelectedIndex(1);
        List<PointF[]> sls12 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // A horizontal split one third down. This bottom polygon spans y 1/3 to 1, which is about
        // 267 to 800 on height 800.
        sls12.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0.33333333f - offset)),      // M L
                new PointF(widthf * (1 - offset), heightf * (0.33333333f - offset)),      // M R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // The top third, meeting the bottom polygon at the same one-third line while offset is 0.
        sls12.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (0.33333333f + offset)),          // M L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (0.33333333f + offset)),          // M R
        });
        // The one-third split is handed over, and the next list starts another full-area plus
        // inset group.
        List<PointF[]> sls13 = CanvasDrawHelper.wrapIntoList(sls12, this.pieces);
        sls13.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // The same 0.13 inset square as before, without corner labels.
        _p1 = CanvasDrawHelper.appendAndWrap(sls13, new PointF[]{
                new PointF(widthf * (0.13f - offset), heightf * (0.13f - offset)),
                new PointF(widthf * (0.13f - offset), heightf * (0.87f - offset)),
                new PointF(widthf * (0.87f - offset), heightf * (0.87f - offset)),
                new PointF(widthf * (0.87f - offset), heightf * (0.13f - offset))
        }, sls13);
        _p1.enabled = false;
        // The index argument is 7 for this group.
        CanvasDrawHelper.addPointAndApply(1, 7, _p1.points, _p1, 1);
        List<PointF[]> sls14 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // The bottom polygon under a zigzag line. The x values step by about one sixth, and y
        // alternates between 0.5833 and 0.41667, a band of one sixth around the middle. On 1000 by
        // 800 the line starts at (0, ~467) and next reaches (~167, ~333).
        sls14.add(new PointF[]{
                new PointF(widthf * 0, heightf * 1), // B L
                new PointF(widthf * 0, heightf * 0.5833f), // M L
                new PointF(widthf * 0.1667f, heightf * 0.41667f),
                new PointF(widthf * 0.333f, heightf * 0.5833f),
                new PointF(widthf * 0.5f, heightf * 0.41667f),
                new PointF(widthf * 0.6667f, heightf * 0.5833f),
                new PointF(widthf * 0.8333f, heightf * 0.41667f),
                new PointF(widthf * 1, heightf * 0.5833f), // M R
                new PointF(widthf * 1, heightf * 1), // B R
        });

        // The top polygon walks the same seven zigzag vertices in reverse order. The literals
        // match the bottom polygon's exactly (including 0.333), so the two pieces meet along the
        // same line and together fill the area.
        _p1 = CanvasDrawHelper.appendAndWrap(sls14, new PointF[]{
                new PointF(widthf * 0, heightf * 0.5833f), // M L
                new PointF(widthf * 0, heightf * 0), // T L
                new PointF(widthf * 1, heightf * 0), // T R
                new PointF(widthf * 1, heightf * 0.5833f), // M R
                new PointF(widthf * 0.8333f, heightf * 0.41667f),
                new PointF(widthf * 0.6667f, heightf * 0.5833f),
                new PointF(widthf * 0.5f, heightf * 0.41667f),
                new PointF(widthf * 0.333f, heightf * 0.5833f),
                new PointF(widthf * 0.1667f, heightf * 0.41667f),
        }, sls14);
        _p1.enabled = false;
        // fixed is set only on the two zigzag pieces, here and on the vertical zigzag below.
        _p1.fixed = true;
        List<PointF[]> sls15 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // Another full-area plus 0.13 inset group, this time with index argument 9.
        sls15.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),      // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),      // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),      // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),      // B R
        });
        _p1 = CanvasDrawHelper.appendAndWrap(sls15, new PointF[]{
                new PointF(widthf * (0.13f - offset), heightf * (0.13f - offset)),      // T L
                new PointF(widthf * (0.13f - offset), heightf * (0.87f - offset)),      // B L
                new PointF(widthf * (0.87f - offset), heightf * (0.87f - offset)),      // B R
                new PointF(widthf * (0.87f - offset), heightf * (0.13f - offset)),      // T R
        }, sls15);
        _p1.enabled = false;
        CanvasDrawHelper.addPointAndApply(1, 9, _p1.points, _p1, 1);
        List<PointF[]> sls16 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // A slanted split: the boundary runs from half height on the left edge to one third on the
        // right. On 1000 by 800 that is from (0,400) to (1000,~267).
        sls16.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0.5f - offset)),                 // M L
                new PointF(widthf * (1 - offset), heightf * (0.33333333f - offset)),          // M R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // The top polygon uses the same slanted boundary, so the pair tiles the area while offset
        // is 0.
        sls16.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (0.5f + offset)),                 // M L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (0.33333333f + offset)),          // M R
        });
        List<PointF[]> sls17 = CanvasDrawHelper.wrapIntoList(sls16, this.pieces);
        // A straight horizontal split at two thirds down, about y 533 on height 800.
        sls17.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0.6666667f - offset)),      // M L
                new PointF(widthf * (1 - offset), heightf * (0.6666667f - offset)),      // M R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        sls17.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (0.6666667f + offset)),          // M L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (0.6666667f + offset)),          // M R
        });
        List<PointF[]> sls18 = CanvasDrawHelper.wrapIntoList(sls17, this.pieces);
        // The slant is reversed: from one third on the left edge to two thirds on the right.
        sls18.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0.33333333f - offset)),          // M L
                new PointF(widthf * (1 - offset), heightf * (0.6666667f - offset)),          // M R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        sls18.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (0.33333333f + offset)),          // M L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (0.6666667f + offset)),          // M R
        });
        // After this slanted pair, a full-area rectangle is paired with an off-centre inset
        // square.
        List<PointF[]> sls19 = CanvasDrawHelper.wrapIntoList(sls18, this.pieces);
        sls19.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // This square sits toward the bottom right, spanning 0.55 to 0.88 on both axes, which is x
        // 550 to 880 and y 440 to 704 on 1000 by 800.
        _p1 = CanvasDrawHelper.appendAndWrap(sls19, new PointF[]{
                new PointF(widthf * (0.55f - offset), heightf * (0.55f - offset)),      // T L
                new PointF(widthf * (0.55f - offset), heightf * (0.88f - offset)),      // B L
                new PointF(widthf * (0.88f - offset), heightf * (0.88f - offset)),      // B R
                new PointF(widthf * (0.88f - offset), heightf * (0.55f - offset)),      // T R
        }, sls19);
        _p1.enabled = false;
        _p1.setSelectedIndex(1);
        List<PointF[]> sls20 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls20.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // A rectangle spanning x 0.4 to 0.88 and y 0.45 to 0.93, which is equal fractions on both
        // axes. It is a pixel square only when width equals height; on 1000 by 800 it is 480 by
        // 384.
        _p1 = CanvasDrawHelper.appendAndWrap(sls20, new PointF[]{
                new PointF(widthf * (0.4f - offset), heightf * (0.45f - offset)),      // T L
                new PointF(widthf * (0.4f - offset), heightf * (0.93f - offset)),      // B L
                new PointF(widthf * (0.88f - offset), heightf * (0.93f - offset)),      // B R
                new PointF(widthf * (0.88f - offset), heightf * (0.45f - offset)),      // T R
        }, sls20);
        _p1.enabled = false;
        // The index argument is 1 here and 0 in the otherwise identical group that follows.
        CanvasDrawHelper.addPointAndApply(1, 1, _p1.points, _p1, 1);
        List<PointF[]> sls21 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls21.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        _p1 = CanvasDrawHelper.appendAndWrap(sls21, new PointF[]{
                new PointF(widthf * (0.4f - offset), heightf * (0.45f - offset)),      // T L
                new PointF(widthf * (0.4f - offset), heightf * (0.93f - offset)),      // B L
                new PointF(widthf * (0.88f - offset), heightf * (0.93f - offset)),      // B R
                new PointF(widthf * (0.88f - offset), heightf * (0.45f - offset)),      // T R
        }, sls21);
        _p1.enabled = false;
        CanvasDrawHelper.addPointAndApply(1, 0, _p1.points, _p1, 1);
        List<PointF[]> sls22 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        // A vertical split at one third of the width. This is the left piece, about 333 wide on
        // width 1000.
        sls22.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (0.33333334f - offset), heightf * (0 + offset)),          // T R
                new PointF(widthf * (0.33333334f - offset), heightf * (1 - offset)),          // B R
        });
        // The right two thirds, starting at the same x line.
        sls22.add(new PointF[]{
                new PointF(widthf * (0.33333334f + offset), heightf * (0 + offset)),          // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
                new PointF(widthf * (0.33333334f + offset), heightf * (1 - offset)),          // B L
        });
        List<PointF[]> sls23 = CanvasDrawHelper.wrapIntoList(sls22, this.pieces);
        // A slanted vertical split: the boundary runs from x 1/3 at the top to x 2/3 at the
        // bottom.
        sls23.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (0.33333334f - offset), heightf * (0 + offset)),          // T R
                new PointF(widthf * (0.6666667f - offset), heightf * (1 - offset)),           // B R
        });
        // The right polygon's top left and bottom left corners follow the same slanted boundary.
        sls23.add(new PointF[]{
                new PointF(widthf * (0.33333334f + offset), heightf * (0 + offset)),          // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
                new PointF(widthf * (0.6666667f + offset), heightf * (1 - offset)),           // B L
        });
        List<PointF[]> sls24 = CanvasDrawHelper.wrapIntoList(sls23, this.pieces);
        // A straight vertical split at two thirds of the width.
        sls24.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (0.6666667f - offset), heightf * (0 + offset)),           // T R
                new PointF(widthf * (0.6666667f - offset), heightf * (1 - offset)),           // B R
        });
        sls24.add(new PointF[]{
                new PointF(widthf * (0.6666667f + offset), heightf * (0 + offset)),           // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
                new PointF(widthf * (0.6666667f + offset), heightf * (1 - offset)),           // B L
        });
        List<PointF[]> sls25 = CanvasDrawHelper.wrapIntoList(sls24, this.pieces);
        // The slant mirrors the earlier one: x 2/3 at the top and x 1/3 at the bottom.
        sls25.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (0.6666667f - offset), heightf * (0 + offset)),           // T R
                new PointF(widthf * (0.33333334f - offset), heightf * (1 - offset)),          // B R
        });
        sls25.add(new PointF[]{
                new PointF(widthf * (0.6666667f + offset), heightf * (0 + offset)),           // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
                new PointF(widthf * (0.33333334f + offset), heightf * (1 - offset)),          // B L
        });
        List<PointF[]> sls26 = CanvasDrawHelper.wrapIntoList(sls25, this.pieces);
        // The zigzag layout turned on its side. This right polygon's left edge alternates x
        // between 0.5833 and 0.41667 while y steps by about one sixth.
        sls26.add(new PointF[]{
                new PointF(widthf * 1, heightf * 0), // T R
                new PointF(widthf * 0.5833f, heightf * 0), // T
                new PointF(widthf * 0.41667f, heightf * 0.1667f),
                new PointF(widthf * 0.5833f, heightf * 0.333f),
                new PointF(widthf * 0.41667f, heightf * 0.5f),
                new PointF(widthf * 0.5833f, heightf * 0.6667f),
                new PointF(widthf * 0.41667f, heightf * 0.8333f),
                new PointF(widthf * 0.5833f, heightf * 1), // B
                new PointF(widthf * 1, heightf * 1), // B R
        });

        // The left polygon walks the same vertical zigzag vertices in reverse, so it meets the
        // right polygon along that line.
        _p1 = CanvasDrawHelper.appendAndWrap(sls26, new PointF[]{
                new PointF(widthf * 0.5833f, heightf * 0), // T
                new PointF(widthf * 0, heightf * 0), // T L
                new PointF(widthf * 0, heightf * 1), // B L
                new PointF(widthf * 0.5833f, heightf * 1), // B
                new PointF(widthf * 0.41667f, heightf * 0.8333f),
                new PointF(widthf * 0.5833f, heightf * 0.6667f),
                new PointF(widthf * 0.41667f, heightf * 0.5f),
                new PointF(widthf * 0.5833f, heightf * 0.333f),
                new PointF(widthf * 0.41667f, heightf * 0.1667f),
        }, sls26);
        _p1.enabled = false;
        // As with the horizontal zigzag, this piece is marked fixed.
        _p1.fixed = true;
        List<PointF[]> sls27 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls27.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // A six-sided shape inside the full area. It spans x 0.25 to 0.75 and y 0.2 to 0.8, with
        // its top and bottom points on x = 0.5.
        _p1 = CanvasDrawHelper.appendAndWrap(sls27, new PointF[]{
                new PointF(widthf * (0.25f - offset), heightf * (0.35f - offset)),      // T L
                new PointF(widthf * (0.5f - offset), heightf * (0.2f - offset)),      // T
                new PointF(widthf * (0.75f - offset), heightf * (0.35f - offset)),      // T R
                new PointF(widthf * (0.75f - offset), heightf * (0.65f - offset)),      // B R
                new PointF(widthf * (0.5f - offset), heightf * (0.8f - offset)),      // B
                new PointF(widthf * (0.25f - offset), heightf * (0.65f - offset)),      // B L
        }, sls27);
        _p1.enabled = false;
        _p1.setSelectedIndex(1);
        List<PointF[]> sls28 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls28.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // A diamond whose vertices sit at the quarter marks: top (0.5, 0.25), right (0.75, 0.5),
        // bottom (0.5, 0.75) and left (0.25, 0.5).
        _p1 = CanvasDrawHelper.appendAndWrap(sls28, new PointF[]{
                new PointF(widthf * (0.5f - offset), heightf * (0.25f - offset)),      // T
                new PointF(widthf * (0.75f - offset), heightf * (0.5f - offset)),      // R
                new PointF(widthf * (0.5f - offset), heightf * (0.75f - offset)),      // B
                new PointF(widthf * (0.25f - offset), heightf * (0.5f - offset)),      // L
        }, sls28);
        _p1.enabled = false;
        _p1.setSelectedIndex(1);
        List<PointF[]> sls29 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls29.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // A five-sided shape. Its paired x values add up to 1 (0.32738096 + 0.67261904 and
        // 0.7797619 + 0.22023809), so it is symmetric about x = 0.5, with its bottom point on that
        // axis.
        _p1 = CanvasDrawHelper.appendAndWrap(sls29, new PointF[]{
                new PointF(widthf * (0.32738096f - offset), heightf * (0.26190478f - offset)),  // T L
                new PointF(widthf * (0.67261904f - offset), heightf * (0.26190478f - offset)),  // T R
                new PointF(widthf * (0.7797619f - offset), heightf * (0.5909864f - offset)),  // R
                new PointF(widthf * (0.5f - offset), heightf * (0.7942177f - offset)),  // B
                new PointF(widthf * (0.22023809f - offset), heightf * (0.5909864f - offset)),  // L
        }, sls29);
        _p1.enabled = false;
        _p1.setSelectedIndex(1);
        List<PointF[]> sls30 = CanvasDrawHelper.appendToList(this.pieces, _p1);
        sls30.add(new PointF[]{
                new PointF(widthf * (0 + offset), heightf * (1 - offset)),                    // B L
                new PointF(widthf * (0 + offset), heightf * (0 + offset)),                    // T L
                new PointF(widthf * (1 - offset), heightf * (0 + offset)),                    // T R
                new PointF(widthf * (1 - offset), heightf * (1 - offset)),                    // B R
        });
        // The upward triangle flipped vertically: the apex is at (0.5, 0.8) and the base runs
        // along y 0.2, with the same 0.154 and 0.846 corners.
        _p1 = CanvasDrawHelper.appendAndWrap(sls30, new PointF[]{
                new PointF(widthf * (0.5f - offset), heightf * (0.8f - offset)),      // B
                new PointF(widthf * (0.846f - offset), heightf * (0.2f - offset)),      // T R
                new PointF(widthf * (0.154f - offset), heightf * (0.2f - offset)),      // T L
        }, sls30);
        _p1.enabled = false;
        _p1.setSelectedIndex(1);
        // The last piece is added with this.pieces.add rather than appendToList, so no further
        // list is started after it.
        this.pieces.add(_p1);
    }
}
