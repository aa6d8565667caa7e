/*
 * Connects an ExamTwoFragment to its layout. The constructor finds the SmartRefreshLayout and the
 * RecyclerView by id and writes them into the fragment's fields; ButterKnife's
 * findRequiredViewAsType fails if either view is absent or of another type. unbind clears those
 * fields again.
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

public class ExamTwoFragment_ViewBinding implements Unbinder {
    private ExamTwoFragment target;

    @UiThread
    public ExamTwoFragment_ViewBinding(ExamTwoFragment examTwoFragment, View view) {
        this.target = examTwoFragment;
        examTwoFragment.refreshLayout_exam2_list = Utils.findRequiredViewAsType(view, R.id.refreshLayout_exam2_list, "field 'refreshLayout_exam2_list'", SmartRefreshLayout.class);
        examTwoFragment.list_exam2 = Utils.findRequiredViewAsType(view, R.id.list_exam2, "field 'list_exam2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamTwoFragment examTwoFragment = this.target;
        if (examTwoFragment == null) {
            // unbind may run only once: the first call nulls target, so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        examTwoFragment.refreshLayout_exam2_list = null;
        examTwoFragment.list_exam2 = null;
    }
}
