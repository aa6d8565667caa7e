/*
 * Shows a list of CouponBean items in a RecyclerView, one item_coupon row each, styled by the
 * coupon's status. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields
 * ButterKnife fills. onBindViewHolder picks colours, background and visible marks for status 3,
 * status 1 or any other status, then writes the valid period and the amount. The row's click
 * either hands the coupon to the listener when mode is 1, or opens Vip2Activity and finishes the
 * hosting activity. mode and listener are read when a click happens, not when the row is bound.
 */
package com.priberel.app.moto.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.Vip2Activity;
import com.priberel.app.moto.mode.CouponBean;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and read inside each click handler at click time, so changing it after binding also
     * affects rows already on screen.
     */
    public int mode;
    /**
     * Kept as the reference passed in, not copied. A null list gives zero rows.
     */
    private List<CouponBean> beans;
    private Activity activity;
    /**
     * Optional. Only a click in mode 1 calls it, and a click in mode 1 does nothing while it is
     * null.
     */
    private CouponClickListener listener;

    public CouponAdapter(List<CouponBean> couponBeans, Activity act, int mode) {
        beans = couponBeans;
        activity = act;
        this.mode=mode;
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets layout params, but does not attach it, because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The lint check is suppressed for Activity.getDrawable(int), which needs API 21.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CouponBean bean = beans.get(position);
        // 3 过期
        if (bean.getStatus() == 3) {
            viewHolder.tvRead.setVisibility(View.GONE);
            viewHolder.tvCouponFun2.setVisibility(View.GONE);
            viewHolder.tvNum.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvEndTime.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvCouponFun1.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvGuoqi.setVisibility(View.VISIBLE);
            viewHolder.rlBg.setBackground(activity.getDrawable(R.mipmap.coupon_bg_expired));
        } else if (bean.getStatus() == 1) {
            // A recycled row may come from an expired or used coupon, so its marks are reset.
            viewHolder.tvGuoqi.setVisibility(View.GONE);
            viewHolder.tvRead.setVisibility(View.GONE);
            viewHolder.tvCouponFun2.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.rlBg.setBackground(activity.getDrawable(R.mipmap.coupon_bg_unused));
        } else {
            viewHolder.tvRead.setVisibility(View.VISIBLE);
            viewHolder.tvCouponFun2.setVisibility(View.GONE);
            viewHolder.tvNum.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvEndTime.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvCouponFun1.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.rlBg.setBackground(activity.getDrawable(R.mipmap.coupon_bg_used));
            viewHolder.tvGuoqi.setVisibility(View.GONE);
        }
        // Runs after the branch for every status. Both times go as given into the
        // coupon_valid_period format string, and the sum is shown as a plain decimal, e.g. 20
        // shows "20".
        viewHolder.tvEndTime.setText(activity.getResources().getString(R.string.coupon_valid_period, bean.getStartTime(), bean.getStopTime()));
        viewHolder.tvNum.setText(String.valueOf(bean.getSum()));

        // Each bind sets a new listener that captures this bean, so a recycled row always reports
        // the coupon it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 needs a listener to take the coupon; the other modes do not use it.
                if (mode != 1 || listener != null) {
                    if(mode==1) {
                        listener.onCouponClick(bean);
                    }else{
                        // Outside mode 1, every click opens Vip2Activity and then finishes the
                        // hosting activity, closing the coupon list.
                        Intent intent = new Intent(activity, Vip2Activity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        });

    }

    /**
     * The fields are filled by ButterKnife in the constructor and are non-null once it returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_coupon_fun1)
        TextView tvCouponFun1;
        @BindView(R.id.tv_coupon_fun2)
        TextView tvCouponFun2;
        @BindView(R.id.tv_guoqi)
        ImageView tvGuoqi;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_read)
        TextView tvRead;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called for clicks in mode 1 with the CouponBean bound to the clicked row.
     */
    public interface CouponClickListener {
        void onCouponClick(CouponBean couponBean);
    }
}
