/*
 * Lists exam videos in pages of six, fetched from examVideoMoreUrl with the carType from the
 * intent and subjectType 2, and appends each page to videos, which backs a recycler adapter. Load
 * more asks for the next page. onResume resets to page one, so the first load happens on resume
 * and each return to the screen reloads the list. Tapping an item passes the video to gate,
 * flagged free only at the first position, and gate is dismissed in onDestroy.
 */
package com.priberel.app.moto.activity.now;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.ExamVideoInfo;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayMoreActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter reads this same list, so changes appear once notifyDataSetChanged runs.
     */
    List<ExamVideoInfo> videos = new ArrayList<>();
    private BaseRecyclerAdapter<ExamVideoInfo> adapter;
    /**
     * Page number of the latest request. It starts at 1 and goes up before each load more request.
     */
    private int pageNum = 1;
    private final VideoGate gate = new VideoGate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_more);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gate.dismiss();
    }

    private void loadVideos() {
        // Both callbacks close this dialog before changing anything else.
        showLoadingDialog("");
        HashMap<String, String> paramsMap = new HashMap<>();
        // When the intent has no carType extra, "0" is sent.
        paramsMap.put("carType", String.valueOf(getIntent().getIntExtra("carType",0)));
        paramsMap.put("num", String.valueOf(pageNum));
        paramsMap.put("size", String.valueOf(6));
        paramsMap.put("subjectType", String.valueOf(2));

        HttpClient.post(this, ApiUrls.examVideoMoreUrl, paramsMap, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                // Stay on the previous page, so the next load more asks for this one again
                pageNum--;
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                int code = JsonUtils.getCode(response);
                if (code == 1) {
                    String dataStr = JsonUtils.getData(response);
                    List<ExamVideoInfo> data = JsonUtils.parseList(dataStr, ExamVideoInfo.class);
                    // A page with items is appended and both refresh states end, and the list can
                    // still load more.
                    if (data.size() > 0) {
                        videos.addAll(data);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        return;
                    } else {
                        // Nothing on this page, so stay on the previous one
                        pageNum--;
                    }
                }
                // Reached for an empty page or for a code other than 1, and in the second case
                // pageNum keeps the requested page. In both cases the layout is marked as having
                // no more data, so load more stops until onResume clears the flag.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initViews() {
        titleText.setText(getIntent().getStringExtra("title"));
        // Pull-to-refresh is off, so the layout is used only to load more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new BaseRecyclerAdapter<ExamVideoInfo>(this, videos,
                R.layout.item_video_play) {
            @Override
            protected BaseViewHolder2 createHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void bindData(RecyclerView.ViewHolder holder, final int position, final ExamVideoInfo video) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // 20 dp of padding on the left, right and bottom, and none on top.
                viewHolder.llExam2Video.setPadding(BannerJumpUtils.dp2px(20), 0, BannerJumpUtils.dp2px(20), BannerJumpUtils.dp2px(20));
                // The view_ view shows only for videos with no cover URL, and Glide is asked to
                // load the cover either way.
                if (!TextUtils.isEmpty(video.getCoverUrl())) {
                    viewHolder.view.setVisibility(View.GONE);
                } else {
                    viewHolder.view.setVisibility(View.VISIBLE);
                }
                DrawableTypeRequest<?> request = Glide.with(AppApplication.getInstance()).load(video.getCoverUrl());
                request.centerCrop();
                // Passing false keeps Glide's memory cache in use for covers.
                request.skipMemoryCache(false);
                request.into(viewHolder.ivExam2Video);
                viewHolder.tvExam2VideoName.setText(video.getName());
                viewHolder.tvExam2VideoViewTimes.setText(video.getExposure() + "");
                viewHolder.tvExam2VideoPassProbability.setText(video.getPass() + "");

                // The VIP flag is read on every bind, so a change shows the next time items are
                // bound.
                if (UserPrefs.isVideoVip(VideoPlayMoreActivity.this)) {
                    viewHolder.ivType.setVisibility(View.GONE);
                } else {
                    viewHolder.ivType.setVisibility(View.VISIBLE);
                    // Users without VIP see the free badge on the first item and the default badge
                    // on every other item.
                    viewHolder.ivType.setImageResource((position == 0) ? R.drawable.ic_video_board_free_normal : R.drawable.ic_video_board_default_normal);
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first video is free; the rest need the video VIP
                        gate.open(video, position == 0);
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so loadVideos sends the next page. A failure or an empty page
        // takes it back down.
        pageNum++;
        loadVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts over at page 1 with an empty list and the no-more-data flag cleared, so every
        // return to this screen fetches again from the first page.
        pageNum = 1;
        videos.clear();
        refreshLayout.setNoMoreData(false);
        loadVideos();
    }

    /**
     * Holder for one video row. ButterKnife fills its fields through
     * VideoPlayMoreActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_exam2_video)
        ImageView ivExam2Video;
        @BindView(R.id.view_)
        View view;
        @BindView(R.id.tv_exam2_video_name)
        TextView tvExam2VideoName;
        @BindView(R.id.tv_exam2_video_view_times)
        TextView tvExam2VideoViewTimes;
        @BindView(R.id.tv_exam2_video_pass_probability)
        TextView tvExam2VideoPassProbability;
        @BindView(R.id.ll_exam2_video)
        LinearLayout llExam2Video;
        @BindView(R.id.iv_type)
        ImageView ivType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
