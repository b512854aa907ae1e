/*
 * Adds spacing around RecyclerView items without doubling the gap between neighbours. Every item
 * gets left and top spacing, and only the item that closes a row or the list also gets right or
 * bottom spacing. Orientation 0 is horizontal, 1 is vertical and 2 is grid; -1 is resolved from
 * the layout manager on first use.
 */
package app.file.share;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing item decoration.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public int orientation;

    public SpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // Auto-adjust these values to fit the list style.
        if (orientation == -1) {
            // The resolved value is stored back into orientation, so detection happens once. A
            // grid is checked first because a grid manager can also scroll in either direction.
            if (layoutManager instanceof GridLayoutManager) orientation = 2;
            else if (layoutManager.canScrollHorizontally()) orientation = 0;
            else orientation = 1;
        }

        switch (orientation) {
            case 0: // HORIZONTAL
                outRect.left = spacing;
                // Only the last item gets right spacing, which closes off the row.
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            case 1: // VERTICAL
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            case 2: // GRID
                // If grid orientation was set by hand with a different layout manager, outRect is
                // left unchanged.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager llm = (GridLayoutManager) layoutManager;

                    int spanCount = llm.getSpanCount();
                    // Number of rows, rounded up for a partly filled last row
                    int maxBottomEdge = (itemCount + spanCount - 1) / spanCount;

                    outRect.left = spacing;
                    // Right spacing goes only to the last column. For example, with spanCount 3
                    // and itemCount 7 there are 3 rows: position 5 (5 % 3 = 2) gets right spacing,
                    // and position 6 (6 / 3 = 2 = rows - 1) gets bottom spacing.
                    outRect.right = position % spanCount != spanCount - 1 ? 0 : spacing;
                    outRect.top = spacing;
                    outRect.bottom = position / spanCount == maxBottomEdge - 1 ? spacing : 0;
                }
                break;
        }
    }
}
