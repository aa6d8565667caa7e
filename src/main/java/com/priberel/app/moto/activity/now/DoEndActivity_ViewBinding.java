/*
 * Binds DoEndActivity's ten view fields to views found in the source hierarchy. It routes clicks
 * on the back row and the practice button to onViewClicked, passing the clicked view so the
 * activity can switch on its id. Each lookup fails with an exception naming the field if the view
 * is absent or of another type. unbind clears the fields, detaches both listeners and may be
 * called only once.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;
import com.priberel.app.moto.view.WeighingMeterView;

public class DoEndActivity_ViewBinding implements Unbinder {
  private DoEndActivity target;

  /**
   * The two click views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View liangbianfanView;

  @UiThread
  public DoEndActivity_ViewBinding(final DoEndActivity target, View source) {
    this.target = target;

    View view;
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", WeighingMeterView.class);
    target.tvDoEndFun1 = Utils.findRequiredViewAsType(source, R.id.tv_do_end_fun_1, "field 'tvDoEndFun1'", TextView.class);
    target.tvDoEndFun2 = Utils.findRequiredViewAsType(source, R.id.tv_do_end_fun_2, "field 'tvDoEndFun2'", TextView.class);
    target.tvDoEndFun3 = Utils.findRequiredViewAsType(source, R.id.tv_do_end_fun_3, "field 'tvDoEndFun3'", TextView.class);
    target.tvDoEndFun4 = Utils.findRequiredViewAsType(source, R.id.tv_do_end_fun_4, "field 'tvDoEndFun4'", TextView.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progressBarH, "field 'progressBarH'", ProgressBar.class);
    target.tvDoEndFunDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_do_end_fun_desc_1, "field 'tvDoEndFunDesc1'", TextView.class);
    target.tvDoEndFun5 = Utils.findRequiredViewAsType(source, R.id.tv_do_end_fun_5, "field 'tvDoEndFun5'", TextView.class);
    target.tvDoEndFun6 = Utils.findRequiredViewAsType(source, R.id.tv_do_end_fun_6, "field 'tvDoEndFun6'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the main thread
    // re-enables it, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liangbianfan, "method 'onViewClicked'");
    liangbianfanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoEndActivity target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; code touching them after
    // unbinding would hit null.
    target.donutProgress = null;
    target.tvDoEndFun1 = null;
    target.tvDoEndFun2 = null;
    target.tvDoEndFun3 = null;
    target.tvDoEndFun4 = null;
    target.progressBarH = null;
    target.tvDoEndFunDesc1 = null;
    target.tvDoEndFun5 = null;
    target.tvDoEndFun6 = null;
    target.tvRate = null;

    backView.setOnClickListener(null);
    backView = null;
    liangbianfanView.setOnClickListener(null);
    liangbianfanView = null;
  }
}
