package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

/**
 * Binds ViewHolder2's single tv_icon view, which must be an ImageView despite its name, from a
 * grid cell. unbind() clears that field once; a second call throws IllegalStateException.
 */
public class StudyPicActivity$ViewHolder2_ViewBinding implements Unbinder {
  private StudyPicActivity.ViewHolder2 target;

  @UiThread
  public StudyPicActivity$ViewHolder2_ViewBinding(StudyPicActivity.ViewHolder2 target,
      View source) {
    this.target = target;

    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPicActivity.ViewHolder2 target = this.target;
    // The guard relies on the target being nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
  }
}
