/*
 * A plain view holder for the adapters, plus the click callback through which BaseRecyclerAdapter
 * reports a row's position and view.
 */
package com.priberel.app.moto.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }
}
