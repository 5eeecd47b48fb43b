/* Stand-in for SmartRefreshLayout, under the obfuscated names that the code uses. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

public class SmartRefreshLayout extends FrameLayout implements j {
    private d listener;
    private boolean refreshing, loading, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    /** Sets the refresh and load-more listener. */
    public void a(d listener) { this.listener = listener; }
    /** Ends a refresh. */
    public void g() { refreshing = false; }
    /** Ends a load of more. */
    public void h() { loading = false; }
    /** Whether all is loaded. */
    public void f(boolean noMoreData) { this.noMoreData = noMoreData; }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (!refreshing && !loading && dy > 20 && !getChildAt(0).canScrollVertically(-1)) {
            refreshing = true;
            listener.b(this);
        } else if (!refreshing && !loading && dy < -20 && !getChildAt(0).canScrollVertically(1) && !noMoreData) {
            loading = true;
            listener.a(this);
        }
        super.dispatchTouchEvent(event);
        return true;
    }
}
