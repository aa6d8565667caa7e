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

public class Vip2Activity_ViewBinding implements Unbinder {
  private Vip2Activity target;

  private View payButtonView;

  private View payLayoutView;

  private View backView;

  @UiThread
  public Vip2Activity_ViewBinding(final Vip2Activity target, View source) {
    this.target = target;

    View view;
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, 2131297218, "field 'tvDiscountPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131297313, "field 'tvPrice'", TextView.class);
    target.tvCommentFun1 = Utils.findRequiredViewAsType(source, 2131297080, "field 'tvCommentFun1'", TextView.class);
    target.tvCommentFun2 = Utils.findRequiredViewAsType(source, 2131297081, "field 'tvCommentFun2'", TextView.class);
    target.tvCommentFun3 = Utils.findRequiredViewAsType(source, 2131297082, "field 'tvCommentFun3'", TextView.class);
    target.tvCommentFun4 = Utils.findRequiredViewAsType(source, 2131297083, "field 'tvCommentFun4'", TextView.class);
    target.llAllComment = Utils.findRequiredViewAsType(source, 2131296690, "field 'llAllComment'", LinearLayout.class);
    target.ivCommentFun1 = Utils.findRequiredViewAsType(source, 2131296575, "field 'ivCommentFun1'", CircleImageView.class);
    target.ivCommentFun2 = Utils.findRequiredViewAsType(source, 2131296576, "field 'ivCommentFun2'", CircleImageView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, 2131297314, "field 'tvPrice1'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, 2131297296, "field 'tvNormalPrice'", TextView.class);
    view = Utils.findRequiredView(source, 2131296740, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, 2131296740, "field 'llPay'", LinearLayout.class);
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296413, "method 'onViewClicked'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296596, "method 'onViewClicked'");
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

    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
