package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills TitleHodler's fields from the row view. Construction fails if any id is missing or has a
 * different view type.
 */
public class ExamListActivity$TitleHodler_ViewBinding implements Unbinder {
  private ExamListActivity.TitleHodler target;

  @UiThread
  public ExamListActivity$TitleHodler_ViewBinding(ExamListActivity.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131297357, "field 'mTvTitle'", TextView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, 2131297407, "field 'mTextNum'", TextView.class);
    target.mTvArrow = Utils.findRequiredViewAsType(source, 2131296594, "field 'mTvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity.TitleHodler target = this.target;
    // Unbind may run only once. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call is caught by the null check.
    this.target = null;

    target.mTvTitle = null;
    target.mTextNum = null;
    target.mTvArrow = null;
  }
}
