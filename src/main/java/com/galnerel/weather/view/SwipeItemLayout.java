package com.galnerel.weather.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that swipes left to reveal a menu. The first child is the row content and fills the
 * row's width; the other children are the menu, laid out to the right of the content. Opening is
 * a horizontal scroll of this layout by the menu's total width.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(unspecified, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), height);
            left += menu.getMeasuredWidth();
        }
    }

    /**
     * Total width of the visible menu children, which is the scroll of a fully open row.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                width += menu.getMeasuredWidth();
            }
        }
        return width;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * True when the menu is at least partly shown.
     */
    public boolean isOpen() {
        return getScrollX() != 0;
    }

    /**
     * Swipes SwipeItemLayout rows of a RecyclerView. A horizontal drag moves the row under the
     * finger, and lifting snaps it open or closed. A touch while another row is open, or on the
     * content of the open row, only closes that row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        private SwipeItemLayout mTarget;
        private float mDownX;
        private float mDownY;
        private int mStartScroll;
        private boolean mDragging;
        // True when the gesture closed a row, so the rest of it is swallowed.
        private boolean mConsumed;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = x;
                    mDownY = y;
                    mDragging = false;
                    mConsumed = false;
                    View child = rv.findChildViewUnder(x, y);
                    mTarget = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        View row = rv.getChildAt(i);
                        if (row != mTarget && row instanceof SwipeItemLayout
                                && ((SwipeItemLayout) row).isOpen()) {
                            ((SwipeItemLayout) row).close();
                            mConsumed = true;
                        }
                    }
                    // The visible content ends where the revealed menu starts.
                    if (!mConsumed && mTarget != null && mTarget.isOpen()
                            && x < mTarget.getRight() - mTarget.getScrollX()) {
                        mTarget.close();
                        mConsumed = true;
                    }
                    mStartScroll = mTarget != null ? mTarget.getScrollX() : 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!mConsumed && !mDragging && mTarget != null) {
                        float dx = Math.abs(x - mDownX);
                        float dy = Math.abs(y - mDownY);
                        if (dx > mTouchSlop && dx > dy) {
                            mDragging = true;
                            if (rv.getParent() != null) {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    break;
            }
            return mConsumed || mDragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!mDragging || mTarget == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    int scroll = (int) (mStartScroll + mDownX - e.getX());
                    scroll = Math.max(0, Math.min(mTarget.getMenuWidth(), scroll));
                    mTarget.scrollTo(scroll, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mTarget.getScrollX() > mTarget.getMenuWidth() / 2) {
                        mTarget.open();
                    } else {
                        mTarget.close();
                    }
                    mDragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
