/*
 * Binds the fragment's recyview and mFlBanner1 by id with type checks and nulls both on unbind.
 * ButterKnife.bind in SelectionFragment.createView returns an instance of this class.
 */
package com.priberel.app.moto.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.priberel.app.moto.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  private SelectionFragment target;

  @UiThread
  public SelectionFragment_ViewBinding(SelectionFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.mFlBanner1 = Utils.findRequiredViewAsType(source, R.id.fl_banner1, "field 'mFlBanner1'", FrameLayout.class);
  }

  /**
   * Nulling target before the fields enforces the bind-once rule: the null check fails on any
   * later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.mFlBanner1 = null;
  }
}
