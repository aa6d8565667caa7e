/*
 * Binds the five views of one leaderboard row to the fields of LeaderboaedFragment.ViewHolder and
 * later clears them. The holder's constructor creates it through ButterKnife.bind, and the
 * adapter's bindData then fills the bound fields.
 */
package com.priberel.app.moto.fragment.now;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboaedFragment$ViewHolder_ViewBinding implements Unbinder {
  private LeaderboaedFragment.ViewHolder target;

  @UiThread
  public LeaderboaedFragment$ViewHolder_ViewBinding(LeaderboaedFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    // The quoted text names the field in that error.
    target.tvPaiMing = Utils.findRequiredViewAsType(source, R.id.tv_pai_ming, "field 'tvPaiMing'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboaedFragment.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaiMing = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvExamNum = null;
    target.tvTime = null;
  }
}
