/*
 * Binds the single tv_title TextView of a SelectionFragment.TitleHodler row into mTvTitle and
 * clears it on unbind. A missing or wrongly typed view throws at bind time, and a second unbind
 * throws IllegalStateException.
 */
package com.priberel.app.moto.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.priberel.app.moto.R;

public class SelectionFragment$TitleHodler_ViewBinding implements Unbinder {
  private SelectionFragment.TitleHodler target;

  @UiThread
  public SelectionFragment$TitleHodler_ViewBinding(SelectionFragment.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment.TitleHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
