/*
 * Connects a CouponAdapter.ViewHolder to the seven views of one coupon row and disconnects it
 * later. The constructor finds each view by id in the source view and stores it in the matching
 * holder field. unbind clears every field again, and it works only once per binding.
 */
package com.priberel.app.moto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not in the source view
    // or the view is not of the given class. So the row layout must contain all seven ids.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCouponFun1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fun1, "field 'tvCouponFun1'", TextView.class);
    target.tvCouponFun2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fun2, "field 'tvCouponFun2'", TextView.class);
    // tvGuoqi is looked up and cast as an ImageView, not a TextView, so the layout view with this
    // id must be an ImageView.
    target.tvGuoqi = Utils.findRequiredViewAsType(source, R.id.tv_guoqi, "field 'tvGuoqi'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. A second call finds it already null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.tvNum = null;
    target.tvCouponFun1 = null;
    target.tvCouponFun2 = null;
    target.tvGuoqi = null;
    target.tvEndTime = null;
    target.tvRead = null;
  }
}
