/*
 * Stand-in for SmartRefreshLayout, under the one-letter names that the code uses. A downward drag
 * while its content is at the top refreshes (d.b); an upward drag while the content is at its end
 * loads more (d.a), unless f(true) said that there is no more. g() and h() end them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

public class SmartRefreshLayout extends FrameLayout implements j {
    private d listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the refresh and load-more listener. */
    public void a(d listener) {
        this.listener = listener;
    }

    /** Ends a refresh. */
    public void g() {
        refreshing = false;
    }

    /** Ends a load of more. */
    public void h() {
        loading = false;
    }

    /** Whether all data is loaded. */
    public void f(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null && !refreshing && !loading) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            if (dy > slop && !content.canScrollVertically(-1)) {
                refreshing = true;
                listener.b(this);
            } else if (dy < -slop && !content.canScrollVertically(1) && !noMoreData) {
                loading = true;
                listener.a(this);
            }
        }
        super.dispatchTouchEvent(event);
        // Keep getting the gesture even when the content does not take it
        return true;
    }
}
