/*
 * Connects the views of a MyFragment layout to the fragment and routes their clicks, following
 * ButterKnife's Unbinder contract. The constructor looks up seventeen views by id and stores them
 * in the fragment's fields. It also attaches a debouncing click listener to sixteen views, and
 * every one of those listeners forwards to the same target.onClick method. Views that carry a
 * listener are also kept in this object's own fields, because unbind nulls the fragment's fields
 * first and still needs those views afterwards to detach the listeners. The constructor must run
 * before any bound field is read, and unbind may run only once.
 */
package com.priberel.app.moto.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priberel.app.moto.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * The view behind mTvKemuyi, held here so unbind can still remove its click listener after the
   * fragment's field has been nulled.
   */
  private View viewTvKemuyi;

  private View viewTvKemuSi;

  /**
   * Each clickView field holds a view that is bound only for clicks and has no matching fragment
   * field, so this reference is the only way unbind can reach it.
   */
  private View clickView2131296919;

  private View clickView2131296901;

  private View clickView2131296651;

  private View clickView2131296923;

  private View clickView2131296891;

  private View clickView2131296918;

  private View clickView2131296652;

  private View clickView2131296653;

  private View clickView2131297284;

  private View clickView2131297291;

  private View clickView2131297292;

  private View clickView2131296916;

  private View clickView2131296914;

  private View clickView2131296917;

  /**
   * Runs on the UI thread. Every lookup is required: if the layout under source lacks an id,
   * ButterKnife throws IllegalStateException naming the quoted field or method. In that case the
   * fields assigned before the failing lookup stay set and those after it stay untouched.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener, so one lookup serves both the
    // fragment field and the click registration.
    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.vipsj = Utils.findRequiredViewAsType(source, R.id.vipsj, "field 'vipsj'", TextView.class);
    target.tvBjb = Utils.findRequiredViewAsType(source, R.id.tv_bjb, "field 'tvBjb'", TextView.class);
    target.tvCtjl = Utils.findRequiredViewAsType(source, R.id.tv_ctjl, "field 'tvCtjl'", TextView.class);
    target.tvWdsc = Utils.findRequiredViewAsType(source, R.id.tv_wdsc, "field 'tvWdsc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // For views that are both a field and a click target, the view is fetched once untyped, then
    // castView checks that it is a TextView before the field is set. A wrong widget type throws
    // here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_kemusi, "field 'mTvKemuSi' and method 'onClick'");
    target.mTvKemuSi = Utils.castView(view, R.id.tv_kemusi, "field 'mTvKemuSi'", TextView.class);
    viewTvKemuSi = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // calls doClick. The anonymous listener captures target, which is why the parameter is final
    // and why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so target.onClick receives every click
        // from all sixteen sources and is their single handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kemuyi, "field 'mTvKemuyi' and method 'onClick'");
    target.mTvKemuyi = Utils.castView(view, R.id.tv_kemuyi, "field 'mTvKemuyi'", TextView.class);
    viewTvKemuyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six tvMyFun fields get no listener; of the ll_my_fun views, only ll_my_fun1 to
    // ll_my_fun3 are registered for clicks below.
    target.tvMyFun1 = Utils.findRequiredViewAsType(source, R.id.tv_my_fun1, "field 'tvMyFun1'", TextView.class);
    target.tvMyFun2 = Utils.findRequiredViewAsType(source, R.id.tv_my_fun2, "field 'tvMyFun2'", TextView.class);
    target.tvMyFun3 = Utils.findRequiredViewAsType(source, R.id.tv_my_fun3, "field 'tvMyFun3'", TextView.class);
    target.tvMyFun4 = Utils.findRequiredViewAsType(source, R.id.tv_my_fun4, "field 'tvMyFun4'", TextView.class);
    target.tvMyFun5 = Utils.findRequiredViewAsType(source, R.id.tv_my_fun5, "field 'tvMyFun5'", TextView.class);
    target.tvMyFun6 = Utils.findRequiredViewAsType(source, R.id.tv_my_fun6, "field 'tvMyFun6'", TextView.class);
    // Click-only bindings start here. The quoted description mentions just the method, because no
    // fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    clickView2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    clickView2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fun1, "method 'onClick'");
    clickView2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    clickView2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'onClick'");
    clickView2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    clickView2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fun2, "method 'onClick'");
    clickView2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fun3, "method 'onClick'");
    clickView2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onClick'");
    clickView2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
    clickView2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_share, "method 'onClick'");
    clickView2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    clickView2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_school1 and rl_school2 end the list. A new click target needs a field here, a listener,
    // and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.rl_school1, "method 'onClick'");
    clickView2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school2, "method 'onClick'");
    clickView2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seventeen view fields lets the old view tree be collected while the fragment
    // instance itself lives on.
    target.userName = null;
    target.tvAccount = null;
    target.tvDesc = null;
    target.vipsj = null;
    target.tvBjb = null;
    target.tvCtjl = null;
    target.tvWdsc = null;
    target.tvType = null;
    target.mIvHead = null;
    target.mTvKemuSi = null;
    target.mTvKemuyi = null;
    target.tvMyFun1 = null;
    target.tvMyFun2 = null;
    target.tvMyFun3 = null;
    target.tvMyFun4 = null;
    target.tvMyFun5 = null;
    target.tvMyFun6 = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the fragment. Left attached, they would keep the fragment reachable from any view that
    // outlives this binding. All sixteen are cleared, in the same order as they were registered.
    viewTvKemuSi.setOnClickListener(null);
    viewTvKemuSi = null;
    viewTvKemuyi.setOnClickListener(null);
    viewTvKemuyi = null;
    clickView2131296919.setOnClickListener(null);
    clickView2131296919 = null;
    clickView2131296901.setOnClickListener(null);
    clickView2131296901 = null;
    clickView2131296651.setOnClickListener(null);
    clickView2131296651 = null;
    clickView2131296923.setOnClickListener(null);
    clickView2131296923 = null;
    clickView2131296891.setOnClickListener(null);
    clickView2131296891 = null;
    clickView2131296918.setOnClickListener(null);
    clickView2131296918 = null;
    clickView2131296652.setOnClickListener(null);
    clickView2131296652 = null;
    clickView2131296653.setOnClickListener(null);
    clickView2131296653 = null;
    clickView2131297284.setOnClickListener(null);
    clickView2131297284 = null;
    clickView2131297291.setOnClickListener(null);
    clickView2131297291 = null;
    clickView2131297292.setOnClickListener(null);
    clickView2131297292 = null;
    clickView2131296916.setOnClickListener(null);
    clickView2131296916 = null;
    clickView2131296914.setOnClickListener(null);
    clickView2131296914 = null;
    // This is the last view cleared; after it the object holds no references and cannot bind
    // again.
    clickView2131296917.setOnClickListener(null);
    clickView2131296917 = null;
  }
}
