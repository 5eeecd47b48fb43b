/*
 * ArrayAdapter for the special list. Items whose isSpecial is true are enabled rows with the
 * news-title layout, and all other items render as section headers using the platform's
 * preference_category layout. getList returns the list passed to the last setList.
 */
package com.drabetro.cloud.adapters;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.drabetro.cloud.entities.NewItem;
import com.wondertek.cj_yun.R;

import java.util.*;

public class SpecialListAdapter extends ArrayAdapter<NewItem> {
    private List<NewItem> list = new ArrayList<>();

    public SpecialListAdapter(Context context) { super(context, 0); }
    public List<NewItem> getList() { return list; }
    /**
     * A ListView does not click disabled rows, so section headers ignore taps; the test's tag1 row
     * at list position 4 is disabled.
     */
    @Override public boolean isEnabled(int position) { return getItem(position).isSpecial(); }

    public void setList(List<NewItem> list) {
        this.list = list;
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is chosen per row and convertView is not reused, so each call inflates a
        // fresh view; both layouts need a TextView root for the cast below.
        int layout = isEnabled(position) ? R.layout.item_news_title : android.R.layout.preference_category;
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
        view.setText(getItem(position).getTitle());
        return view;
    }
}
