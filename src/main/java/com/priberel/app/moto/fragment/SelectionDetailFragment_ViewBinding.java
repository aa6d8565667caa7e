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

/**
 * Binds SelectionDetailFragment's fields and its five click views. Every click goes to the same
 * target.onClick, which has to switch on the view's id.
 */
public class SelectionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind then throws.
   */
  private SelectionDetailFragment target;

  /**
   * Only views with a click listener are kept here, so unbind can detach them.
   */
  private View viewTvNotice;

  private View viewBtJiexi;

  private View viewTvShuJiMiJue;

  private View viewIvGoVip;

  private View viewTvJiuCuo;

  /**
   * Main thread only. Each lookup throws if the id is missing from source or the view is not of
   * the field's type. The quoted text names the field in that error.
   */
  @UiThread
  public SelectionDetailFragment_ViewBinding(final SelectionDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297357, "field 'tvTitle'", TextView.class);
    // Library view types such as XRecyclerView, HtmlTextView and SmartRefreshLayout get the same
    // type check; a plain TextView at that id would throw.
    target.recyview = Utils.findRequiredViewAsType(source, 2131296856, "field 'recyview'", XRecyclerView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, 2131297264, "field 'tvJixie'", HtmlTextView.class);
    target.tvJixie1 = Utils.findRequiredViewAsType(source, 2131297265, "field 'tvJixie1'", WebView.class);
    target.mTitleImg = Utils.findRequiredViewAsType(source, 2131297051, "field 'mTitleImg'", TextView.class);
    target.rlMode = Utils.findRequiredViewAsType(source, 2131296910, "field 'rlMode'", RelativeLayout.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, 2131297312, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, 2131297203, "field 'tvCorrect'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, 2131297297, "field 'mTvNote'", TextView.class);
    // Looked up once, then cast, so the field and the click listener refer to the same view.
    view = Utils.findRequiredView(source, 2131297298, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, 2131297298, "field 'tvNotice'", TextView.class);
    viewTvNotice = view;
    // Debounced: a click that comes before the previous one's re-enable has run on the main thread
    // is dropped, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag1 = Utils.findRequiredViewAsType(source, 2131297349, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, 2131297350, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, 2131297351, "field 'tvTag3'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, 2131296739, "field 'mLlParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296408, "field 'btJiexi' and method 'onClick'");
    target.btJiexi = Utils.castView(view, 2131296408, "field 'btJiexi'", Button.class);
    viewBtJiexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mView and view1 to view3 are bound as plain View without a cast, so any widget at these ids
    // fits.
    target.mView = Utils.findRequiredView(source, 2131297407, "field 'mView'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131296971, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, 2131297188, "field 'tvAnswer'", TextView.class);
    target.tvAnswerMe = Utils.findRequiredViewAsType(source, 2131297190, "field 'tvAnswerMe'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, 2131296702, "field 'llAnswer'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, 2131297408, "field 'view1'");
    target.tvJiQioaTitle = Utils.findRequiredViewAsType(source, 2131297261, "field 'tvJiQioaTitle'", TextView.class);
    target.tvJiQioa = Utils.findRequiredViewAsType(source, 2131297260, "field 'tvJiQioa'", HtmlTextView.class);
    target.rlJiQiao = Utils.findRequiredViewAsType(source, 2131296906, "field 'rlJiQiao'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, 2131297411, "field 'view2'");
    target.tvShitijiexi = Utils.findRequiredViewAsType(source, 2131297339, "field 'tvShitijiexi'", TextView.class);
    target.tvTiMuJieXi = Utils.findRequiredViewAsType(source, 2131297355, "field 'tvTiMuJieXi'", TextView.class);
    target.tvZuodui = Utils.findRequiredViewAsType(source, 2131297375, "field 'tvZuodui'", TextView.class);
    target.tvCuowuLv = Utils.findRequiredViewAsType(source, 2131297208, "field 'tvCuowuLv'", TextView.class);
    target.llShiTiJieXi = Utils.findRequiredViewAsType(source, 2131296746, "field 'llShiTiJieXi'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, 2131297412, "field 'view3'");
    // Unlike the other lookups, this id comes from the R class imported above. It has to equal the
    // id the layout gives its scroll view, or the lookup throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, 2131296583, "field 'ivGoVip' and method 'onClick'");
    target.ivGoVip = Utils.castView(view, 2131296583, "field 'ivGoVip'", ImageView.class);
    viewIvGoVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rls = Utils.findRequiredViewAsType(source, 2131296926, "field 'rls'", RelativeLayout.class);
    target.tvAnswerDesc = Utils.findRequiredViewAsType(source, 2131297189, "field 'tvAnswerDesc'", TextView.class);
    target.tvAnswerMeDesc = Utils.findRequiredViewAsType(source, 2131297191, "field 'tvAnswerMeDesc'", TextView.class);
    view = Utils.findRequiredView(source, 2131297155, "field 'tvShuJiMiJue' and method 'onClick'");
    target.tvShuJiMiJue = Utils.castView(view, 2131297155, "field 'tvShuJiMiJue'", TextView.class);
    viewTvShuJiMiJue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlJiexi = Utils.findRequiredViewAsType(source, 2131296907, "field 'rlJiexi'", RelativeLayout.class);
    target.rlAnaly = Utils.findRequiredViewAsType(source, 2131296881, "field 'rlAnaly'", RelativeLayout.class);
    target.llAnaly = Utils.findRequiredViewAsType(source, 2131296701, "field 'llAnaly'", LinearLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, 2131296912, "field 'rlNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131297125, "field 'tvJiuCuo' and method 'onClick'");
    target.tvJiuCuo = Utils.castView(view, 2131297125, "field 'tvJiuCuo'", TextView.class);
    viewTvJiuCuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every fragment field, then removes the five listeners so the views stop holding the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener is removed before its reference is dropped, because after that line the view
    // can no longer be reached from here.
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewBtJiexi.setOnClickListener(null);
    viewBtJiexi = null;
    viewIvGoVip.setOnClickListener(null);
    viewIvGoVip = null;
    viewTvShuJiMiJue.setOnClickListener(null);
    viewTvShuJiMiJue = null;
    viewTvJiuCuo.setOnClickListener(null);
    viewTvJiuCuo = null;
  }
}
