package cn.calterio.driver.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps between the cells of a grid with the given number of columns; no gap at the outer
 * edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int columns;

    public SpaceItemDecoration(int space, int columns) {
        this.space = space;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        outRect.left = column * space / columns;
        outRect.right = space - (column + 1) * space / columns;
        if (position >= columns) {
            outRect.top = space;
        }
    }
}
