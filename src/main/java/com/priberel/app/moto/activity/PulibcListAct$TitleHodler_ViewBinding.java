/*
 * Butter Knife binding for one list row holder: the constructor finds the row's title TextView in
 * the source view and stores it on the holder. unbind later clears that field, and it can run only
 * once per binding.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class PulibcListAct$TitleHodler_ViewBinding implements Unbinder {
  private PulibcListAct.TitleHodler target;

  @UiThread
  public PulibcListAct$TitleHodler_ViewBinding(PulibcListAct.TitleHodler target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PulibcListAct.TitleHodler target = this.target;
    // target is set to null before the field is cleared, so a second unbind call finds null and
    // throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
