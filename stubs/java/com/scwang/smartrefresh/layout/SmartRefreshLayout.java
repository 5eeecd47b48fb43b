/* Stand-in for SmartRefreshLayout 1.0: the members that the code calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing, loading, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) { this.listener = listener; }
    public void finishRefresh() { refreshing = false; }
    public void finishLoadmore() { loading = false; }
    public void setLoadmoreFinished(boolean noMoreData) { this.noMoreData = noMoreData; }

    /**
     * Starts on a 20-pixel drag, unlike SmartRefreshLayout, which refreshes only on release.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (!refreshing && !loading && dy > 20 && !getChildAt(0).canScrollVertically(-1)) {
            refreshing = true;
            listener.onRefresh(this);
        } else if (!refreshing && !loading && dy < -20 && !getChildAt(0).canScrollVertically(1) && !noMoreData) {
            loading = true;
            listener.onLoadmore(this);
        }
        super.dispatchTouchEvent(event);
        return true;
    }
}
