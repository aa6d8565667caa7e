/*
 * Connects the picture-category screen to StudyPicActivity. It stores the title text and the list
 * RecyclerView in the activity, and routes back_img clicks to the no-argument onViewClicked(),
 * which closes the screen. unbind() clears both fields and the click listener, and a second call
 * throws.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class StudyPicActivity_ViewBinding implements Unbinder {
  private StudyPicActivity target;

  private View viewBack;

  @UiThread
  public StudyPicActivity_ViewBinding(final StudyPicActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // back_img has no field in the activity, so only its click handler is wired and the view is
    // kept here for unbind().
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so finish() is not triggered twice from one
    // double tap.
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
    StudyPicActivity target = this.target;
    // After the first unbind the target is null, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recycle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
