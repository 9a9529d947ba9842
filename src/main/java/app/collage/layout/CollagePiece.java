/*
 * Holds the polygon areas of one collage piece along with public flags, optional row arrays and a
 * selection index. setSelectedIndex keeps the index inside the bounds of areas, and getRow returns
 * null for a missing or out-of-range row instead of throwing.
 */
package app.collage.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

// an individual piece in collage
public class CollagePiece {
    public List<PointF[]> areas;
    public boolean fixed = false;
    public int[][] rows = null;
    public boolean hidden = false;
    public List<CellPosition> points = new ArrayList<>();
    /**
     * -1 means nothing is selected; setSelectedIndex rejects negatives, so only a direct write to
     * this field can set it back to -1.
     */
    public int selectedIndex = -1;
    public boolean enabled = true;

    public CollagePiece(List<PointF[]> areas) {
        this.areas = areas;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int[] getRow(int index) {
        return rows == null || index >= rows.length || index < 0 ?  null : rows[index];
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || index >= areas.size()) {
            return;
        }
        selectedIndex = index;
    }

    public boolean isFixed() {
        return fixed;
    }
}
