/*
 * Fills a FourDaysActivity.ViewHolder's image and two text fields from an item view, throwing if
 * any id is missing, and clears them on unbind. There are no click bindings here, because item
 * clicks are set in the adapter's bindData.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class FourDaysActivity$ViewHolder_ViewBinding implements Unbinder {
    private FourDaysActivity.ViewHolder target;

    @UiThread
    public FourDaysActivity$ViewHolder_ViewBinding(FourDaysActivity.ViewHolder target, View source) {
        this.target = target;

        target.ivFourDayFun = Utils.findRequiredViewAsType(source, R.id.iv_FourDayFun, "field 'ivFourDayFun'", ImageView.class);
        target.tvFourDayFun1 = Utils.findRequiredViewAsType(source, R.id.tv_FourDayFun1, "field 'tvFourDayFun1'", TextView.class);
        target.tvFourDayFun2 = Utils.findRequiredViewAsType(source, R.id.tv_FourDayFun2, "field 'tvFourDayFun2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FourDaysActivity.ViewHolder target = this.target;
        // The first unbind clears target, so a second call throws rather than nulling the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFourDayFun = null;
        target.tvFourDayFun1 = null;
        target.tvFourDayFun2 = null;
    }
}
