/*
 * Binds FsgaActivity's title and about views and attaches a debouncing listener on the back view
 * that calls the no-argument onClick. unbind nulls both fields, removes that listener, and throws
 * on a second call.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priberel.app.moto.R;

public class FsgaActivity_ViewBinding implements Unbinder {
  private FsgaActivity target;

  private View viewBack;

  @UiThread
  public FsgaActivity_ViewBinding(final FsgaActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    // Kept only so unbind can remove the back view's listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no View, because the activity has a single click target, so the clicked
        // view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FsgaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the null check above.
    this.target = null;

    target.titleText = null;
    target.mTvAbout = null;

    // The listener is removed before viewBack is nulled, so the back view no longer calls into the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
