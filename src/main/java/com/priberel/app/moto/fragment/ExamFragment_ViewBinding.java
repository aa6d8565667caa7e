/*
 * Binds ExamFragment's pager, tab layout and two text views by id. It gives the city label and the
 * share text debouncing click listeners that both call onViewClicked, which tells them apart by
 * view id. The two clickable views are kept in fields so unbind can remove their listeners. unbind
 * clears the target first, so it works once and throws IllegalStateException on a second call.
 */
package com.priberel.app.moto.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.priberel.app.moto.R;
import com.priberel.app.moto.view.MyViewPager;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  private View signAddressView;

  private View shareView;

  @UiThread
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", MyViewPager.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTitleLayout'", SlidingTabLayout.class);
    // One lookup serves both the field and the click wiring; the description names both uses, so a
    // missing view reports each of them.
    target.tv_sign_address = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sign_address, "field 'tv_sign_address' and method 'onViewClicked'"), R.id.tv_sign_address, "field 'tv_sign_address'", TextView.class);
    signAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShare = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'"), R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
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
    ExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.mTitleLayout = null;
    target.tv_sign_address = null;
    target.tvShare = null;

    // Removing the listeners drops the reference to the fragment that they hold through target.
    signAddressView.setOnClickListener(null);
    signAddressView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
