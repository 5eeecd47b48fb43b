/* Stand-in for the cmstopcloud pull-to-refresh layout. It has no pull-up loading, which the code turns off. */
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public abstract class PullToRefreshBases<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onPullDownRefresh(PullToRefreshBases<V> refreshView);

        void onPullUpRefresh(PullToRefreshBases<V> refreshView);
    }

    private final TextView headerView;
    private final T refreshableView;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBases(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(headerView = new TextView(context));
        addView(refreshableView = createRefreshableView(context), new LayoutParams(-1, 0, 1));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() { return refreshableView; }
    public void setOnRefreshListener(OnRefreshListener<T> listener) { this.listener = listener; }
    public void setPullLoadEnabled(boolean enabled) { }
    public void setScrollLoadEnabled(boolean enabled) { }

    public void setLastUpdatedLabel(CharSequence label) { headerView.setText("Last updated: " + label); }
    public void onRefreshComplete() { refreshing = false; }

    public void doPullRefreshing(boolean smooth, long delay) {
        postDelayed(this::pullDown, delay);
    }

    private void pullDown() {
        if (refreshing || listener == null) return;
        refreshing = true;
        listener.onPullDownRefresh(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        else if (event.getY() - downY > 20 && !refreshableView.canScrollVertically(-1)) pullDown();
        super.dispatchTouchEvent(event);
        return true;
    }
}
