/*
 * Builds a fixed collection of collage layouts for a canvas of the given width and height:
 * thirteen groups of seven polygons each, with every corner computed as a fraction of width or
 * height times the size. Each group's corner arrays go into the current corner list. The group is
 * then closed by a CanvasDrawHelper call that takes that list and the inherited pieces list and
 * returns the list the next group is added to. The order of these calls therefore decides which
 * list each group lands in. The first, second and last groups close through appendAndWrap, whose
 * returned CollagePiece is marked disabled. The first and last groups also get seven addPoint
 * calls with an interval of 70.
 */
package app.shapes;

import android.graphics.PointF;

import app.collage.layout.CollagePiece;
import app.collage.layout.CollageTemplate;
import app.icon.util.CanvasDrawHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A template whose only member is its constructor, so everything it offers comes through the
 * inherited pieces field that the constructor fills.
 */
public class GlyphLayout extends CollageTemplate {
  /**
   * Coordinates are computed once, here, from width and height, so a different canvas size needs a
   * new instance. With width 1000 and height 600, the factor 0.3085 gives x = 308.5 and 0.333
   * gives y = 199.8. A zero width or height collapses every point onto one axis.
   */
  public GlyphLayout(int width, int height){
    // Assigning a new list means pieces starts empty before any group is handed to the helpers,
    // whatever the parent class set earlier.
    pieces = new ArrayList<>();
    // Holds the corner arrays of the group being built. After each group it is reassigned to the
    // list a helper returns, so each add call goes to the list of the current group.
    List<PointF[]> pieceCorners = new ArrayList<>();

    // First group: a centre column of three stacked rectangles, each 0.383 wide (0.6915 − 0.3085)
    // and about a third tall. Corners are listed top-left, top-right, bottom-left, bottom-right,
    // the same order used throughout this group and the last one. With width 1000 this rectangle
    // spans x 308.5 to 691.5.
    pieceCorners.add(new PointF[] {new PointF(width *  0.3085f, height * 0.0f ), new PointF(width * 0.6915f, height * 0.0f),
        new PointF(width * 0.3085f, height * 0.333f ), new PointF(width * 0.6915f, height * 0.333f)});

    // Starts at 0.333, where the rectangle above ends, so the two share an edge.
    pieceCorners.add(new PointF[] {new PointF(width * 0.3085f, height * 0.333f ), new PointF(width * 0.6915f, height * 0.333f),
        new PointF(width * 0.3085f, height * 0.666f ), new PointF(width * 0.6915f, height * 0.666f)});

    // Runs from 0.666 to the bottom edge, so it is 0.334 tall, slightly taller than the two above
    // it.
    pieceCorners.add(new PointF[] {new PointF(width * 0.3085f, height * 0.666f ), new PointF(width * 0.6915f, height * 0.666f),
        new PointF(width * 0.3085f, height * 1.0f ), new PointF(width * 0.6915f, height * 1.0f)});

    // The left column is shifted down by 0.1665, half a rectangle height. It ends at x 0.40425
    // while the centre column starts at 0.3085, so the columns overlap by 0.09575 of the width.
    pieceCorners.add(new PointF[] {new PointF(width * 0.02125f, height * 0.1665f ), new PointF(width * 0.40425f, height * 0.1665f),
        new PointF(width * 0.02125f, height * 0.4995f ), new PointF(width * 0.40425f, height * 0.4995f)});

    // Second left rectangle, directly below the first, from 0.4995 to 0.8325.
    pieceCorners.add(new PointF[] {new PointF(width * 0.02125f, height * 0.4995f ), new PointF(width * 0.40425f, height * 0.4995f),
        new PointF(width * 0.02125f, height * 0.8325f ), new PointF(width * 0.40425f, height * 0.8325f)});

    // The right column mirrors the left one: its right margin 1 − 0.97875 = 0.02125 equals the
    // left column's offset of 0.02125, so the group is symmetric about x = 0.5.
    pieceCorners.add(new PointF[] {new PointF(width * 0.59575f, height * 0.1665f ), new PointF(width * 0.97875f, height * 0.1665f),
        new PointF(width * 0.59575f, height * 0.4995f ), new PointF(width * 0.97875f, height * 0.4995f)});

    // Passed unchanged to every addPoint call. Unlike the corners, it is not scaled by width or
    // height.
    int interval = 70;
    // The seventh rectangle, lower right, is not added to the list. It is handed to appendAndWrap
    // on its own.
    PointF[] border = new PointF[] {new PointF(width * 0.59575f, height * 0.4995f ), new PointF(width * 0.97875f, height * 0.4995f),
        new PointF(width * 0.59575f, height * 0.8325f ), new PointF(width * 0.97875f, height * 0.8325f)};
    // The corner list is passed as both the first and the last argument, with the seventh
    // rectangle between them. The CollagePiece returned is the object the next steps configure.
    CollagePiece controlPiece = CanvasDrawHelper.appendAndWrap(pieceCorners, border, pieceCorners);
    // The flag is cleared before the piece is handed to appendToList, and the same is done for the
    // second and last groups.
    controlPiece.enabled = false;
    // Seven calls, indexes 0 through 6, matching the seven rectangles of this group. Each call
    // uses the same interval and the same points of the returned piece.
    CanvasDrawHelper.addPoint(0, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(1, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(2, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(3, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(4, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(5, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(6, interval, controlPiece.points);
    // appendToList receives pieces and the configured piece. Its return value replaces
    // pieceCorners, so the hexagon group below goes into the returned list rather than the list
    // built above.
    pieceCorners = CanvasDrawHelper.appendToList(pieces, controlPiece);

    // Second group: a six-point hexagon centred at (0.5, 0.5), 0.5 wide and 0.6 tall, with
    // vertices in perimeter order starting at the upper left. It is the only polygon in the file
    // with more than four points.
    PointF[] leftPiece = new PointF[] {
        new PointF(width *  0.25f, height * 0.35f ),
        new PointF(width * 0.50f, height * 0.2f ),
        new PointF(width *  0.75f, height * 0.35f ),
        new PointF(width * 0.75f, height * 0.65f ),
        new PointF(width * 0.50f, height * 0.8f ),
        new PointF(width *  0.25f, height * 0.65f )
    };
    pieceCorners.add(leftPiece);

    // The six polygons after the hexagon surround it. Each contains a different hexagon vertex,
    // going round it in turn, and each reaches at least one canvas edge. This one runs down the
    // left side from the hexagon's lower-left vertex.
    PointF[] inner = new PointF[] {
        new PointF(width *  0.25f, height * 0.65f ),
        new PointF(width *  0.0f, height * 0.5f ),
        new PointF(width *  0.0f, height * 0.0f ),
        new PointF(width *  0.25f, height * 0.0f ),
    };
    // inner is reused for each polygon. The list keeps the reference to each earlier array, and
    // reassigning inner creates a new array, so the stored polygons are not changed.
    pieceCorners.add(inner);

    // Triangle from the hexagon's upper-left vertex to the top edge, ending at x 0.85.
    inner = new PointF[] {
        new PointF(width *  0.25f, height * 0.35f ),
        new PointF(width *  0.25f, height * 0.0f ),
        new PointF(width *  0.85f, height * 0.0f ),
    };
    pieceCorners.add(inner);

    // Takes the top-right corner of the canvas and comes down to the hexagon's top vertex at (0.5,
    // 0.2).
    inner = new PointF[] {
        new PointF(width *  0.85f, height * 0.0f ),
        new PointF(width *  1.0f, height * 0.0f ),
        new PointF(width *  1.0f, height * 0.5f ),
        new PointF(width *  0.50f, height * 0.2f ),
    };
    pieceCorners.add(inner);

    // Covers the right side below y 0.5, from the hexagon's upper-right vertex to the bottom edge.
    inner = new PointF[] {
        new PointF(width *  0.75f, height * 0.35f ),
        new PointF(width *  1.0f, height * 0.5f ),
        new PointF(width *  1.0f, height * 1.0f ),
        new PointF(width *  0.75f, height * 1.0f ),
    };
    pieceCorners.add(inner);

    // Triangle from the hexagon's lower-right vertex along the bottom edge back to x 0.15.
    inner = new PointF[] {
        new PointF(width *  0.75f, height * 0.65f ),
        new PointF(width *  0.75f, height * 1.0f ),
        new PointF(width *  0.15f, height * 1.0f ),
    };
    pieceCorners.add(inner);

    // The last surrounding polygon fills the bottom-left corner. Like the first group's seventh
    // rectangle, it goes to appendAndWrap instead of being added to the list.
    inner = new PointF[] {
        new PointF(width *  0.0f, height * 0.5f ),
        new PointF(width *  0.50f, height * 0.8f ),
        new PointF(width *  0.15f, height * 1.0f ),
        new PointF(width *  0.0f, height * 1.0f ),
    };

    // Closes the group the same way as the first one, but this piece gets no addPoint calls.
    controlPiece = CanvasDrawHelper.appendAndWrap(pieceCorners, inner, pieceCorners);
    controlPiece.enabled = false;
    // The list returned here receives the next group.
    pieceCorners = CanvasDrawHelper.appendToList(pieces, controlPiece);

    // Third group: the left third is a column of three cells listed bottom to top, and the rest is
    // split at y ≈ 0.417. From here on, corners are listed in perimeter order, and the starting
    // corner differs from cell to cell.
    inner = new PointF[] {
        new PointF(width *  0.0f, height * 1.0f ),
        new PointF(width *  0.0f, height * 0.6666667f ),
        new PointF(width *  0.33333334f, height * 0.6666667f ),
        new PointF(width *  0.33333334f, height * 1.0f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.33333334f, height * 0.6666667f ),
        new PointF(width *  0.33333334f, height * 0.33333334f ),
        new PointF(width *  0.0f, height * 0.33333334f ),
        new PointF(width *  0.0f, height * 0.6666667f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.33333334f, height * 0.33333334f ),
        new PointF(width *  0.33333334f, height * 0.0f ),
        new PointF(width *  0.0f, height * 0.0f ),
        new PointF(width *  0.0f, height * 0.33333334f ),
    };
    pieceCorners.add(inner);

    // Top-middle cell, from x 1/3 to about 0.6, above the 0.417 split.
    inner = new PointF[] {
        new PointF(width *  0.59999996f, height * 0.41666666f ),
        new PointF(width *  0.59999996f, height * 0.0f ),
        new PointF(width *  0.33333334f, height * 0.0f ),
        new PointF(width *  0.33333334f, height * 0.41666666f ),
    };
    pieceCorners.add(inner);

    // Top-right cell, from x ≈ 0.6 to the right edge.
    inner = new PointF[] {
        new PointF(width *  0.59999996f, height * 0.41666666f ),
        new PointF(width *  1.0f, height * 0.41666666f ),
        new PointF(width *  1.0f, height * 0.0f ),
        new PointF(width *  0.59999996f, height * 0.0f ),
    };
    pieceCorners.add(inner);

    // The bottom part is split at x ≈ 0.733, a different column line from the 0.6 used above the
    // split.
    inner = new PointF[] {
        new PointF(width *  0.33333334f, height * 1.0f ),
        new PointF(width *  0.73333335f, height * 1.0f ),
        new PointF(width *  0.73333335f, height * 0.41666666f ),
        new PointF(width *  0.33333334f, height * 0.41666666f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.73333335f, height * 1.0f ),
        new PointF(width *  1.0f, height * 1.0f ),
        new PointF(width *  1.0f, height * 0.41666666f ),
        new PointF(width *  0.73333335f, height * 0.41666666f ),
    };
    pieceCorners.add(inner);

    // wrapIntoList takes the current list and pieces, and its return becomes the list for the next
    // group. Groups three through twelve all close this way, with no CollagePiece created or
    // disabled here.
    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Fourth group: a full-height strip over the left quarter, then six cells 0.25 wide and 0.5
    // tall. The top row comes first, then the bottom row.
    inner = new PointF[] {
        new PointF(width *  0.0f, height * 1.0f ),
        new PointF(width *  0.25f, height * 1.0f ),
        new PointF(width *  0.25f, height * 0.0f ),
        new PointF(width *  0.0f, height * 0.0f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.5f, height * 0.0f ),
        new PointF(width *  0.25f, height * 0.0f ),
        new PointF(width *  0.25f, height * 0.5f ),
        new PointF(width *  0.5f, height * 0.5f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.75f, height * 0.0f ),
        new PointF(width *  0.5f, height * 0.0f ),
        new PointF(width *  0.5f, height * 0.5f ),
        new PointF(width *  0.75f, height * 0.5f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.75f, height * 0.0f ),
        new PointF(width *  1.0f, height * 0.0f ),
        new PointF(width *  1.0f, height * 0.5f ),
        new PointF(width *  0.75f, height * 0.5f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.5f, height * 0.5f ),
        new PointF(width *  0.25f, height * 0.5f ),
        new PointF(width *  0.25f, height * 1.0f ),
        new PointF(width *  0.5f, height * 1.0f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.5f, height * 0.5f ),
        new PointF(width *  0.75f, height * 0.5f ),
        new PointF(width *  0.75f, height * 1.0f ),
        new PointF(width *  0.5f, height * 1.0f ),
    };
    pieceCorners.add(inner);

    inner = new PointF[] {
        new PointF(width *  0.75f, height * 0.5f ),
        new PointF(width *  1.0f, height * 0.5f ),
        new PointF(width *  1.0f, height * 1.0f ),
        new PointF(width *  0.75f, height * 1.0f ),
    };
    pieceCorners.add(inner);

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Fifth group: a full-width band over the top third, then a middle row and a bottom row of
    // three equal cells each.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 1.0f ),
        new PointF(width * 0.33333334f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 1.0f ),
        new PointF(width * 1.0f, height * 1.0f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
    });

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Sixth group: the bottom row of thirds is listed first, then the top row of thirds, and last
    // the merged full-width middle band.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 1.0f ),
        new PointF(width * 0.33333334f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 1.0f ),
        new PointF(width * 1.0f, height * 1.0f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 0.33333334f, height * 0.0f ),
        new PointF(width * 0.33333334f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 0.33333334f, height * 0.0f ),
        new PointF(width * 0.33333334f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
    });

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Seventh group: the left two-thirds of the bottom and middle rows are single wide cells. The
    // top row is split into thirds, and the right column continues with a middle and a bottom
    // cell.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.0f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 1.0f ),
        new PointF(width * 1.0f, height * 1.0f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
    });

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Eighth group: the middle row is split at x 0.5, the top row into thirds, and the bottom row
    // at x 0.5 again. The two middle halves are not listed next to each other.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.5f, height * 0.33333334f ),
        new PointF(width * 0.5f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.0f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.5f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.5f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.5f, height * 0.6666667f ),
        new PointF(width * 0.5f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.5f, height * 1.0f ),
        new PointF(width * 1.0f, height * 1.0f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 0.5f, height * 0.6666667f ),
    });

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Ninth group: the left two-thirds column is three stacked bands, listed top to bottom.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 1.0f ),
    });
    // The right third is cut into four quarter-height cells, each 0.25 tall, listed from top to
    // bottom.
    pieceCorners.add(new PointF[] {
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.25f ),
        new PointF(width * 1.0f, height * 0.25f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 1.0f, height * 0.25f ),
        new PointF(width * 1.0f, height * 0.5f ),
        new PointF(width * 0.6666667f, height * 0.5f ),
        new PointF(width * 0.6666667f, height * 0.25f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 1.0f, height * 0.5f ),
        new PointF(width * 0.6666667f, height * 0.5f ),
        new PointF(width * 0.6666667f, height * 0.75f ),
        new PointF(width * 1.0f, height * 0.75f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 1.0f, height * 0.75f ),
        new PointF(width * 0.6666667f, height * 0.75f ),
        new PointF(width * 0.6666667f, height * 1.0f ),
        new PointF(width * 1.0f, height * 1.0f ),
    });

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Tenth group: the top row is split at 2/3, the middle row into thirds, and the bottom row at
    // 1/3. This staggers the column lines from row to row.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.6666667f ),
        new PointF(width * 0.0f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.33333334f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.33333334f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.6666667f, height * 0.6666667f ),
        new PointF(width * 0.6666667f, height * 0.33333334f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.33333334f, height * 1.0f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
        new PointF(width * 0.0f, height * 0.6666667f ),
    });
    // The bottom row's wide cell spans from x 1/3 to the right edge, mirroring the top row's
    // split.
    pieceCorners.add(new PointF[] {
        new PointF(width * 1.0f, height * 1.0f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 0.6666667f ),
        new PointF(width * 0.33333334f, height * 1.0f ),
    });

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Eleventh group: two left columns about 0.292 wide, each split at y 0.75 into a tall upper
    // cell and a short lower cell.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.75f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 0.29166666f, height * 0.0f ),
        new PointF(width * 0.29166666f, height * 0.75f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.29166666f, height * 0.75f ),
        new PointF(width * 0.29166666f, height * 0.0f ),
        new PointF(width * 0.5833333f, height * 0.0f ),
        new PointF(width * 0.5833333f, height * 0.75f ),
    });
    // Lower strip of the first left column, from y 0.75 to the bottom edge.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.0f, height * 0.75f ),
        new PointF(width * 0.29166666f, height * 0.75f ),
        new PointF(width * 0.29166666f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.29166666f, height * 1.0f ),
        new PointF(width * 0.29166666f, height * 0.75f ),
        new PointF(width * 0.5833333f, height * 0.75f ),
        new PointF(width * 0.5833333f, height * 1.0f ),
    });
    // The right column, from x ≈ 0.583, is three stacked thirds, the same cells as in the next
    // group.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.5833333f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.5833333f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.5833333f, height * 0.33333334f ),
        new PointF(width * 0.5833333f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.5833333f, height * 1.0f ),
        new PointF(width * 0.5833333f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 1.0f ),
    });

    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);
    // Twelfth group: the same columns as the eleventh, but split at y 0.25, so the short cells are
    // on top and the tall ones below.
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 0.25f ),
        new PointF(width * 0.0f, height * 0.0f ),
        new PointF(width * 0.29166666f, height * 0.0f ),
        new PointF(width * 0.29166666f, height * 0.25f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.29166666f, height * 0.25f ),
        new PointF(width * 0.29166666f, height * 0.0f ),
        new PointF(width * 0.5833333f, height * 0.0f ),
        new PointF(width * 0.5833333f, height * 0.25f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.0f, height * 1.0f ),
        new PointF(width * 0.0f, height * 0.25f ),
        new PointF(width * 0.29166666f, height * 0.25f ),
        new PointF(width * 0.29166666f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.29166666f, height * 1.0f ),
        new PointF(width * 0.29166666f, height * 0.25f ),
        new PointF(width * 0.5833333f, height * 0.25f ),
        new PointF(width * 0.5833333f, height * 1.0f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.5833333f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.0f ),
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.5833333f, height * 0.33333334f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 1.0f, height * 0.33333334f ),
        new PointF(width * 0.5833333f, height * 0.33333334f ),
        new PointF(width * 0.5833333f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
    });
    pieceCorners.add(new PointF[] {
        new PointF(width * 0.5833333f, height * 1.0f ),
        new PointF(width * 0.5833333f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 0.6666667f ),
        new PointF(width * 1.0f, height * 1.0f ),
    });

    // The last wrapIntoList. The list it returns receives the final group.
    pieceCorners = CanvasDrawHelper.wrapIntoList(pieceCorners, pieces);

    // Final group: the same six rectangles, with the same coordinates and corner order, as the
    // first group.
    pieceCorners.add(new PointF[] {new PointF(width *  0.3085f, height * 0.0f ), new PointF(width * 0.6915f, height * 0.0f),
        new PointF(width * 0.3085f, height * 0.333f ), new PointF(width * 0.6915f, height * 0.333f)});

    pieceCorners.add(new PointF[] {new PointF(width * 0.3085f, height * 0.333f ), new PointF(width * 0.6915f, height * 0.333f),
        new PointF(width * 0.3085f, height * 0.666f ), new PointF(width * 0.6915f, height * 0.666f)});

    pieceCorners.add(new PointF[] {new PointF(width * 0.3085f, height * 0.666f ), new PointF(width * 0.6915f, height * 0.666f),
        new PointF(width * 0.3085f, height * 1.0f ), new PointF(width * 0.6915f, height * 1.0f)});

    pieceCorners.add(new PointF[] {new PointF(width * 0.02125f, height * 0.1665f ), new PointF(width * 0.40425f, height * 0.1665f),
        new PointF(width * 0.02125f, height * 0.4995f ), new PointF(width * 0.40425f, height * 0.4995f)});

    pieceCorners.add(new PointF[] {new PointF(width * 0.02125f, height * 0.4995f ), new PointF(width * 0.40425f, height * 0.4995f),
        new PointF(width * 0.02125f, height * 0.8325f ), new PointF(width * 0.40425f, height * 0.8325f)});

    pieceCorners.add(new PointF[] {new PointF(width * 0.59575f, height * 0.1665f ), new PointF(width * 0.97875f, height * 0.1665f),
        new PointF(width * 0.59575f, height * 0.4995f ), new PointF(width * 0.97875f, height * 0.4995f)});

    // The seventh rectangle is built inline rather than in a variable, but it is the same
    // lower-right rectangle that closed the first group.
    controlPiece = CanvasDrawHelper.appendAndWrap(pieceCorners,
        new PointF[] {new PointF(width * 0.59575f, height * 0.4995f ), new PointF(width * 0.97875f, height * 0.4995f),
            new PointF(width * 0.59575f, height * 0.8325f ), new PointF(width * 0.97875f, height * 0.8325f)},
        pieceCorners);
    controlPiece.enabled = false;
    // The same seven addPoint calls with interval 70 as the first group, one per rectangle index 0
    // through 6.
    CanvasDrawHelper.addPoint(0, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(1, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(2, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(3, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(4, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(5, interval, controlPiece.points);
    CanvasDrawHelper.addPoint(6, interval, controlPiece.points);
    // No group follows, so the piece is added straight to pieces instead of going through
    // appendToList.
    pieces.add(controlPiece);


  }

}
