/*
 * Connects the settings screen's layout to SettingActivity. The constructor looks up views under a
 * root view, stores four of them in the activity's fields, and sends clicks on six rows or buttons
 * to the activity's single onViewClicked(View) handler. unbind() undoes this: it clears the
 * activity fields, detaches every listener, and drops its own references. It may be called only
 * once.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind(), which is how a second unbind() is detected.
   */
  private SettingActivity target;

  /**
   * Each view field keeps a clicked view so unbind() can remove its listener. Only two of the six
   * clicked views also have a field in the activity.
   */
  private View viewLoginOut;

  private View viewLogout;

  private View viewAlterPassword;

  private View viewUserAgreement;

  private View viewBack;

  private View viewAboutUs;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_logout_exit, "field 'mRlLogout' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before assigning it.
    target.mRlLogout = Utils.castView(view, R.id.rl_logout_exit, "field 'mRlLogout'", RelativeLayout.class);
    viewLoginOut = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed on because all six views share one handler, which must tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'mRlCancelAccount' and method 'onViewClicked'");
    target.mRlCancelAccount = Utils.castView(view, R.id.rl_logout, "field 'mRlCancelAccount'", RelativeLayout.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are only stored in the activity and get no click handling.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.vTitleLine = Utils.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    // The description names only the method, because this row has no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_alter_password, "method 'onViewClicked'");
    viewAlterPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    viewAboutUs = view;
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
    SettingActivity target = this.target;
    // Calling unbind() a second time fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLogout = null;
    target.mRlCancelAccount = null;
    target.titleText = null;
    target.vTitleLine = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewAlterPassword.setOnClickListener(null);
    viewAlterPassword = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
  }
}
