/*
 * Fills the four view fields of a FourDaysSpecialActivity.ViewHolder from one row view, and clears
 * them again in unbind. findRequiredViewAsType fails if an id is missing or has another view type.
 * No click listeners are attached here; row clicks are set by the adapter in the activity.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class FourDaysSpecialActivity$ViewHolder_ViewBinding implements Unbinder {
  private FourDaysSpecialActivity.ViewHolder holder;

  @UiThread
  public FourDaysSpecialActivity$ViewHolder_ViewBinding(FourDaysSpecialActivity.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvHowDay = Utils.findRequiredViewAsType(source, R.id.tv_how_day, "field 'tvHowDay'", TextView.class);
    holder.tvFourDaysFun = Utils.findRequiredViewAsType(source, R.id.tv_four_days_fun, "field 'tvFourDaysFun'", TextView.class);
    holder.ivFourDaysFun1 = Utils.findRequiredViewAsType(source, R.id.iv_four_days_fun1, "field 'ivFourDaysFun1'", ImageView.class);
    holder.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourDaysSpecialActivity.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a repeated call throws rather than silently doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvHowDay = null;
    holder.tvFourDaysFun = null;
    holder.ivFourDaysFun1 = null;
    holder.rlBg = null;
  }
}
