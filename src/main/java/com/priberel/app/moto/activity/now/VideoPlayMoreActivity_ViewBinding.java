/*
 * Wires the title text, recycler view and refresh layout fields of VideoPlayMoreActivity to their
 * views by id and sends clicks on the return icon to onViewClicked. unbind nulls the fields and
 * detaches the click listener. If the layout lacks any of these ids, the constructor throws with
 * the field or method named in the message.
 */
package com.priberel.app.moto.activity.now;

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

public class VideoPlayMoreActivity_ViewBinding implements Unbinder {
    private VideoPlayMoreActivity target;

    private View returnView;

    @UiThread
    public VideoPlayMoreActivity_ViewBinding(final VideoPlayMoreActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onViewClicked'");
        returnView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so
        // repeated taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayMoreActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener drops the view's reference to the activity through the click
        // handler.
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
