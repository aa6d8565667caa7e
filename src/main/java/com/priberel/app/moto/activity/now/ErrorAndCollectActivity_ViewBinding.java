/*
 * Connects ErrorAndCollectActivity's @BindView fields and its onViewClicked handler to the views
 * of its layout. ButterKnife.bind in the activity constructs it: each id is looked up under the
 * source view, cast to the field's type and stored on the activity. Four views also get a
 * debouncing click listener that forwards to onViewClicked. Those four views are kept here so that
 * unbind can detach their listeners after nulling the fields.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class ErrorAndCollectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses a null value to detect a second call.
     */
    private ErrorAndCollectActivity target;

    /**
     * Held only so unbind can remove the listeners; rv_exam has no field on the activity, so
     * viewRvExam is its sole reference here.
     */
    private View viewRlBack;
    private View viewRlItem2;
    private View viewRlItem;
    private View viewRvExam;

    /**
     * Each findRequired call throws an exception naming the quoted field or method if the id is
     * missing or the view has the wrong class, so the layout must contain every id used here.
     */
    @UiThread
    public ErrorAndCollectActivity_ViewBinding(final ErrorAndCollectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
        // onViewClicked, where the switch on its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvErrorOrCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_errorOrCollectNum, "field 'tvErrorOrCollectNum'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTitle'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivErrorCollectIcon = Utils.findRequiredViewAsType(source, R.id.iv_errorCollect_icon, "field 'ivErrorCollectIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_item, "field 'rlItem' and method 'onViewClicked'");
        target.rlItem = Utils.castView(view, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        viewRlItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivErrorCollectIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_errorCollect_icon2, "field 'ivErrorCollectIcon2'", ImageView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlItem2' and method 'onViewClicked'");
        target.rlItem2 = Utils.castView(view, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
        viewRlItem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rv_exam is looked up only for its click handler, and its class is not checked because no
        // field receives it.
        view = Utils.findRequiredView(source, R.id.rv_exam, "method 'onViewClicked'");
        viewRvExam = view;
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
        final ErrorAndCollectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBack = null;
        target.tvErrorOrCollectNum = null;
        target.tvType = null;
        target.tvNum1 = null;
        target.tvTitleType = null;
        target.tvTitle = null;
        target.rlHead = null;
        target.ivErrorCollectIcon = null;
        target.rlItem = null;
        target.ivErrorCollectIcon2 = null;
        target.tvType2 = null;
        target.tvNum2 = null;
        target.rlItem2 = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRlItem.setOnClickListener(null);
        viewRlItem = null;
        viewRlItem2.setOnClickListener(null);
        viewRlItem2 = null;
        viewRvExam.setOnClickListener(null);
        viewRvExam = null;
    }
}
