/*
 * ArrayAdapter of category names, each shown with item_category, that reports a tap on a row to a
 * CategoryClickListener with that row's position. setList replaces the whole contents.
 */
package com.drabetro.cloud.adapters;

import android.content.Context;
import android.view.*;
import android.widget.ArrayAdapter;

import com.wondertek.cj_yun.R;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<String> {
    public interface CategoryClickListener {
        void onCategoryClick(int position);
    }

    private CategoryClickListener listener;

    public CategoryAdapter(Context context) { super(context, R.layout.item_category); }
    public void setOnCategoryClickListener(CategoryClickListener listener) { this.listener = listener; }

    public void setList(List<String> list) {
        // Clearing first makes this a replace rather than an append, so calling it twice with the
        // same list does not double the rows.
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Attached on every getView with that call's position captured; the listener must be set
        // before a tap.
        view.setOnClickListener(v -> listener.onCategoryClick(position));
        return view;
    }
}
