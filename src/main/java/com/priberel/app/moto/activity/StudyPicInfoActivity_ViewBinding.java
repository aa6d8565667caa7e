/*
 * Connects the picture-detail screen to StudyPicInfoActivity. It stores the title text and the
 * ViewPager in the activity, and sends back_img clicks to onViewClicked(), which finishes the
 * activity. unbind() nulls both fields and removes the listener, and it throws if called again
 * after bindings were cleared.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class StudyPicInfoActivity_ViewBinding implements Unbinder {
  private StudyPicInfoActivity target;

  private View viewBack;

  @UiThread
  public StudyPicInfoActivity_ViewBinding(final StudyPicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // findRequiredViewAsType throws when the viewPager id is missing or the view is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBack = view;
    // A debouncing listener, so repeated quick taps on back call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which makes any later unbind() call fail at the guard
    // above.
    this.target = null;

    target.titleText = null;
    target.viewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
