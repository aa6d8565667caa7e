/*
 * Binds Edit1Activity's title text and edit field and routes clicks on the back row and save
 * button to onViewClicked with the clicked view. The listeners are debouncing, so two taps in
 * quick succession run the handler once.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class Edit1Activity_ViewBinding implements Unbinder {
  private Edit1Activity target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View saveView;

  @UiThread
  public Edit1Activity_ViewBinding(final Edit1Activity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Edit1Activity target = this.target;
    // A second unbind fails here, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes later use of them in the activity hit null.
    target.titleText = null;
    target.etNote = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
