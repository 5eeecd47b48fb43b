/*
 * Shows each NewItem as a single title row inflated from item_news_title, while the base adapter
 * holds the list and handles clicks.
 */
package com.drabetro.cloud.adapters;

import android.content.Context;
import android.view.*;
import android.widget.TextView;

import com.drabetro.cloud.entities.NewItem;
import com.wondertek.cj_yun.R;

public class RongMeiAdapter extends BaseRecyclerAdapter<NewItem> {
    public RongMeiAdapter(Context context) { super(context); }
    /**
     * Casts the row's root view to TextView, so the root of item_news_title must be one.
     */
    @Override protected void bindItem(View view, NewItem item) { ((TextView) view).setText(item.getTitle()); }

    @Override
    protected View createItemView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_news_title, parent, false);
    }
}
