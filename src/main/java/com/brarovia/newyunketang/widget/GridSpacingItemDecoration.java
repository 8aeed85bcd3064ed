/*
 * Adds gaps around RecyclerView items. In a grid the horizontal spacing is split so neighbouring
 * items share it while the outer edges get all of it, and verticalSpacing goes above and below
 * each item. Under FlowLayoutManager only the right and top gaps are set.
 */
package com.brarovia.newyunketang.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;

/**
 * Grid 布局
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int verticalSpacing;

    public GridSpacingItemDecoration(int spacing, int verticalSpacing) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    // Sets the spacing around each item; outer columns get full spacing on their outer edge
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call sets all four offsets to zero, so any side not written below stays at
        // zero.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // The column comes from adapter position mod span count, which matches the grid only
            // when every item takes one span; with 3 spans and spacing 20, column 0 gets left
            // 20/right 10, column 1 gets 10/10 and column 2 gets 10/20, so each inner gap adds up
            // to 20.
            if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                outRect.right = spacing / 2;
                outRect.left = spacing;
            } else if (parent.getChildAdapterPosition(view) % spanCount == spanCount - 1) {
                outRect.right = spacing;
                outRect.left = spacing / 2;
            } else {
                outRect.right = spacing / 2;
                outRect.left = spacing / 2;
            }


            // Top and bottom both get verticalSpacing, so two rows sit 2 × verticalSpacing apart.
            outRect.bottom = verticalSpacing;
            outRect.top = verticalSpacing;
        } else if (parent.getLayoutManager() instanceof FlowLayoutManager) {
            outRect.right = spacing;
            outRect.top = verticalSpacing;
        }


    }
}
