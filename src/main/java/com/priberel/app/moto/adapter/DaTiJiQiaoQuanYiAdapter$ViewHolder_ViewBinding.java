/*
 * Finds the four text views of one row by id and stores them in a
 * DaTiJiQiaoQuanYiAdapter.ViewHolder. unbind nulls them so the holder no longer refers to the
 * views.
 */
package com.priberel.app.moto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class DaTiJiQiaoQuanYiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaTiJiQiaoQuanYiAdapter.ViewHolder target;

  @UiThread
  public DaTiJiQiaoQuanYiAdapter$ViewHolder_ViewBinding(DaTiJiQiaoQuanYiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent or the view is
    // not a TextView.
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    target.tvNameContentTop = Utils.findRequiredViewAsType(source, R.id.tv_name_content_top, "field 'tvNameContentTop'", TextView.class);
    target.tvNameContentBottom = Utils.findRequiredViewAsType(source, R.id.tv_name_content_bottom, "field 'tvNameContentBottom'", TextView.class);
    target.tvBtnViP = Utils.findRequiredViewAsType(source, R.id.tv_btn_vip, "field 'tvBtnViP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaTiJiQiaoQuanYiAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameLeft = null;
    target.tvNameContentTop = null;
    target.tvNameContentBottom = null;
    target.tvBtnViP = null;
  }
}
