/*
 * Binds Featured200VipActivity's title, image and button views by id and sends clicks on the
 * button and the back view to onViewClicked. unbind clears the fields and the listeners and may be
 * called only once.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class Featured200VipActivity_ViewBinding implements Unbinder {
    private Featured200VipActivity target;
    private View viewBtn;
    private View viewBack;

    @UiThread
    public Featured200VipActivity_ViewBinding(Featured200VipActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", ImageView.class);
        View view;
        // The button is both a field and a click target, so it is looked up once, cast to
        // ImageView for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
        target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
        viewBtn = view;
        // Debounced, so quick repeat taps do not open RandomSelectAct more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewBack = view;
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
        Featured200VipActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.tvImage = null;
        target.ivBtn = null;

        // The listeners are removed so the views stop referencing the activity.
        viewBtn.setOnClickListener(null);
        viewBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
