package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header (first child) over a body (second child) as tall as this view. A nested scroll of the
 * body scrolls the header away first, and brings it back once the body is at its top.
 */
public class NestedScrollParent extends LinearLayout {
    public interface OnBodyScrollListener {
        void onBodyScroll(int scrollY, double maxScrollY);
    }

    private OnBodyScrollListener onBodyScrollListener;

    public NestedScrollParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBodyScrollListener(OnBodyScrollListener listener) {
        onBodyScrollListener = listener;
    }

    private int getMaxScrollY() {
        return getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideHeader = dy > 0 && getScrollY() < getMaxScrollY();
        boolean showHeader = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int scrollY = Math.max(0, Math.min(getMaxScrollY(), getScrollY() + dy));
            consumed[1] = scrollY - getScrollY();
            scrollTo(0, scrollY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onBodyScrollListener != null) {
            onBodyScrollListener.onBodyScroll(t, getMaxScrollY());
        }
    }
}
