/*
 * Binds the three views of an ExamListActivity.TitleHodler row to its fields when it is
 * constructed, and clears them again in unbind. The constructor must run before unbind, and unbind
 * works only once.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.priberel.app.moto.R;

public class ExamListActivity$TitleHodler_ViewBinding implements Unbinder {
  private ExamListActivity.TitleHodler target;

  @UiThread
  public ExamListActivity$TitleHodler_ViewBinding(ExamListActivity.TitleHodler target,
      View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or the view has another type.
    // So a row layout that drops or retypes tv_title, view or iv_arrow fails here, at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.view, "field 'mTextNum'", TextView.class);
    target.mTvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mTvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity.TitleHodler target = this.target;
    // A second call finds target already null and throws, so this binding can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTextNum = null;
    target.mTvArrow = null;
  }
}
