/*
 * Connects the fragment's @BindView fields and its onViewClicked handler to the inflated layout,
 * and undoes both in unbind. The constructor runs from ButterKnife.bind in createView, and the
 * fragment keeps the returned Unbinder and calls unbind in onDestroy.
 */
package com.priberel.app.moto.fragment.now;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboaedFragment_ViewBinding implements Unbinder {
  private LeaderboaedFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvLoginView;

  private View rlUserView;

  @UiThread
  public LeaderboaedFragment_ViewBinding(final LeaderboaedFragment target, View source) {
    this.target = target;

    // tv_login and rl_user are looked up as plain views first, because the same view is both
    // stored in a field and given a click listener.
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvMingCi = Utils.findRequiredViewAsType(source, R.id.tv_ming_ci, "field 'tvMingCi'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.llk, "field 'llRanking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboaedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvMingCi = null;
    target.recyview = null;
    target.tvDesc = null;
    target.tvLogin = null;
    target.rlUser = null;
    target.llRanking = null;

    // Removing the listeners drops the reference to the fragment that these views held through
    // them.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
  }
}
