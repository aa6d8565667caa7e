/*
 * Connects a FourDaysActivity to its inflated layout. The constructor looks up four required views
 * by id and stores them in the activity's fields. It also routes clicks on the back view to
 * onViewClicked through a debouncing listener. unbind reverses this once: it nulls those fields
 * and removes the listener, and a second call throws.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.priberel.app.moto.R;

public class FourDaysActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null and treats that null as the sign that the
   * bindings are already cleared.
   */
  private FourDaysActivity activity;

  private View backView;

  @UiThread
  public FourDaysActivity_ViewBinding(final FourDaysActivity activity, View view) {
    this.activity = activity;

    activity.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
    activity.ivBanner = Utils.findRequiredViewAsType(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    // Kept in a field so that unbind can detach its click listener later.
    backView = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FourDaysActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleText = null;
    activity.ivBanner = null;
    activity.recyclerView = null;
    activity.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
