/*
 * Wires ErrorCrrectionActivity's nine @BindView fields and its onViewClicked handler to the
 * layout. When ButterKnife.bind runs in onCreate, each id is looked up under the source view and
 * cast to the field's type. The four radio buttons, plus back_btn and submit_layout, get
 * debouncing click listeners that forward to onViewClicked. Those six views are kept here so that
 * unbind can detach them.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class ErrorCrrectionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ErrorCrrectionActivity target;

  /**
   * Private references to the six clickable views; back_btn and submit_layout have no activity
   * field, so these are their only references for unbinding.
   */
  private View viewBackBtn;

  private View viewRadioButtonAnswerError;

  private View viewRadioButtonJeiXiCuoWu;

  private View viewRadioButtonPicError;

  private View viewRadioButtonTiGan;

  private View viewSubmitLayout;

  /**
   * The radio buttons are both fields and click targets, so they use findRequiredView plus
   * castView rather than findRequiredViewAsType. A missing id or the wrong class throws an
   * exception carrying the quoted description.
   */
  @UiThread
  public ErrorCrrectionActivity_ViewBinding(final ErrorCrrectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.edMsg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'edMsg'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.radio_button_tigan, "field 'radioButtonTiGan' and method 'onViewClicked'");
    target.radioButtonTiGan = Utils.castView(view, R.id.radio_button_tigan, "field 'radioButtonTiGan'", RadioButton.class);
    viewRadioButtonTiGan = view;
    // This click listener sets errorType through onViewClicked. The RadioGroup check listener set
    // in initViews is separate and still runs on the same tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_AnswerErr, "field 'radioButtonAnswerError' and method 'onViewClicked'");
    target.radioButtonAnswerError = Utils.castView(view, R.id.radio_button_AnswerErr, "field 'radioButtonAnswerError'", RadioButton.class);
    viewRadioButtonAnswerError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_jeiXiCuoWu, "field 'radioButtonJeiXiCuoWu' and method 'onViewClicked'");
    target.radioButtonJeiXiCuoWu = Utils.castView(view, R.id.radio_button_jeiXiCuoWu, "field 'radioButtonJeiXiCuoWu'", RadioButton.class);
    viewRadioButtonJeiXiCuoWu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_picError, "field 'radioButtonPicError' and method 'onViewClicked'");
    target.radioButtonPicError = Utils.castView(view, R.id.radio_button_picError, "field 'radioButtonPicError'", RadioButton.class);
    viewRadioButtonPicError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn and submit_layout are looked up only for their click handlers, so their class is
    // never checked.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit_layout only triggers submit; the debouncing listener drops rapid repeat taps so they
    // do not start extra posts.
    view = Utils.findRequiredView(source, R.id.submit_layout, "method 'onViewClicked'");
    viewSubmitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call. The fields are nulled first, and then each listener is removed;
   * otherwise the anonymous listeners, which capture target, would keep a reference to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ErrorCrrectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.edMsg = null;
    target.tvNum = null;
    target.radioGroup1 = null;
    target.radioGroup2 = null;
    target.radioButtonTiGan = null;
    target.radioButtonAnswerError = null;
    target.radioButtonJeiXiCuoWu = null;
    target.radioButtonPicError = null;

    viewRadioButtonTiGan.setOnClickListener(null);
    viewRadioButtonTiGan = null;
    viewRadioButtonAnswerError.setOnClickListener(null);
    viewRadioButtonAnswerError = null;
    viewRadioButtonJeiXiCuoWu.setOnClickListener(null);
    viewRadioButtonJeiXiCuoWu = null;
    viewRadioButtonPicError.setOnClickListener(null);
    viewRadioButtonPicError = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSubmitLayout.setOnClickListener(null);
    viewSubmitLayout = null;
  }
}
