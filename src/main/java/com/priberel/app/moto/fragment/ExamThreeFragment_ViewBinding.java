/*
 * Looks up the refresh layout and the list of ExamThreeFragment in an inflated view and stores
 * them in its fields, then nulls them again on unbind, following the ButterKnife Unbinder
 * contract.
 */
package com.priberel.app.moto.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.priberel.app.moto.R;

public class ExamThreeFragment_ViewBinding implements Unbinder {
  private ExamThreeFragment target;

  @UiThread
  public ExamThreeFragment_ViewBinding(ExamThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted field name is used in that error.
    target.refreshLayout_exam2_list = Utils.findRequiredViewAsType(source, R.id.refreshLayout_exam2_list, "field 'refreshLayout_exam2_list'", SmartRefreshLayout.class);
    target.list_exam2 = Utils.findRequiredViewAsType(source, R.id.list_exam2, "field 'list_exam2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamThreeFragment target = this.target;
    // Because target is nulled just below, a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_exam2_list = null;
    target.list_exam2 = null;
  }
}
