/*
 * Wires the pager and tab bar fields of TranscriptAndLeaderboardActivity to their views by id and
 * sends return-button clicks to onViewClicked. unbind undoes both steps. The find helpers throw
 * when a required view is missing, and their error message names the field or method.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.priberel.app.moto.R;
import com.priberel.app.moto.view.MyViewPager;

public class TranscriptAndLeaderboardActivity_ViewBinding implements Unbinder {
    private TranscriptAndLeaderboardActivity target;

    private View returnView;

    @UiThread
    public TranscriptAndLeaderboardActivity_ViewBinding(final TranscriptAndLeaderboardActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_title_return, "method 'onViewClicked'");
        returnView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // quick double tap reaches onViewClicked once.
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
        TranscriptAndLeaderboardActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tlTabs = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
