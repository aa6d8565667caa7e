package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

/**
 * Binds the three views of a StudyPicActivity section row: its title, its nested RecyclerView and
 * its outer LinearLayout. findRequiredViewAsType throws if any id is missing or has the wrong
 * type. unbind() nulls all three fields and may run only once.
 */
public class StudyPicActivity$ViewHolder_ViewBinding implements Unbinder {
  private StudyPicActivity.ViewHolder target;

  @UiThread
  public StudyPicActivity$ViewHolder_ViewBinding(StudyPicActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This recycle id is looked up inside the row view, separate from the activity's own recycle
    // list.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPicActivity.ViewHolder target = this.target;
    // The target is cleared at the first unbind, so a second call throws instead of touching freed
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle = null;
    target.llAll = null;
  }
}
