/*
 * Binds the activity's views and tab clicks by resource id. The constructor looks up each required
 * view, assigns it to the matching field of the target, and gives the three tab containers
 * debouncing listeners that call onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run once per binding.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;
import com.priberel.app.moto.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so that unbind can remove the listeners from the same views.
     */
    private View viewTabHome;
    private View viewTabMy;
    private View viewTabSign;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.ivTabIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon1, "field 'ivTabIcon1'", ImageView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.ivTabSign = Utils.findRequiredViewAsType(source, R.id.iv_tab_sign, "field 'ivTabSign'", ImageView.class);
        target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        target.ivTabIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon3, "field 'ivTabIcon3'", ImageView.class);
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab_home, "method 'onClick'");
        viewTabHome = view;
        // The debouncing listener drops a click that arrives while a previous one is still
        // pending, so one tap switches the tab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_my, "method 'onClick'");
        viewTabMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_sign, "method 'onClick'");
        viewTabSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target null and throws, so unbind must run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ivTabIcon1 = null;
        target.tvIndex = null;
        target.ivTabSign = null;
        target.tvSignUp = null;
        target.ivTabIcon3 = null;
        target.tvMy = null;

        viewTabHome.setOnClickListener(null);
        viewTabHome = null;
        viewTabMy.setOnClickListener(null);
        viewTabMy = null;
        viewTabSign.setOnClickListener(null);
        viewTabSign = null;
    }
}
