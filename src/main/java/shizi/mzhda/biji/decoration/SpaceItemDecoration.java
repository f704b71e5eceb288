/*
 * Adds grid gaps to a RecyclerView. Each item's horizontal spacing is split between its left and
 * right sides by column so that columns get equal widths, and items after the first row get a top
 * gap.
 */
package shizi.mzhda.biji.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topSpacing;

    public SpaceItemDecoration(final int spanCount, final int topSpacing, final int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        final int index = parent.getChildAdapterPosition(view);
        final int column = index % spanCount;

        // With spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets left
        // 10 and right 10, and column 2 gets left 20 and right 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only the first spanCount positions skip the top gap.
        if (index >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
