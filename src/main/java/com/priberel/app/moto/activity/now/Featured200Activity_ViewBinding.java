/*
 * Connects Featured200Activity to its layout. The constructor fills the activity's view fields by
 * id and routes clicks on the back view, the pay row and the pay text to onViewClicked, and unbind
 * undoes both. Binding must happen before the activity touches these fields, and unbind may run
 * only once.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;
import com.priberel.app.moto.view.MyListView;

public class Featured200Activity_ViewBinding implements Unbinder {
    private Featured200Activity target;
    /**
     * The click views are kept only so unbind can remove their listeners.
     */
    private View viewBack;
    private View viewPayLayout;
    private View viewPay;

    @UiThread
    public Featured200Activity_ViewBinding(Featured200Activity target, View source) {
        this.target = target;

        // findRequiredView lookups throw if an id is missing from the layout, naming the field or
        // method in the message, so a layout mismatch fails at bind time.
        target.tvYuanJia1 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_jia1, "field 'tvYuanJia1'", TextView.class);
        target.listXueYuanDianPing = Utils.findRequiredViewAsType(source, R.id.list_xue_yuan_dian_ping, "field 'listXueYuanDianPing'", MyListView.class);
        target.tvYuanJia = Utils.findRequiredViewAsType(source, R.id.tv_yuan_jia, "field 'tvYuanJia'", TextView.class);
        target.tvGoumai = Utils.findRequiredViewAsType(source, R.id.tv_goumai, "field 'tvGoumai'", TextView.class);
        target.tvWangQiXueYan = Utils.findRequiredViewAsType(source, R.id.tv_wangqi_xueyan, "field 'tvWangQiXueYan'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.tvYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'tvYouhuiPrice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap on pay does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
        viewPayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Featured200Activity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvYuanJia1 = null;
        target.listXueYuanDianPing = null;
        target.tvYuanJia = null;
        target.tvGoumai = null;
        target.tvWangQiXueYan = null;
        target.line2 = null;
        target.tvYouhuiPrice = null;

        // The listeners are detached so these views no longer reference the activity after unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPayLayout.setOnClickListener(null);
        viewPayLayout = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
