/*
 * Binds MyInfoActivity's avatar, name, brief and title views from its layout. It wires four
 * clickable views (back, avatar row, name row and brief row) to the single onViewClicked(View),
 * which switches on the clicked view's id. Each of the four listeners is debounced. unbind clears
 * the four fields and detaches the four listeners once, and calling it a second time throws.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity activity;

  /**
   * The four clickable views are kept as fields only so that unbind can remove their listeners.
   */
  private View backView;

  private View avatarView;

  private View nameView;

  private View briefView;

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity activity, View view) {
    this.activity = activity;

    activity.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvBrief = Utils.findRequiredViewAsType(view, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    activity.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);

    backView = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the activity's switch on getId choose the action; all four listeners
        // share this shape.
        activity.onViewClicked(v);
      }
    });

    avatarView = Utils.findRequiredView(view, R.id.rl_avater, "method 'onViewClicked'");
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    nameView = Utils.findRequiredView(view, R.id.rl_name, "method 'onViewClicked'");
    nameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    briefView = Utils.findRequiredView(view, R.id.rl_brief, "method 'onViewClicked'");
    briefView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity activity = this.activity;
    // A null activity signals an earlier unbind, so a repeat call fails instead of touching
    // released views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivAvatar = null;
    activity.tvName = null;
    activity.tvBrief = null;
    activity.titleText = null;

    // The listeners are removed so the views stop holding the anonymous listeners, each of which
    // captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    briefView.setOnClickListener(null);
    briefView = null;
  }
}
