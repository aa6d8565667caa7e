/*
 * Finds the topic name TextView and the MyGridView of one row by id and stores them in a
 * TopicAdapter.ViewHolder. unbind nulls both and marks the binding as used up.
 */
package com.priberel.app.moto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;
import com.priberel.app.moto.view.MyGridView;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The list_view id must be a MyGridView. Otherwise the lookup throws an exception naming
    // 'listView'.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.listView = null;
  }
}
