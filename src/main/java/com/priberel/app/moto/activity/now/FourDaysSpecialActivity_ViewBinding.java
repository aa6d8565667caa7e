/*
 * Binds a FourDaysSpecialActivity's title text and RecyclerView from its layout, and makes the
 * back view call onViewClicked. A debouncing listener collapses rapid repeated taps into one call.
 * unbind clears both fields and the listener, and it throws if it is called again after that.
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

import com.priberel.app.moto.R;

public class FourDaysSpecialActivity_ViewBinding implements Unbinder {
  private FourDaysSpecialActivity activity;

  /**
   * Stored only so that unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public FourDaysSpecialActivity_ViewBinding(final FourDaysSpecialActivity activity, View view) {
    this.activity = activity;

    activity.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
    activity.recycle = Utils.findRequiredViewAsType(view, R.id.recycle, "field 'recycle'", RecyclerView.class);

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
    FourDaysSpecialActivity activity = this.activity;
    // A null activity means an earlier unbind already cleared everything.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleText = null;
    activity.recycle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
