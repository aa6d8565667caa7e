/*
 * Connects Vip2Activity to its layout. Twelve views are found by id and cast into the activity's
 * fields, and the pay layout, the pay button and the title back arrow all forward clicks to
 * onViewClicked. The three clicked views are kept here so unbind can strip their listeners. unbind
 * also nulls every field and clears the target, so a second call throws.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.priberel.app.moto.R;

public class Vip2Activity_ViewBinding implements Unbinder {
  private Vip2Activity target;

  /**
   * bt_pay has no activity field, so this reference is the only way for unbind to reach it.
   */
  private View payButtonView;

  /**
   * Kept here even though llPay also holds this view, because unbind nulls llPay before it removes
   * the listeners.
   */
  private View payLayoutView;

  /**
   * The back arrow has no activity field either; this is its only reference.
   */
  private View backView;

  @UiThread
  public Vip2Activity_ViewBinding(final Vip2Activity target, View source) {
    this.target = target;

    View view;
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCommentFun1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_fun1, "field 'tvCommentFun1'", TextView.class);
    target.tvCommentFun2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_fun2, "field 'tvCommentFun2'", TextView.class);
    target.tvCommentFun3 = Utils.findRequiredViewAsType(source, R.id.tv_comment_fun3, "field 'tvCommentFun3'", TextView.class);
    target.tvCommentFun4 = Utils.findRequiredViewAsType(source, R.id.tv_comment_fun4, "field 'tvCommentFun4'", TextView.class);
    target.llAllComment = Utils.findRequiredViewAsType(source, R.id.ll_all_comment, "field 'llAllComment'", LinearLayout.class);
    target.ivCommentFun1 = Utils.findRequiredViewAsType(source, R.id.iv_comment_fun1, "field 'ivCommentFun1'", CircleImageView.class);
    target.ivCommentFun2 = Utils.findRequiredViewAsType(source, R.id.iv_comment_fun2, "field 'ivCommentFun2'", CircleImageView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    // Found as a plain View because it is both stored in llPay and given a listener; castView then
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked picks its action from the view's id, so all three listeners can share it.
        target.onViewClicked(p0);
      }
    });
    // Bound for the click only; the view is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound only for the click; onViewClicked finishes the activity when this id is clicked.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Vip2Activity target = this.target;
    // A null target means unbind already ran, so the second call fails here before touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscountPrice = null;
    target.tvPrice = null;
    target.tvCommentFun1 = null;
    target.tvCommentFun2 = null;
    target.tvCommentFun3 = null;
    target.tvCommentFun4 = null;
    target.llAllComment = null;
    target.ivCommentFun1 = null;
    target.ivCommentFun2 = null;
    target.tvPrice1 = null;
    target.tvNormalPrice = null;
    target.llPay = null;

    // Listeners are removed after the fields are nulled, using the references kept in this class,
    // so the anonymous classes no longer keep the activity reachable.
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
