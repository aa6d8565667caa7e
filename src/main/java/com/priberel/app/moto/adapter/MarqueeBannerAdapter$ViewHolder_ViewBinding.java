/*
 * Attaches a MarqueeBannerAdapter.ViewHolder to the avatar, user-name and buy-time views of one
 * banner item, found by id in the source view, and detaches them on unbind.
 */
package com.priberel.app.moto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarqueeBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarqueeBannerAdapter.ViewHolder target;

  @UiThread
  public MarqueeBannerAdapter$ViewHolder_ViewBinding(MarqueeBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivAvatar must be a CircleImageView. A missing id or a view of another class throws an
    // exception naming the quoted field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarqueeBannerAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvBuyTime = null;
  }
}
