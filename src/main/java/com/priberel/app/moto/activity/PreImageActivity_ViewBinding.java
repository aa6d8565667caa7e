/*
 * Connects PreImageActivity's pager and title fields to views under source, and sends backView
 * clicks to onViewClicked through a debouncing listener. The constructor sets each field, and
 * unbind reverses those steps and clears target.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

/**
 * Binds the pager, the title and the back click. unbind() clears them and must run only once.
 */
public class PreImageActivity_ViewBinding implements Unbinder {
    private PreImageActivity target;
    private View backView;

    @UiThread
    public PreImageActivity_ViewBinding(PreImageActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or its view has
        // the wrong type.
        target.mViewPagerPreImage = Utils.findRequiredViewAsType(source, R.id.mViewPagerPreImage, "field 'mViewPagerPreImage'", ViewPager.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener.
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
        PreImageActivity target = this.target;
        // A null target means a previous unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerPreImage = null;
        target.title_text = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
