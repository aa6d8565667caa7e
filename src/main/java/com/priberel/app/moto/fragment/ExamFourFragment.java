/*
 * Shows the subject-four exam page as a two-row list inside a pull-to-refresh layout: a banner
 * carousel row and a feature-grid row. createView binds the views, builds the grid list and
 * adapter, then calls loadData(1), which fires the banner and member-message requests together.
 * Their callbacks share completedRequests and refreshMode, fill bannerInfos and vipDataList, and
 * each one rebuilds the rows, so convert and bindGridItem rebind from the latest data.
 * bindGridItem also reads the local question and exam-record tables for progress and average
 * score, and wires each grid entry to a screen.
 */
package com.priberel.app.moto.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ScaleInTransformer;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.ExamTitleActivity;
import com.priberel.app.moto.activity.StudyPicActivity;
import com.priberel.app.moto.activity.TeacherGuidanceActivity;
import com.priberel.app.moto.activity.now.Featured200Activity;
import com.priberel.app.moto.activity.now.DoExamCenterActivity;
import com.priberel.app.moto.activity.now.ErrorAndCollectActivity;
import com.priberel.app.moto.activity.now.TestPaperActivity;
import com.priberel.app.moto.activity.now.TopicActivity;
import com.priberel.app.moto.activity.now.TranscriptAndLeaderboardActivity;
import com.priberel.app.moto.adapter.MarqueeBannerAdapter;
import com.priberel.app.moto.adapter.BannerAdapter2;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.AllBannerInfo;
import com.priberel.app.moto.mode.BannerBean;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.mode.ListMultipleEntity;
import com.priberel.app.moto.mode.UserBuyVipMode;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.JsonUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamFourFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in createView and released in onDestroyView; unbinding sets
     * both bound views back to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.refreshLayout_exam1_list)
    SmartRefreshLayout refreshLayout_exam1_list;
    @BindView(R.id.list_exam1)
    RecyclerView list_exam1;


    /**
     * Created in initRecyclerView and must exist before any response arrives, because every
     * callback ends in populateDefaultItems, which notifies it.
     */
    private ExamFourAdapter adapter;

    //轮播图数据
    private ArrayList<AllBannerInfo> bannerInfos = new ArrayList<>();

    /**
     * Member-message entries shown by the vertical marquee in the grid row; replaced only when a
     * response carries a non-empty list.
     */
    private List<UserBuyVipMode.DataBean> vipDataList = new ArrayList<>();

    /**
     * Rows handed to the adapter; the span lookup in initRecyclerView indexes this same list by
     * position, so it must hold exactly the rows shown.
     */
    private ArrayList<ListMultipleEntity> multipleEntities = new ArrayList<>();

    /** 刷新模式 */
    private int refreshMode = 0;

    /** 请求完成计数: 首个接口返回后结束刷新, 每个接口返回后更新列表 */
    private int completedRequests = 0;

    /**
     * Rebuilds the fixed two rows and notifies the adapter, so both rows rebind with whatever
     * bannerInfos and vipDataList hold now. Clearing first keeps the count at two no matter how
     * many responses arrive.
     */
    private void populateDefaultItems() {
        multipleEntities.clear();
        multipleEntities.add(new ListMultipleEntity(1, 6));
        multipleEntities.add(new ListMultipleEntity(2, 6));
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the banner query; on code 1 the data part is parsed with Gson into AllBannerInfo
     * items. A null or empty list leaves the previous banners in place, so a refresh that returns
     * nothing keeps the old carousel.
     */
    private void loadBanners() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "5");
        params.put("applyType", "2");
        HttpClient.post(getActivity(), ApiUrls.bannerUrl, params,
                new HttpCallbacks.ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Any code other than 1 skips parsing and goes straight to the shared
                        // counting below, with the banners unchanged.
                        int code = JsonUtils.getCode(data);
                        if (code == 1) {
                            String result = JsonUtils.getData(data);
                            Gson gson = new Gson();
                            List<AllBannerInfo> list = gson.fromJson(result,
                                    new TypeToken<List<AllBannerInfo>>() {
                                    }.getType());
                            if (list != null && list.size() != 0) {
                                bannerInfos.clear();
                                bannerInfos.addAll(list);
                            }
                        }
                        // Success and failure both count, so a failed request still ends the load.
                        // Only the first of the two responses (count 1) finishes the load; each
                        // response rebuilds the rows, so the banner is rebound with the list it
                        // clicks into. The refresh layout is gone once the view is unbound.
                        completedRequests++;
                        if (completedRequests == 1) {
                            // Mode 1 is the first load from createView. Any other mode
                            // (pull-to-refresh uses 2) calls finishRefresh() on the refresh layout instead.
                            if (refreshMode == 1) dismissLoading();
                            else if (refreshLayout_exam1_list != null) refreshLayout_exam1_list.finishRefresh();
                        }
                        populateDefaultItems();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // A failure takes the same counting and rebuild path as a success, so the
                        // spinner or refresh indicator still stops and the rows show the banners
                        // already held.
                        e.printStackTrace();
                        completedRequests++;
                        if (completedRequests == 1) {
                            if (refreshMode == 1) dismissLoading();
                            else if (refreshLayout_exam1_list != null) refreshLayout_exam1_list.finishRefresh();
                        }
                        populateDefaultItems();
                    }
                });
    }

    /**
     * Posts with no parameters; when the code is 1 and the data part is non-empty, it is parsed
     * into member entries, and a non-empty result replaces vipDataList.
     */
    private void loadVipData() {
        HttpClient.post(getActivity(), ApiUrls.userMsgListUrl, new HashMap<>(),
                new HttpCallbacks.ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        int code = JsonUtils.getCode(data);
                        if (code == 1) {
                            String result = JsonUtils.getData(data);
                            if (!TextUtils.isEmpty(result)) {
                                List<UserBuyVipMode.DataBean> list = JsonUtils.parseList(result,
                                        UserBuyVipMode.DataBean.class);
                                // An empty parsed list keeps the previous entries.
                                if (list.size() != 0) {
                                    vipDataList.clear();
                                    vipDataList.addAll(list);
                                }
                            }
                        }
                        // Shares the counter with loadBanners; whichever of the two responds first
                        // finishes the load, and both rebuild the rows.
                        completedRequests++;
                        if (completedRequests == 1) {
                            if (refreshMode == 1) dismissLoading();
                            else if (refreshLayout_exam1_list != null) refreshLayout_exam1_list.finishRefresh();
                        }
                        populateDefaultItems();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // As in loadBanners, a failure still counts toward ending the load and
                        // rebuilds the rows with the entries already held.
                        e.printStackTrace();
                        completedRequests++;
                        if (completedRequests == 1) {
                            if (refreshMode == 1) dismissLoading();
                            else if (refreshLayout_exam1_list != null) refreshLayout_exam1_list.finishRefresh();
                        }
                        populateDefaultItems();
                    }
                }, getActivity());
    }

    /**
     * Multi-type list adapter that binds the carousel row in convert and hands the grid row to
     * bindGridItem. It is also the carousel's click listener, so clicks resolve against the
     * fragment's bannerInfos.
     */
    private class ExamFourAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> implements OnBannerListener {

        @Override
        public void OnBannerClick(Object data, int position) {
            // The slide position is used directly as an index into bannerInfos. When bannerInfos
            // is empty, the carousel shows the single fallback slide and this check makes its
            // click do nothing.
            if (bannerInfos != null && bannerInfos.size() != 0) {
                AllBannerInfo bannerInfo = bannerInfos.get(position);
                BannerJumpUtils.jump(getActivity(), bannerInfo.getIsNative(), bannerInfo.getUrl());
            }

        }


        public ExamFourAdapter(List<ListMultipleEntity> data, Context context) {
            super(data);
            // View type 1 inflates the carousel layout and type 2 the grid layout; convert
            // switches on these same values.
            addItemType(1, R.layout.item_recyclerview_home_banner);
            addItemType(2, R.layout.item_recyclerview_exam_four_view);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleEntity item) {
            switch (baseViewHolder.getItemViewType()) {
                case 1:
                    //轮播图的数据集合
                    Banner banner_item_home = baseViewHolder.getView(R.id.banner_item_home);
                    // Each banner becomes a slide of its image, with 0 in the place that the
                    // fallback fills with a drawable resource. The carousel gets rounded corners
                    // and a 4-second loop.
                    List<BannerBean> bannerBean = new ArrayList<>();
                    for (AllBannerInfo allBannerInfo : bannerInfos) {
                        bannerBean.add(new BannerBean(allBannerInfo.getImg(), 0));
                    }
                    // The slides are built anew on every bind, so they always match bannerInfos.
                    // With no banners, a single slide of the local banner_mo drawable is shown
                    // instead.
                    if (bannerBean.size() > 0) {
                        banner_item_home
                                .setBannerRound(10f)
                                .setAdapter(new BannerAdapter2(bannerBean, getActivity()))
                                .setOnBannerListener(this)
                                .setLoopTime(4000)
                                .start();
                    } else {
                        List<BannerBean> bannerBean_ = new ArrayList<>();
                        bannerBean_.add(new BannerBean(null, R.drawable.banner_mo));
                        banner_item_home
                                .setBannerRound(10f)
                                .setAdapter(new BannerAdapter2(bannerBean_, getActivity()))
                                .setOnBannerListener(this)
                                .setLoopTime(4000)
                                .start();
                    }
                    break;
                case 2:
                    bindGridItem(baseViewHolder, item);

                    break;
            }

        }

        @Override
        public int getItemCount() {
            int itemsCount = super.getItemCount();
            return itemsCount;
        }
    }

    /**
     * 绑定科目四功能九宫格点击事件
     */
    private void bindGridItem(BaseViewHolder holder,ListMultipleEntity entity) {
        // Runs every time the grid row binds, which follows each populateDefaultItems. Progress,
        // average score, marquee and click listeners are therefore all rebuilt after each
        // response.
        TextView tv_answeringskills_gotologin = holder.getView(R.id.tv_answeringskills_gotologin);//考试技巧
        TextView tv_teacher_gotologin = holder.getView(R.id.tv_teacher_gotologin);//老师指导
        TextView tv_testpaper_gotologin = holder.getView(R.id.tv_testpaper_gotologin);//模拟试卷
        TextView iv_test_collection = holder.getView(R.id.iv_test_collection);
        TextView tv_test_error = holder.getView(R.id.tv_test_error);
        TextView iv_test_topic = holder.getView(R.id.iv_test_topic);
        TextView iv_test_studypic = holder.getView(R.id.iv_test_studypic);//学习图解
        TextView tv_test_transcriptandleaderboard = holder.getView(R.id.tv_test_transcriptandleaderboard);//排行榜
        RelativeLayout rl_test_drivingcenterindoor = holder.getView(R.id.rl_test_drivingcenterindoor);
        TextView tv_progress1 = holder.getView(R.id.tv_progress1);//顺序练习进度
        TextView tv_total_score = holder.getView(R.id.tv_total_score);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_test_orderpractice);//顺序练习
        RelativeLayout relativeLayout_skills = holder.getView(R.id.rl_test_answeringskills);//考试技巧
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView imageView = holder.getView(R.id.iv_header);
        //轮播排名公告
        Banner banner1 = holder.getView(R.id.banner1);
        // A new marquee adapter over vipDataList is made on each bind; the marquee scrolls
        // vertically, ignores user swipes and switches every 3 seconds.
        MarqueeBannerAdapter marqueeBannerAdapter = new MarqueeBannerAdapter(vipDataList,getActivity());
        banner1.setAdapter(marqueeBannerAdapter)
                .setUserInputEnabled(false)
                .setOrientation(Banner.VERTICAL)
                .setPageTransformer(new ScaleInTransformer())
                .setLoopTime(3000)
                .start();
        // Glide loads the local header background with a placeholder and no fade, skipping the
        // memory cache but caching on disk.
        DrawableTypeRequest<?> request = Glide.with(getActivity()).load(R.drawable.test_four_bg);
        request.placeholder(R.drawable.wode_bg);
        request.dontAnimate();
        request.skipMemoryCache(true);
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(imageView);

        // Both tables come from the shared DAO session, and every query here filters on the
        // subject-four string resource.
        MotoDao motoDao = AppApplication.getDaoSession().getMotoDao();
        // allMotos holds all subject-four questions. practisedMotos narrows the same query with a
        // Practice_times condition.
        List allMotos = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(getResources().getString(R.string.kemu4))).list();
        List practisedMotos = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(getResources().getString(R.string.kemu4)), MotoDao.Properties.Practice_times.notEq(0)).list();
        if (allMotos != null && practisedMotos == null) {
            // Progress text is practisedMotos size over allMotos size; e.g. 120 matching out of 500 gives
            // "120/500".
            tv_progress1.setText("0" + "/" + allMotos.size());
        }
        // When the narrowed query returns a list, its text overwrites the one set above; for
        // example, 0 matching out of 500 gives "0/500".
        if (practisedMotos != null) {
            tv_progress1.setText(practisedMotos.size() + "/" + allMotos.size());
        }
        String total_score;
        // Averages the stored scores with integer division: 90, 95 and 88 sum to 273, and 273 / 3
        // gives 91, which is passed into the integral string. With no records, 0 is used.
        List<ExamRecord> records = AppApplication.getDaoSession().getExamRecordDao().queryBuilder().where(ExamRecordDao.Properties.Km.eq(getResources().getString(R.string.kemu4))).list();
        if (records != null && records.size() > 0) {
            int x = 0;
            for (ExamRecord e : records) {
                x += e.getScore();
            }
            total_score = getContext().getResources().getString(R.string.integral, x / records.size());
        }else {
            total_score = getContext().getResources().getString(R.string.integral, 0);
        }
        tv_total_score.setText(total_score);


        //考试技巧
        relativeLayout_skills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every grid entry reports a fixed event id to MobclickAgent before opening its
                // screen.
                MobclickAgent.onEvent(getActivity(), "6");
                openActivity(Featured200Activity.class);
            }
        });
        tv_teacher_gotologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "10");
                openActivity(TeacherGuidanceActivity.class);
            }
        });
        tv_testpaper_gotologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "3");
                openActivity(TestPaperActivity.class);
            }
        });
        tv_test_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "13");
                // The error entry and the collection entry open the same screen, passing 1 and 2
                // respectively as its argument.
                ErrorAndCollectActivity.start(getActivity(), 1);
            }
        });
        iv_test_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "12");
                ErrorAndCollectActivity.start(getActivity(), 2);
            }
        });
        iv_test_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "7");
                openActivity(TopicActivity.class);
            }
        });
        iv_test_studypic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "8");
                openActivity(StudyPicActivity.class);
            }
        });
        tv_test_transcriptandleaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "11");
                openActivity(TranscriptAndLeaderboardActivity.class);
            }
        });
        rl_test_drivingcenterindoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "4");
                openActivity(DoExamCenterActivity.class);
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "9");
                openActivity(ExamTitleActivity.class);
            }
        });
    }


    /**
     * Builds a six-column grid whose per-row span comes from the entity at that position.
     * Pull-to-refresh calls loadData(2), so the callbacks end it with finishRefresh. Load-more is
     * turned off because the list only ever holds the two fixed rows.
     */
    private void initRecyclerView() {
        adapter = new ExamFourAdapter(multipleEntities, getActivity());


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);

        list_exam1.setLayoutManager(gridLayoutManager);


        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {

                return multipleEntities.get(position).getSpanSize();
            }
        });


        list_exam1.setAdapter(adapter);
        refreshLayout_exam1_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(2);
            }
        });
        refreshLayout_exam1_list.setEnableAutoLoadMore(false);
        refreshLayout_exam1_list.setEnableLoadMore(false);
    }

    /**
     * 重置完成计数并同时请求轮播图和会员数据
     */
    private void loadData(int mode) {
        // Resetting before the two requests lets the first response of this round end the loading
        // indicator, whichever request it is. For example, on refresh the banner reply takes the
        // count to 1 and calls finishRefresh; the member reply then takes it to 2 and only
        // rebuilds the rows.
        completedRequests = 0;
        refreshMode = mode;
        loadBanners();
        loadVipData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View vRoot = inflater.inflate(R.layout.fragment_exam_four, null);
        unbinder = ButterKnife.bind(this, vRoot);


        // Must precede loadData(1), since the response callbacks call
        // adapter.notifyDataSetChanged.
        initRecyclerView();

        loadData(1);

        return vRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is what the callbacks' null checks on the
        // refresh layout account for.
        unbinder.unbind();
    }
}
