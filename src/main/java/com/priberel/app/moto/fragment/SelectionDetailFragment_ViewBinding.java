/*
 * Binds the views of a SelectionDetailFragment layout into the fragment's fields and wires five of
 * them to the fragment's single onClick handler, following ButterKnife's Unbinder contract. The
 * constructor fills forty-two fields, checking each against its declared class, including library
 * widgets such as XRecyclerView, SmartRefreshLayout and HtmlTextView. The five clickable views are
 * also kept in this object's fields, so that unbind, which nulls the fragment's fields first, can
 * still detach their listeners. Binding happens once, in the constructor, and unbind may run only
 * once.
 */
package com.priberel.app.moto.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.priberel.app.moto.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class SelectionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SelectionDetailFragment target;

  /**
   * Views with click listeners are held separately because the matching fragment fields are
   * already null by the time unbind removes the listeners.
   */
  private View viewTvNotice;

  private View viewBtJiexi;

  private View viewTvShuJiMiJue;

  private View viewIvGoVip;

  private View viewTvJiuCuo;

  /**
   * Runs on the UI thread only. Each lookup is required, so a layout missing any of these ids
   * throws IllegalStateException with the quoted description. Fields bound before that point stay
   * assigned and those after it stay untouched.
   */
  @UiThread
  public SelectionDetailFragment_ViewBinding(final SelectionDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType also casts, so binding fails at once if the recyview id belongs to a
    // view that is not an XRecyclerView.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    // The cast goes by the class argument, here WebView, whatever the field name suggests.
    target.tvJixie1 = Utils.findRequiredViewAsType(source, R.id.tv_jixie1, "field 'tvJixie1'", WebView.class);
    // mTitleImg is cast to TextView, not ImageView. Changing the widget type for title_img in the
    // layout would make this cast throw.
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'mTitleImg'", TextView.class);
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // Each field-plus-click view follows the same steps: fetch it untyped, cast it into the field,
    // remember it, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    viewTvNotice = view;
    // The listener captures the final target and forwards the clicked view unchanged, so the
    // fragment's one onClick method handles all five sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    // ll_parent is cast to RelativeLayout; the declared class, not the id, decides what the layout
    // must contain.
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_jiexi, "field 'btJiexi' and method 'onClick'");
    target.btJiexi = Utils.castView(view, R.id.bt_jiexi, "field 'btJiexi'", Button.class);
    viewBtJiexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView without a class argument returns a plain View. mView and view1 to view3 use
    // it, so any widget type satisfies these lookups.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // The id here is tv_anwser_me while the field is tvAnswerMe; the lookup uses the id exactly as
    // it is spelled in R.
    target.tvAnswerMe = Utils.findRequiredViewAsType(source, R.id.tv_anwser_me, "field 'tvAnswerMe'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvJiQioaTitle = Utils.findRequiredViewAsType(source, R.id.tv_jiqiao_title, "field 'tvJiQioaTitle'", TextView.class);
    target.tvJiQioa = Utils.findRequiredViewAsType(source, R.id.tv_jiqiao, "field 'tvJiQioa'", HtmlTextView.class);
    target.rlJiQiao = Utils.findRequiredViewAsType(source, R.id.rl_jiqiao, "field 'rlJiQiao'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvShitijiexi = Utils.findRequiredViewAsType(source, R.id.tv_shitijiexi, "field 'tvShitijiexi'", TextView.class);
    target.tvTiMuJieXi = Utils.findRequiredViewAsType(source, R.id.tv_timujiexi, "field 'tvTiMuJieXi'", TextView.class);
    target.tvZuodui = Utils.findRequiredViewAsType(source, R.id.tv_zuodui, "field 'tvZuodui'", TextView.class);
    target.tvCuowuLv = Utils.findRequiredViewAsType(source, R.id.cuowu_lv, "field 'tvCuowuLv'", TextView.class);
    target.llShiTiJieXi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi_shiti, "field 'llShiTiJieXi'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // scrollView must be an AndroidX NestedScrollView; a plain ScrollView in the layout would fail
    // this cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_vip, "field 'ivGoVip' and method 'onClick'");
    target.ivGoVip = Utils.castView(view, R.id.iv_go_vip, "field 'ivGoVip'", ImageView.class);
    viewIvGoVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rls = Utils.findRequiredViewAsType(source, R.id.rls, "field 'rls'", RelativeLayout.class);
    target.tvAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tv_answer_desc, "field 'tvAnswerDesc'", TextView.class);
    target.tvAnswerMeDesc = Utils.findRequiredViewAsType(source, R.id.tv_answerme_desc, "field 'tvAnswerMeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shuji_mijue, "field 'tvShuJiMiJue' and method 'onClick'");
    target.tvShuJiMiJue = Utils.castView(view, R.id.tv_shuji_mijue, "field 'tvShuJiMiJue'", TextView.class);
    viewTvShuJiMiJue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlJiexi = Utils.findRequiredViewAsType(source, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
    target.rlAnaly = Utils.findRequiredViewAsType(source, R.id.rl_analy, "field 'rlAnaly'", RelativeLayout.class);
    target.llAnaly = Utils.findRequiredViewAsType(source, R.id.ll_analy, "field 'llAnaly'", LinearLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    // This is the last click binding. Its id, tv_jiuc, differs from the field name tvJiuCuo, so
    // search by the id when tracing the view in the layout.
    view = Utils.findRequiredView(source, R.id.tv_jiuc, "field 'tvJiuCuo' and method 'onClick'");
    target.tvJiuCuo = Utils.castView(view, R.id.tv_jiuc, "field 'tvJiuCuo'", TextView.class);
    viewTvJiuCuo = view;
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
    SelectionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, releasing the old view tree while the
    // fragment object survives.
    target.tvTitle = null;
    target.recyview = null;
    target.tvJixie = null;
    target.tvJixie1 = null;
    target.mTitleImg = null;
    target.rlMode = null;
    target.tvPratcise = null;
    target.tvCorrect = null;
    target.mTvNote = null;
    target.tvNotice = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.mLlParent = null;
    target.btJiexi = null;
    target.mView = null;
    target.smartRefreshLayout = null;
    target.tvAnswer = null;
    target.tvAnswerMe = null;
    target.llAnswer = null;
    target.view1 = null;
    target.tvJiQioaTitle = null;
    target.tvJiQioa = null;
    target.rlJiQiao = null;
    target.view2 = null;
    target.tvShitijiexi = null;
    target.tvTiMuJieXi = null;
    target.tvZuodui = null;
    target.tvCuowuLv = null;
    target.llShiTiJieXi = null;
    target.view3 = null;
    target.scrollView = null;
    target.ivGoVip = null;
    target.rls = null;
    target.tvAnswerDesc = null;
    target.tvAnswerMeDesc = null;
    target.tvShuJiMiJue = null;
    target.rlJiexi = null;
    target.rlAnaly = null;
    target.llAnaly = null;
    target.rlNotice = null;
    target.tvJiuCuo = null;

    // Listeners are cleared in the order they were registered. Each must be removed, because the
    // listener holds a reference to the fragment.
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewBtJiexi.setOnClickListener(null);
    viewBtJiexi = null;
    viewIvGoVip.setOnClickListener(null);
    viewIvGoVip = null;
    viewTvShuJiMiJue.setOnClickListener(null);
    viewTvShuJiMiJue = null;
    // Once the last listener is removed and dropped, this binding holds no views and cannot be
    // reused.
    viewTvJiuCuo.setOnClickListener(null);
    viewTvJiuCuo = null;
  }
}
