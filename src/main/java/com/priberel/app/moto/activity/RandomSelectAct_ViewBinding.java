/*
 * Butter Knife binding for the question screen: it finds each required view by id in the source
 * view and assigns it to the activity's fields. Ten views are wired as click targets, and every
 * one of them calls the same target.onClick through a DebouncingOnClickListener. Each clicked view
 * is also kept in a private field here so unbind can remove its listener. unbind nulls every bound
 * field on the activity and detaches all ten listeners, and it can run only once.
 */
package com.priberel.app.moto.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;
import com.priberel.app.moto.view.MyViewPager;

public class RandomSelectAct_ViewBinding implements Unbinder {
  private RandomSelectAct target;

  /**
   * These View fields hold the clickable views only so unbind can detach their listeners; their
   * names do not always match the activity field names, e.g. skipBtnView versus skipView.
   */
  private View collectView;

  private View answerModeView;

  private View studyModeView;

  private View joinView;

  private View deleteView;

  private View skipBtnView;

  private View ringhtBtnView;

  private View ivDeleteView;

  private View backBtnView;

  private View popView;

  @UiThread
  public RandomSelectAct_ViewBinding(final RandomSelectAct target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that is both a field and a click target, or
    // only a click target.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", MyViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast, so the
    // activity field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    collectView = view;
    // All listeners call the same onClick, so the activity has to tell the views apart by id; the
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onClick'");
    target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    answerModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onClick'");
    target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    studyModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPos'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCounttime = Utils.findRequiredViewAsType(source, R.id.tv_counttime, "field 'tvCounttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    // The skipBtn id is bound to the activity field skipView; the description string uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.skipBtn, "field 'skipView' and method 'onClick'");
    target.skipView = Utils.castView(view, R.id.skipBtn, "field 'skipView'", TextView.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ringhtBtn, "field 'ringhtBtn' and method 'onClick'");
    // ringhtBtn is cast to RelativeLayout, so the layout must declare that class or a subclass for
    // this id.
    target.ringhtBtn = Utils.castView(view, R.id.ringhtBtn, "field 'ringhtBtn'", RelativeLayout.class);
    ringhtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    // iv_delete is cast to TextView, so the layout must use a TextView or a subclass at this id,
    // or the cast fails at bind time.
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", TextView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.myHeaderr = Utils.findRequiredViewAsType(source, R.id.my_headerr, "field 'myHeaderr'", RelativeLayout.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", TextView.class);
    // back_btn and tv_pop are click-only: the activity has no field for them, and only the
    // listener and the local reference are kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop, "method 'onClick'");
    popView = view;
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
    RandomSelectAct target = this.target;
    // target is nulled before anything else, so any later unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to views of the destroyed layout.
    target.mIndexViewpager = null;
    target.parent = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mTvCollect = null;
    target.tvAnwerMode = null;
    target.tvStudyMode = null;
    target.mTvPos = null;
    target.tvError = null;
    target.tvRight = null;
    target.tvJoin = null;
    target.tvCounttime = null;
    target.tvDelete = null;
    target.rlMode = null;
    target.skipView = null;
    target.ringhtBtn = null;
    target.llBtn = null;
    target.ivDelete = null;
    target.myHeaderr = null;
    target.tvErrorTitle = null;

    // Each listener is removed so the detached views no longer hold the anonymous listeners, which
    // capture the activity.
    collectView.setOnClickListener(null);
    collectView = null;
    answerModeView.setOnClickListener(null);
    answerModeView = null;
    studyModeView.setOnClickListener(null);
    studyModeView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    ringhtBtnView.setOnClickListener(null);
    ringhtBtnView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    popView.setOnClickListener(null);
    popView = null;
  }
}
