/*
 * Generic RecyclerView adapter with one row layout. It inflates that layout for every item, asks
 * the subclass for a holder, wires an optional row-click listener, then calls bindData with the
 * item at that position. The list is held by reference, so changes to it appear only after the
 * caller notifies the adapter.
 */
package com.priberel.app.moto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of one row layout: subclasses make the holder (createHolder) and fill it (bindData). A
 * click on a row reports its position in the list as laid out.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<T> data;
    private final int layoutId;
    /**
     * Read at bind time, so a listener set after rows are bound reaches only rows bound later.
     */
    private BaseViewHolder2.OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(BaseViewHolder2.OnItemClickListener listener) {
        this.listener = listener;
    }

    protected abstract BaseViewHolder2 createHolder(View view, int viewType);

    /**
     * Does nothing by default; subclasses override it to fill the row.
     */
    public void bindData(RecyclerView.ViewHolder holder, int position, T item) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the view itself while the
        // parent's layout params still apply.
        return createHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays current after items move.
                    listener.onItemClick(holder.getLayoutPosition(), v);
                }
            });
        }
        bindData(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }
}
