/*
 * Binds DoExamCenterActivity's ten view fields and routes clicks on the back row and the continue
 * button to onViewClicked with the clicked view. Those two views are looked up once, cast into
 * their fields and given listeners, so each field and its click target are the same view. A
 * missing view, or one of the wrong type, fails with an exception naming the field. unbind
 * reverses everything and may be called only once.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;
import com.priberel.app.moto.view.WeighingMeterView;

public class DoExamCenterActivity_ViewBinding implements Unbinder {
  private DoExamCenterActivity target;

  /**
   * Held only so unbind can detach the listeners set on these views.
   */
  private View rlBackView;

  private View jiXuZuoTiView;

  @UiThread
  public DoExamCenterActivity_ViewBinding(final DoExamCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView checks the already-found view against RelativeLayout instead of looking it up a
    // second time.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNowDesc = Utils.findRequiredViewAsType(source, R.id.tv_now_desc, "field 'tvNowDesc'", TextView.class);
    target.tvSuaTiLv = Utils.findRequiredViewAsType(source, R.id.tv_sua_ti_lv, "field 'tvSuaTiLv'", TextView.class);
    target.tvWeiZuo = Utils.findRequiredViewAsType(source, R.id.tv_wei_zuo, "field 'tvWeiZuo'", TextView.class);
    target.tvCuoTi = Utils.findRequiredViewAsType(source, R.id.tv_cuo_ti, "field 'tvCuoTi'", TextView.class);
    target.tvShouChang = Utils.findRequiredViewAsType(source, R.id.tv_shou_chang, "field 'tvShouChang'", TextView.class);
    target.llDoNum = Utils.findRequiredViewAsType(source, R.id.ll_do_num, "field 'llDoNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ji_xu_zuo_ti, "field 'tvJiXuZuoTi' and method 'onViewClicked'");
    target.tvJiXuZuoTi = Utils.castView(view, R.id.tv_ji_xu_zuo_ti, "field 'tvJiXuZuoTi'", TextView.class);
    jiXuZuoTiView = view;
    // The debouncing listener ignores a tap that arrives before the main thread re-enables clicks,
    // so a double tap does not start RandomSelectAct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weighing = Utils.findRequiredViewAsType(source, R.id.weighing, "field 'weighing'", WeighingMeterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamCenterActivity target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvNowDesc = null;
    target.tvSuaTiLv = null;
    target.tvWeiZuo = null;
    target.tvCuoTi = null;
    target.tvShouChang = null;
    target.llDoNum = null;
    target.tvJiXuZuoTi = null;
    target.weighing = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    jiXuZuoTiView.setOnClickListener(null);
    jiXuZuoTiView = null;
  }
}
