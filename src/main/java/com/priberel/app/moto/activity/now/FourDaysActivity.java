/*
 * Lists videos in a two-column grid with paging. loadData posts the subject type, page number and
 * page size, turns each returned item into a FourDayBean and appends it to dataList, which the
 * adapter shows directly. Pull-to-refresh clears the list and reloads page 1, and load-more
 * advances pageNum. Every reply or failure ends whichever gesture is active. Tapping an item opens
 * PlayActivity with its title and video URL.
 */
package com.priberel.app.moto.activity.now;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.PlayActivity;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.FourDayBean;
import com.priberel.app.moto.mode.FourDayData;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FourDaysActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private BaseRecyclerAdapter<FourDayBean> adapter;
    /**
     * A 1-based page index sent as "num". onLoadMore raises it before the request, and a failed
     * load lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The adapter holds this same list. loadData only appends to it, so clearing is left to
     * onRefresh.
     */
    private List<FourDayBean> dataList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_four_days);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        ImageLoader.loadResource(this, R.drawable.four_days_banner, ivBanner);
        titleText.setText(getResources().getString(R.string.four_days_title));
        initRecyclerView();

        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The grid is cleared before the request, so it stays empty until page 1 arrives; if that
        // request fails, it stays empty.
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request. For example, from page 2 a failed load-more goes to 3, back
        // to 2, and the next load-more asks for 3 again.
        pageNum++;
        loadData();
    }

    private void initRecyclerView() {
        adapter = new BaseRecyclerAdapter<FourDayBean>(this, dataList, R.layout.item_four_day_fun) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindData(final RecyclerView.ViewHolder holder, int position, final FourDayBean bean) {
                ViewHolder mHolder = (ViewHolder) holder;
                // With no picture URL the image view is left as it was, which for a recycled
                // holder is the previous item's image.
                if (!TextUtils.isEmpty(bean.getVideoPic()))
                    ImageLoader.loadImage(FourDaysActivity.this, bean.getVideoPic(), mHolder.ivFourDayFun);
                mHolder.tvFourDayFun1.setText(bean.getVideoTitle());
                mHolder.tvFourDayFun2.setText(bean.getVideoDesc());
                // The listener captures this position's bean, so each tap opens PlayActivity with
                // that item's own title and URL, and type 101.
                mHolder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getVideoTitle());
                    bundle.putString("url", bean.getVideoUrl());
                    bundle.putInt("type", 101);
                    FourDaysActivity.this.startActivityWithAnim(PlayActivity.class, bundle);
                });
            }
        };
        //GridLayoutManager 参数 2 就是两列
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        //通过代码控制列表上边距
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The cast requires the RecyclerView's parent to be a LinearLayout, or it throws
        // ClassCastException. setMargins takes pixels: 150 on top and 60 on the right.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) params;
        ll.setMargins(0, 150, 60, 0);
        recyclerView.setLayoutParams(ll);
    }

    /**
     * Binds its three views through ButterKnife in the constructor, so the fields are ready before
     * bindData uses them.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_FourDayFun)
        ImageView ivFourDayFun;
        @BindView(R.id.tv_FourDayFun1)
        TextView tvFourDayFun1;
        @BindView(R.id.tv_FourDayFun2)
        TextView tvFourDayFun2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void loadData() {
        String type;
        // A stored subject of "kmy" maps to type "2"; any other value maps to "3".
        if (UserPrefs.getKm(this).equals("kmy")){
            type = "2";
        }else {
            type ="3";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("num", String.valueOf(pageNum));
        params.put("size", String.valueOf(pageSize));
        HttpClient.post(this, ApiUrls.lectureUrl, params, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                // A failed load more asks for the same page next time.
                if (pageNum > 1) pageNum--;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                int code = JsonUtils.getCode(response);
                // Only code 1 is read as data. Any other code adds nothing, but still ends the
                // refresh or load-more below.
                if (code == 1 && !response.isEmpty()) {
                    FourDayData mData = JsonUtils.fromJson(response, FourDayData.class);
                    // Title, digest, video and banner become the bean's title, description, URL
                    // and picture. A null inner list marks the end of paging, while an empty one
                    // just adds nothing.
                    if (mData != null && mData.getData().getData() != null) {
                        List<FourDayData.DataBeanX.DataBean> mList = mData.getData().getData();
                        for (FourDayData.DataBeanX.DataBean mBean : mList) {
                            FourDayBean bean = new FourDayBean();
                            bean.setVideoTitle(mBean.getTitle());
                            bean.setVideoDesc(mBean.getDigest());
                            bean.setVideoUrl(mBean.getVideo());
                            bean.setVideoPic(mBean.getBanner());
                            dataList.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Both finish calls run on every reply because one callback serves both refresh
                // and load-more.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
