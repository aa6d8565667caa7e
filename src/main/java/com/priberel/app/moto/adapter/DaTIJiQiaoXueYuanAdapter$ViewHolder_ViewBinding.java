/*
 * Wires the icon, name and description views of one row into a DaTIJiQiaoXueYuanAdapter.ViewHolder
 * by id, and clears them again on unbind.
 */
package com.priberel.app.moto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class DaTIJiQiaoXueYuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaTIJiQiaoXueYuanAdapter.ViewHolder target;

  @UiThread
  public DaTIJiQiaoXueYuanAdapter$ViewHolder_ViewBinding(DaTIJiQiaoXueYuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not of the given class, throws an exception naming the
    // quoted field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaTIJiQiaoXueYuanAdapter.ViewHolder target = this.target;
    // unbind sets target to null on the first call, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
