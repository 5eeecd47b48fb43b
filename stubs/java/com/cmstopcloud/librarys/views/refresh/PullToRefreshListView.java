/* Stand-in for the cmstopcloud library's pull-to-refresh ListView. */
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBases<ListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) { super(context, attrs); }
    @Override protected ListView createRefreshableView(Context context) { return new ListView(context); }
}
