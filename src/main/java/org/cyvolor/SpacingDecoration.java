/*
 * Computes each grid item's offsets from its adapter position and the GridLayoutManager's span
 * count. It then draws divider rectangles into the bottom offset and into the gap on the right.
 * Offsets and drawing both take the column as position modulo span count, so they agree. A layout
 * manager that is not a grid counts as one span.
 */
package org.cyvolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: {@code edge} px at the outer edges, {@code spacing} px between items, and a
 * {@code dividerSize} px line of {@code dividerColor} below each item and right of each item that
 * is not the last of its row.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int spacing;
    private final int dividerSize;
    /**
     * Fill paint for the dividers; its color is set once, in the constructor.
     */
    private final Paint paint = new Paint();

    public SpacingDecoration(Context context, int edge, int spacing, int dividerSize, int dividerColor) {
        this.edge = edge;
        this.spacing = spacing;
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = spanCount(parent);
        int column = position % spans;
        outRect.left = column == 0 ? edge : spacing / 2;
        // Spacing is split so the two halves add up to spacing even when it is odd: with spacing
        // 5, the right half is 3 and the next item's left half is 2.
        outRect.right = column == spans - 1 ? edge : spacing - spacing / 2;
        // Only the first row, positions below spans, gets the edge on top. With 3 spans, position
        // 2 is column 2, so it gets the edge both on its right and on top.
        outRect.top = position < spans ? edge : spacing / 2;
        // The bottom offset leaves room for the divider drawn below the item; the last row gets no
        // outer edge at the bottom.
        outRect.bottom = spacing - spacing / 2 + dividerSize;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int spans = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int column = parent.getChildAdapterPosition(child) % spans;
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                    child.getBottom() + dividerSize, paint);
            // The right divider sits in the column gap and is skipped for the last column, which
            // has the outer edge there instead.
            if (column != spans - 1) {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize,
                        child.getBottom(), paint);
            }
        }
    }
}
