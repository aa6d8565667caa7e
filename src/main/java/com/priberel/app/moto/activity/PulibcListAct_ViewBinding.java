/*
 * Butter Knife binding for the list activity: it assigns the recycler view and title text fields
 * from the source view. It also routes back-button clicks to the activity's onClick through a
 * debouncing listener. unbind clears those fields and removes the click listener, and it throws if
 * the binding was already cleared.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.priberel.app.moto.R;

public class PulibcListAct_ViewBinding implements Unbinder {
  private PulibcListAct target;

  /**
   * The back button has no field on the activity, so the binding keeps its own reference just so
   * unbind can detach the listener.
   */
  private View backBtnView;

  @UiThread
  public PulibcListAct_ViewBinding(final PulibcListAct target, View source) {
    this.target = target;

    View view;
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PulibcListAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.titleText = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
