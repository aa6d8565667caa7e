package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

/**
 * Binds ViewHolder1's icon image and description text from its row view. Both lookups throw if the
 * id is missing or has the wrong type. unbind() clears both fields, and calling it twice throws
 * IllegalStateException.
 */
public class StudyPicActivity$ViewHolder1_ViewBinding implements Unbinder {
  private StudyPicActivity.ViewHolder1 target;

  @UiThread
  public StudyPicActivity$ViewHolder1_ViewBinding(StudyPicActivity.ViewHolder1 target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPicActivity.ViewHolder1 target = this.target;
    // The target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDesc = null;
  }
}
