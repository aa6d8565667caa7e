/*
 * Fills the seven view fields of VideoPlayMoreActivity.ViewHolder from a single list item view,
 * and unbind sets them back to null. ButterKnife.bind in the holder's constructor finds this class
 * by adding _ViewBinding to the holder's binary name, and that name holds the $ separator.
 */
package com.priberel.app.moto.activity.now;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class VideoPlayMoreActivity$ViewHolder_ViewBinding implements Unbinder {
    private VideoPlayMoreActivity.ViewHolder target;

    @UiThread
    public VideoPlayMoreActivity$ViewHolder_ViewBinding(VideoPlayMoreActivity.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so an item layout that lacks any of these ids makes
        // construction throw.
        target.ivExam2Video = Utils.findRequiredViewAsType(source, R.id.iv_exam2_video, "field 'ivExam2Video'", ImageView.class);
        // view is looked up without a type cast because the field is a plain View.
        target.view = Utils.findRequiredView(source, R.id.view_, "field 'view'");
        target.tvExam2VideoName = Utils.findRequiredViewAsType(source, R.id.tv_exam2_video_name, "field 'tvExam2VideoName'", TextView.class);
        target.tvExam2VideoViewTimes = Utils.findRequiredViewAsType(source, R.id.tv_exam2_video_view_times, "field 'tvExam2VideoViewTimes'", TextView.class);
        target.tvExam2VideoPassProbability = Utils.findRequiredViewAsType(source, R.id.tv_exam2_video_pass_probability, "field 'tvExam2VideoPassProbability'", TextView.class);
        target.llExam2Video = Utils.findRequiredViewAsType(source, R.id.ll_exam2_video, "field 'llExam2Video'", LinearLayout.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayMoreActivity.ViewHolder target = this.target;
        // target is cleared first, so a repeated unbind throws rather than nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExam2Video = null;
        target.view = null;
        target.tvExam2VideoName = null;
        target.tvExam2VideoViewTimes = null;
        target.tvExam2VideoPassProbability = null;
        target.llExam2Video = null;
        target.ivType = null;
    }
}
