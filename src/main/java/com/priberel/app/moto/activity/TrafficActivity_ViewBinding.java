/*
 * Wires TrafficActivity to its layout by filling titleText and sending leftbtn clicks to onClick.
 * unbind reverses both and throws if it is called a second time.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priberel.app.moto.R;

public class TrafficActivity_ViewBinding implements Unbinder {
  private TrafficActivity target;

  /**
   * leftbtn has no field in the activity, so this reference is the only way unbind can reach it to
   * remove the listener.
   */
  private View backView;

  @UiThread
  public TrafficActivity_ViewBinding(final TrafficActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Binding for the method only: the view must exist, but it is neither cast nor stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficActivity target = this.target;
    // A null target means unbind already ran; the second call throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
