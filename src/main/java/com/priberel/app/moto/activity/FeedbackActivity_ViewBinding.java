/*
 * Binds FeedbackActivity's input box and title to its fields, and sends clicks on submit and back
 * to onClick(View), which picks the action by view id. unbind nulls both fields, removes the two
 * listeners, and throws if called again.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priberel.app.moto.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * This field and viewBack hold the two clicked views only so unbind can detach their listeners.
   */
  private View viewSubmit;

  private View viewBack;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'mEdtFeedback'", EditText.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitleText'", TextView.class);
    // Submit has no field in the activity; it is looked up only for its listener and kept in
    // viewSubmit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtFeedback = null;
    target.mTvTitleText = null;

    // Each listener is cleared before its reference is set to null, since the view is needed to
    // remove it.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
