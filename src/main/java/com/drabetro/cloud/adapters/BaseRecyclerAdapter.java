/*
 * Base RecyclerView adapter that keeps rows in its own list and leaves inflating and binding each
 * row to subclasses. Each bound row passes its clicks to the listener, together with the holder's
 * current adapter position. appendToList and clear change the list and then refresh the whole
 * view.
 */
package com.drabetro.cloud.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import java.util.*;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    protected final Context context;
    /**
     * getList hands out this same list, so changes made through it are not announced to the
     * RecyclerView until one of the notifying methods runs.
     */
    private final List<T> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) { this.context = context; }
    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }
    public List<T> getList() { return list; }
    @Override public int getItemCount() { return list.size(); }

    public void appendToList(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract and no extra
        // fields are needed.
        return new RecyclerView.ViewHolder(createItemView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder.itemView, list.get(position));
        // The position is read at click time, so it stays correct after items above move. A
        // listener must be set before any row is tapped.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
    }

    protected abstract View createItemView(ViewGroup parent);

    protected abstract void bindItem(View view, T item);
}
