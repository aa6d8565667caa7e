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

/**
 * Wires ExamTitleActivity's views and its four click targets to onClick.
 */
public class ExamTitleActivity_ViewBinding implements Unbinder {
  private ExamTitleActivity target;

  private View viewBack;

  private View viewEdit;

  private View viewUser;

  private View viewStart;

  @UiThread
  public ExamTitleActivity_ViewBinding(final ExamTitleActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, 2131297053, "field 'titleText'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, 2131297364, "field 'mTvType'", TextView.class);
    // This id serves as both a field and a click target. The view is looked up once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, 2131296648, "field 'leftbtn' and method 'onClick'");
    target.leftbtn = Utils.castView(view, 2131296648, "field 'leftbtn'", RelativeLayout.class);
    viewBack = view;
    // Debouncing drops a repeat click in the same frame. The same applies to each listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCx = Utils.findRequiredViewAsType(source, 2131297211, "field 'tvCx'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, 2131297363, "field 'tvTs'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, 2131297252, "field 'tvIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131297295, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, 2131297215, "field 'tvDesc'", TextView.class);
    // Edit, user area and start follow the same pattern: look up once, keep the view for unbind,
    // attach the listener.
    view = Utils.findRequiredView(source, 2131297220, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, 2131297220, "field 'tvEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296757, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, 2131296757, "field 'llUser'", LinearLayout.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExamType = Utils.findRequiredViewAsType(source, 2131297242, "field 'tvExamType'", TextView.class);
    target.tvHege = Utils.findRequiredViewAsType(source, 2131297247, "field 'tvHege'", TextView.class);
    // The start button has no field. It is kept in viewStart only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, 2131297300, "method 'onClick'");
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
    // Unbind may run only once. The second call throws.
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

    // Each of the four click views loses its listener, so none of them keeps the activity
    // reachable.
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
