/*
 * Connects MyJiaKaoInfoListActivity's refresh layout, list and title fields to views found under
 * source, and routes backView clicks to onViewClicked through a debouncing listener. The
 * constructor fills the fields, and unbind nulls them, drops the listener and clears target.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.priberel.app.moto.R;

/**
 * Binds the activity's views and back click. unbind() releases them and may run only once.
 */
public class MyJiaKaoInfoListActivity_ViewBinding implements Unbinder {
    private MyJiaKaoInfoListActivity target;
    private View backView;

    @UiThread
    public MyJiaKaoInfoListActivity_ViewBinding(MyJiaKaoInfoListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from source or its
        // view is of another type.
        target.refreshLayout_jiakao_list = Utils.findRequiredViewAsType(source, R.id.refreshLayout_jiakao_list, "field 'refreshLayout_jiakao_list'", SmartRefreshLayout.class);
        target.list_jiakao = Utils.findRequiredViewAsType(source, R.id.list_jiakao, "field 'list_jiakao'", RecyclerView.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        // Kept so unbind can detach the click listener later.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyJiaKaoInfoListActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout_jiakao_list = null;
        target.list_jiakao = null;
        target.title_text = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
