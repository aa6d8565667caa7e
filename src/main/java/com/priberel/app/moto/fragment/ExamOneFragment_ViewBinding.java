/*
 * Finds the fragment's refresh layout and list by id and assigns them to its fields, and clears
 * them again on unbind.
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

public class ExamOneFragment_ViewBinding implements Unbinder {
  private ExamOneFragment target;

  @UiThread
  public ExamOneFragment_ViewBinding(ExamOneFragment target, View source) {
    this.target = target;

    // Fails at once if either view is missing from the layout or has another type.
    target.refreshLayout_exam1_list = Utils.findRequiredViewAsType(source, R.id.refreshLayout_exam1_list, "field 'refreshLayout_exam1_list'", SmartRefreshLayout.class);
    target.list_exam1 = Utils.findRequiredViewAsType(source, R.id.list_exam1, "field 'list_exam1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamOneFragment target = this.target;
    // Unbind can run only once; a second call throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_exam1_list = null;
    target.list_exam1 = null;
  }
}
