/*
 * Binds the views of TeacherGuidanceActivity's layout into that activity's fields and sends clicks
 * on the back and share views to its onViewClicked; unbind undoes all of it. The constructor must
 * run after the layout is inflated, because each lookup is required and Butter Knife throws if an
 * id is missing or its view has the wrong type. unbind may run only once: it clears the activity
 * fields, detaches both listeners and forgets the target.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priberel.app.moto.R;

public class TeacherGuidanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TeacherGuidanceActivity target;

  /**
   * Kept so unbind can detach the back view's listener without looking the view up again.
   */
  private View backView;

  private View shareView;

  @UiThread
  public TeacherGuidanceActivity_ViewBinding(final TeacherGuidanceActivity target, View source) {
    this.target = target;

    View view;
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.tvTeacherGuidanceFun2 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_guidance_fun2, "field 'tvTeacherGuidanceFun2'", TextView.class);
    target.tvTeacherGuidanceFun3 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_guidance_fun3, "field 'tvTeacherGuidanceFun3'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingTittle = Utils.findRequiredViewAsType(source, R.id.collapsing_tittle, "field 'collapsingTittle'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and share share one handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGuidanceActivity target = this.target;
    // Failing here on a second call is clearer than a null pointer on the already cleared click
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.tvTeacherGuidanceFun2 = null;
    target.tvTeacherGuidanceFun3 = null;
    target.ivBanner = null;
    target.toolbar = null;
    target.collapsingTittle = null;
    target.appbar = null;
    target.ivBack = null;
    target.tvShare = null;
    target.rvVideoList = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
