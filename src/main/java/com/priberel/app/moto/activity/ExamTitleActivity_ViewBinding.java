/*
 * Wires ExamTitleActivity's twelve bound view fields, and the four views whose clicks it handles
 * (back, edit, user card and start exam), to the activity. A view that is both a field and a click
 * target is looked up once with findRequiredView, cast to the field's type, and then given a
 * debouncing listener that calls onClick(View). The four clicked views are kept so that unbind can
 * remove their listeners after nulling every field. A second unbind throws.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priberel.app.moto.R;

public class ExamTitleActivity_ViewBinding implements Unbinder {
  private ExamTitleActivity target;

  /**
   * This and the next three fields are the clicked views, kept only so unbind can detach their
   * listeners.
   */
  private View viewBack;

  private View viewEdit;

  private View viewUser;

  private View viewStart;

  @UiThread
  public ExamTitleActivity_ViewBinding(final ExamTitleActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // The description names both the field and the method, so a missing leftbtn view reports both
    // in the thrown error.
    view = Utils.findRequiredView(source, R.id.leftbtn, "field 'leftbtn' and method 'onClick'");
    // castView checks the view already found against RelativeLayout, so one lookup serves both the
    // field and the listener.
    target.leftbtn = Utils.castView(view, R.id.leftbtn, "field 'leftbtn'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvEdit follows the same pattern as leftbtn: one lookup, a TextView cast, then the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvHege = Utils.findRequiredViewAsType(source, R.id.tv_hege, "field 'tvHege'", TextView.class);
    // tv_now_exam has no field in the activity, so it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_now_exam, "method 'onClick'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTitleActivity target = this.target;
    // Because target is set to null next, any repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mTvType = null;
    target.leftbtn = null;
    target.tvCx = null;
    target.tvTs = null;
    target.tvIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvEdit = null;
    target.llUser = null;
    target.tvExamType = null;
    target.tvHege = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the detached activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
