/*
 * Sets the gaps around each cell of a RecyclerView grid so that they come out equal, splitting
 * each gap between the two neighbouring cells by column.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid (or, with one span, of a list). In a horizontal list
 * the spacing goes between columns instead of rows.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /**
     * Spacing between the items only, none at the edges.
     */
    public GridSpacingDecoration(int spacing, int spanCount) {
        // Takes spacing first and spanCount second, the reverse of the three-argument constructor.
        this(spanCount, spacing, false);
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int start;
        int end;
        int before = 0;
        int after = 0;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get start/end 30/10, 20/20 and
            // 10/30, so each inner gap is 30 and each outer edge is 30.
            start = spacing - column * spacing / spanCount;
            end = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                before = spacing;
            }
            after = spacing;
        } else {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get 0/20, 10/10 and 20/0, so
            // each inner gap is 30 and the edges get nothing.
            start = column * spacing / spanCount;
            end = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                before = spacing;
            }
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // In a horizontal list the column offsets go on top and bottom, and the row offsets go
            // on left and right.
            outRect.set(before, start, after, end);
        } else {
            outRect.set(start, before, end, after);
        }
    }
}
