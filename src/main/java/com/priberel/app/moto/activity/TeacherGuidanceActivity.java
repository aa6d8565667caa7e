/*
 * Shows the teacher guidance page: a collapsing header with a banner and two labels, a list of
 * lesson videos, a back button and a share button. The video list is fetched once with fixed query
 * values and appended to the videos field. The same field backs the recycler adapter and the click
 * handler. The first video's cover doubles as the banner. A tap goes through a VideoGate created
 * with this activity, with the first video marked free. The gate is dismissed when the activity is
 * destroyed. onViewClicked compares the clicked view with the back and share fields.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.now.VideoGate;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.ExamVideoInfo;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Teacher guidance: a banner, two labels and the teachers' lesson videos; a video opens the
 * player through the video gate, the share button the share sheet.
 */
public class TeacherGuidanceActivity extends BaseActivity {
    /**
     * These view fields are read right after ButterKnife.bind in onCreate, so they must be set by
     * then.
     */
    CoordinatorLayout coordinator;
    TextView tvTeacherGuidanceFun2;
    TextView tvTeacherGuidanceFun3;
    ImageView ivBanner;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingTittle;
    AppBarLayout appbar;
    ImageView ivBack;
    TextView tvShare;
    RecyclerView rvVideoList;

    /**
     * This is the list the adapter shows and the click handler indexes into. It is filled only in
     * the HTTP callback.
     */
    private final List<ExamVideoInfo> videos = new ArrayList<>();
    /**
     * The field initialiser runs while the activity is being constructed, before onCreate.
     */
    private final VideoGate gate = new VideoGate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_guidance);
        // bind runs after setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
        collapsingTittle.setTitle("名师指导");
        tvTeacherGuidanceFun2.setText("资深教练讲解考试要点");
        tvTeacherGuidanceFun3.setText("跟着视频学，一次过关");
        final BaseRecyclerAdapter<ExamVideoInfo> adapter = new BaseRecyclerAdapter<ExamVideoInfo>(this, videos, R.layout.item_video_play) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int viewType) {
                return new BaseViewHolder2(view);
            }

            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, ExamVideoInfo video) {
                ((TextView) holder.itemView.findViewById(R.id.tv_exam2_video_name)).setText(video.getName());
                ((TextView) holder.itemView.findViewById(R.id.tv_exam2_video_view_times)).setText(String.valueOf(video.getExposure()));
                ImageLoader.loadImage(TeacherGuidanceActivity.this, video.getCoverUrl(), (ImageView) holder.itemView.findViewById(R.id.iv_exam2_video));
                // This view is visible only when a video has no cover URL. When a cover exists it
                // is hidden.
                holder.itemView.findViewById(R.id.view_).setVisibility(TextUtils.isEmpty(video.getCoverUrl()) ? View.VISIBLE : View.GONE);
                ImageView type = holder.itemView.findViewById(R.id.iv_type);
                // Members with the video VIP see no badge. Everyone else sees a free badge on the
                // first row and the default badge on the rest, which matches the rule used when
                // opening a video.
                if (UserPrefs.isVideoVip(TeacherGuidanceActivity.this)) {
                    type.setVisibility(View.GONE);
                } else {
                    type.setVisibility(View.VISIBLE);
                    type.setImageResource(position == 0 ? R.drawable.ic_video_board_free_normal : R.drawable.ic_video_board_default_normal);
                }
            }
        };
        // Gated as subject two's videos are: the first is free, the rest need the video VIP.
        adapter.setOnItemClickListener((position, view) -> gate.open(videos.get(position), position == 0));
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(adapter);
        HashMap<String, String> params = new HashMap<>();
        // Fixed query values sent with every request from this screen.
        params.put("carType", "1");
        params.put("subjectType", "1");
        HttpClient.get(this, ApiUrls.examVideoUrl, params, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                showToast(getString(R.string.http_error));
            }

            @Override
            public void onSuccess(String response) {
                // The results are appended. Because the request runs once per onCreate, the list
                // holds exactly one response.
                videos.addAll(JsonUtils.parseList(JsonUtils.getData(response), ExamVideoInfo.class));
                // With an empty response the banner keeps whatever the layout gave it.
                if (!videos.isEmpty()) ImageLoader.loadImage(TeacherGuidanceActivity.this, videos.get(0).getCoverUrl(), ivBanner);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gate.dismiss();
    }

    /**
     * Views other than the back and share fields are ignored.
     */
    public void onViewClicked(View view) {
        if (view == ivBack) {
            finish();
        } else if (view == tvShare) {
            new ShareDialog(this).show();
        }
    }
}
