/*
 * Binds TitleHodler's row CheckedTextView and releases it. The constructor finds R.id.tv_title in
 * the row view and stores it in mTvTitle, and unbind clears that field again.
 */
package com.priberel.app.moto.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class SelectionDetailFragment$TitleHodler_ViewBinding implements Unbinder {
  private SelectionDetailFragment.TitleHodler target;

  @UiThread
  public SelectionDetailFragment$TitleHodler_ViewBinding(SelectionDetailFragment.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionDetailFragment.TitleHodler target = this.target;
    // A second unbind throws here, because the target reference is cleared before its field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
