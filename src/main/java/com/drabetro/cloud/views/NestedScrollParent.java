/*
 * Vertical container of a header (child 0) and a body (child 1). The body gets the full container
 * height, and nested scrolls first move the header out of view or back into it. The scroll offset
 * stays between 0 and the header height, and each change is reported with the header height as the
 * maximum.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NestedScrollParent extends LinearLayout {
    public interface OnBodyScrollListener {
        void onBodyScroll(int scrollY, double maxScrollY);
    }

    private OnBodyScrollListener onBodyScrollListener;

    public NestedScrollParent(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setOnBodyScrollListener(OnBodyScrollListener listener) { onBodyScrollListener = listener; }
    @Override public boolean onStartNestedScroll(View child, View target, int axes) { return (axes & SCROLL_AXIS_VERTICAL) != 0; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Remeasures the body at exactly the container's height, so the body fills the view once
        // the header has scrolled off.
        getChildAt(1).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // An upward swipe (dy > 0) always moves the header first; a downward one does so only once
        // the body cannot scroll further up.
        if (dy > 0 || !target.canScrollVertically(-1)) {
            // Clamped to the range 0 to the header height. With a 300 px header, scrollY 250 and
            // dy 100, the result is 300, so 50 is consumed and the other 50 is left for the body.
            int scrollY = Math.max(0, Math.min(getChildAt(0).getHeight(), getScrollY() + dy));
            consumed[1] = scrollY - getScrollY();
            scrollTo(0, scrollY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reports the new top offset t together with the header height, which the home screen uses
        // for its title bar colour.
        if (onBodyScrollListener != null) onBodyScrollListener.onBodyScroll(t, getChildAt(0).getHeight());
    }
}
