/*
 * Draws a copy of the top group's header row over an ExpandableListView. On every layout and
 * scroll, updateHeader maps the first visible flat position to its group, asks the adapter for
 * that group's header state, lets the adapter fill the header view, and lays the header out at the
 * top. In state 2 the header is shifted up when the first row ends above the header's height.
 * dispatchDraw paints it after the rows, and touches over it are kept from the list and reported
 * to the adapter on release. The header appears only when the adapter given to setAdapter also
 * implements HeaderAdapter.
 */
package mobi.caldador.booster.junkclean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the row of the group at the top pinned over the list, pushed
 * up by the next group; a tap on it goes to the adapter.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /** Header states: 0 gone, 1 visible, 2 pushed up by the next group. */
    public interface HeaderAdapter {
        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        void setGroupState(int groupPosition, int state);

        int getGroupState(int groupPosition);

        void onHeaderClick(View header, int groupPosition);
    }

    private View header;
    private HeaderAdapter headerAdapter;
    private boolean headerVisible;
    /**
     * The group the header currently stands for; -1 until the first update.
     */
    private int headerGroup = -1;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        header = view;
        // A new layout pass makes onMeasure measure the new header and onLayout place it.
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves headerAdapter null, which keeps the header hidden.
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            // The header is not a child of the list, so it is measured here with the list's own
            // specs; updateHeader needs its measured height and width.
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateHeader(getFirstVisiblePosition());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, header, getDrawingTime());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting any touch at or above the header's bottom sends it to onTouchEvent, not to
        // the rows underneath.
        return (headerVisible && ev.getY() <= header.getBottom()) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerVisible && ev.getY() <= header.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // Only the release counts as a tap; down and move over the header are consumed
                // without scrolling the list. headerVisible is set true only after headerAdapter
                // passed the null check.
                headerAdapter.onHeaderClick(header, headerGroup);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader(firstVisibleItem);
    }

    private void updateHeader(int position) {
        long packed = getExpandableListPosition(position);
        // A flat position with no group gives a negative group, which hides the header.
        headerGroup = getPackedPositionGroup(packed);
        if (header == null || headerAdapter == null || headerGroup < 0 || getChildCount() == 0) {
            headerVisible = false;
            return;
        }
        int state = headerAdapter.getHeaderState(headerGroup, getPackedPositionChild(packed));
        headerVisible = state != 0;
        if (headerVisible) {
            int height = header.getMeasuredHeight();
            int bottom = getChildAt(0).getBottom();
            // Worked case: header 60 px tall, state 2, first row ending at 45 gives y = -15, so
            // the header slides up 15 px as the next group pushes it. With a bottom of 70, or
            // state 1, y stays 0.
            int y = state == 2 && bottom < height ? bottom - height : 0;
            headerAdapter.configureHeader(header, headerGroup, getPackedPositionChild(packed), 255);
            header.layout(0, y, header.getMeasuredWidth(), y + height);
        }
    }
}
