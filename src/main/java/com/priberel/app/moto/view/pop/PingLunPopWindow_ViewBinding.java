/*
 * Binds the three views of PingLunPopWindow by id from a source view and clears them again on
 * unbind. The constructor fails through findRequiredViewAsType if an id is missing or the view has
 * the wrong type.
 */
package com.priberel.app.moto.view.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class PingLunPopWindow_ViewBinding implements Unbinder {
  private PingLunPopWindow target;

  @UiThread
  public PingLunPopWindow_ViewBinding(PingLunPopWindow target, View source) {
    this.target = target;

    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.edMsg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'edMsg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingLunPopWindow target = this.target;
    // Unbinding works only once: target is nulled before the fields, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClear = null;
    target.tvSend = null;
    target.edMsg = null;
  }
}
