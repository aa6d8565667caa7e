/*
 * Binds ExamFourFragment's two views: the constructor finds the refresh layout and the list by id
 * in the inflated root and stores them in the fragment's fields, and Utils throws if either is
 * missing or of another type. unbind sets both fields back to null.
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

public class ExamFourFragment_ViewBinding implements Unbinder {
  private ExamFourFragment target;

  @UiThread
  public ExamFourFragment_ViewBinding(ExamFourFragment target, View source) {
    this.target = target;

    target.refreshLayout_exam1_list = Utils.findRequiredViewAsType(source, R.id.refreshLayout_exam1_list, "field 'refreshLayout_exam1_list'", SmartRefreshLayout.class);
    target.list_exam1 = Utils.findRequiredViewAsType(source, R.id.list_exam1, "field 'list_exam1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFourFragment target = this.target;
    // Clearing target makes unbinding single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_exam1_list = null;
    target.list_exam1 = null;
  }
}
