/*
 * Shows a grid of two full-width rows: a banner carousel, and a card with practice progress,
 * average exam score, a vertical member marquee and buttons that open other screens. Each load
 * sends two POST requests at once, one for member messages and one for banners. Each callback
 * stores its result in the shared lists, counts itself in finishedRequests and rebuilds the rows,
 * so the adapter binds again from whatever has arrived so far. loadData must run after initViews,
 * because the callbacks use the adapter and the refresh layout. onResume and EventBus update
 * events only bind the existing rows again.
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
import com.priberel.app.moto.mode.UpdateSuccess;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamOneFragment extends BaseFragment {
    /**
     * Set by ButterKnife in createView and released in onDestroyView, which also nulls the bound
     * view fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.refreshLayout_exam1_list)
    SmartRefreshLayout refreshLayout_exam1_list;

    @BindView(R.id.list_exam1)
    RecyclerView list_exam1;

    /**
     * Created in initViews; onResume and upDate check it for null because they can run before it
     * exists.
     */
    private BannerGridAdapter adapter;
    /**
     * Filled only by the banner callback. It is read when the carousel row binds and when a
     * carousel page is clicked.
     */
    private ArrayList<AllBannerInfo> bannerInfos = new ArrayList<>();

    /**
     * populateItems always leaves two entries here. They are built with 1 and 2, matching the
     * adapter's registered view types, and with 6, matching the grid's span count.
     */
    private ArrayList<ListMultipleEntity> items = new ArrayList<>();
    /**
     * Source for the card's marquee. Like bannerInfos, it is replaced only by a non-empty
     * response, so a refresh that returns nothing keeps the old entries.
     */
    private List<UserBuyVipMode.DataBean> vipData = new ArrayList<>();

    /**
     * 1 for the first load and 2 for pull-to-refresh. It decides whether the first finished
     * callback calls dismissLoading or finishRefresh.
     */
    private int loadMode = 0;
    /**
     * Reset to 0 by loadData. Success and failure both add one, so it reaches 2 once both requests
     * of a load have answered.
     */
    private int finishedRequests = 0;

    /**
     * Called from all four callbacks, so the rows show banner or member data as soon as either
     * request finishes, without waiting for the other.
     */
    private void populateItems() {
        // Without the clear, every callback would append two more rows, giving four after the
        // first answer and six after the second.
        items.clear();
        items.add(new ListMultipleEntity(1, 6));
        items.add(new ListMultipleEntity(2, 6));
        // Binds both rows again from the shared lists; the card row also re-runs its database
        // queries at this point.
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the fixed type and applyType parameters. A body with code 1 has its data field parsed
     * by Gson into AllBannerInfo objects.
     */
    private void loadBanners() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type","2");
        params.put("applyType","2");
        HttpClient.post(getActivity(), ApiUrls.bannerUrl, params, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                // A failed request still counts, so the other request's callback cannot become the
                // first again.
                finishedRequests++;
                // Only the first of the two callbacks to complete ends the loading state; each
                // rebuilds the rows with what has arrived. The refresh layout is gone once the
                // view is unbound.
                if (finishedRequests == 1) {
                    if (loadMode == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam1_list != null) {
                        refreshLayout_exam1_list.finishRefresh();
                    }
                }
                populateItems();
            }

            @Override
            public void onSuccess(String body) {
                // Any code other than 1 leaves bannerInfos as it was, but the request is still
                // counted and the rows are still rebuilt.
                if (JsonUtils.getCode(body) == 1) {
                    String response = JsonUtils.getData(body);
                    List<AllBannerInfo> bannerList = new Gson().fromJson(response,new TypeToken<List<AllBannerInfo>>(){}.getType());
                    // A null or empty parse keeps the previous banners, so the carousel does not
                    // fall back to the local image after a refresh that returns nothing.
                    if (bannerList != null && bannerList.size() != 0) {
                        bannerInfos.clear();
                        bannerInfos.addAll(bannerList);
                    }
                }
                finishedRequests++;
                if (finishedRequests == 1) {
                    if (loadMode == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam1_list != null) {
                        refreshLayout_exam1_list.finishRefresh();
                    }
                }
                populateItems();
            }
        });
    }

    private void loadVipData() {
        HashMap<String, String> emptyParams = new HashMap<>();
        // Sends an empty parameter map; only a code-1 body with a non-empty data string is parsed
        // into member entries.
        HttpClient.post(getActivity(), ApiUrls.userMsgListUrl, emptyParams, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                finishedRequests++;
                if (finishedRequests == 1) {
                    if (loadMode == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam1_list != null) {
                        refreshLayout_exam1_list.finishRefresh();
                    }
                }
                populateItems();
            }

            @Override
            public void onSuccess(String body) {
                if (JsonUtils.getCode(body) == 1) {
                    String response = JsonUtils.getData(body);
                    String str = "onResponse: " + response;
                    if (!TextUtils.isEmpty(response)){
                        List<UserBuyVipMode.DataBean> list = JsonUtils.parseList(response, UserBuyVipMode.DataBean.class);
                        // Empty lists are ignored, so the marquee keeps its last entries.
                        if (list.size() != 0) {
                            vipData.clear();
                            vipData.addAll(list);
                        }
                    }
                }
                finishedRequests++;
                if (finishedRequests == 1) {
                    if (loadMode == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam1_list != null) {
                        refreshLayout_exam1_list.finishRefresh();
                    }
                }
                populateItems();
            }
        }, getActivity());
    }

    /**
     * Runs each time the card row binds, which happens after every data callback, on every
     * onResume and on every update event. Because of this, the progress and score always come from
     * fresh database queries.
     */
    private void bindStatsCard(BaseViewHolder holder, ListMultipleEntity entity) {
        // 底部功能入口
        TextView item1 = holder.getView(R.id.item1);
        TextView item2 = holder.getView(R.id.item2);
        TextView item3 = holder.getView(R.id.item3);
        TextView item4 = holder.getView(R.id.item4);
        TextView item5 = holder.getView(R.id.item5);
        TextView item6 = holder.getView(R.id.item6);
        TextView item7 = holder.getView(R.id.item7);
        RelativeLayout ll_act_exam_center = holder.getView(R.id.ll_act_exam_center);
        TextView tv_answering_progress = holder.getView(R.id.tv_answering_progress);
        RelativeLayout ll_become_your_title = holder.getView(R.id.ll_become_your_title);
        TextView tv_average_score = holder.getView(R.id.tv_average_score);
        RelativeLayout exam_answering_skill = holder.getView(R.id.exam_answering_skill);

        ImageView marqueeImage = holder.getView(R.id.riv_ceo);
        Banner marqueeBanner = holder.getView(R.id.banner_ceo);

        // 绑定跑马灯数据
        if (vipData.size() > 0) {
            // The marquee is set up and started only when member data exists. Otherwise the banner
            // view keeps whatever state it had.
            marqueeBanner.setAdapter(new MarqueeBannerAdapter(vipData, getActivity()))
                    .setUserInputEnabled(false)
                    .setOrientation(Banner.VERTICAL)
                    .setPageTransformer(new ScaleInTransformer())
                    .setLoopTime(3000)
                    .start();
        }

        // 加载图片
        DrawableTypeRequest<?> imageRequest = Glide.with(getActivity()).load(R.drawable.aaa);
        // The image is reloaded on each bind without the memory cache, but it may come from the
        // disk cache.
        imageRequest.placeholder(R.drawable.keda4);
        imageRequest.dontAnimate();
        imageRequest.skipMemoryCache(true);
        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(marqueeImage);

        // 查询每次刷题的进行数据
        org.greenrobot.greendao.AbstractDao motoDao = AppApplication.getDaoSession().getMotoDao();
        // lists1 holds every question whose Kmtype equals the codeone string; lists2, just below,
        // keeps those whose Practice_times is not 0.
        List lists1 = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(this.getResources().getString(R.string.codeone))).list();
        List lists2 = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(this.getResources().getString(R.string.codeone)), MotoDao.Properties.Practice_times.notEq(0)).list();
        if (lists1 != null && lists2 == null) {
            tv_answering_progress.setText("0/" + lists1.size());
        }
        // The card shows practised over total. For example, 120 practised questions out of 1000
        // are shown as "120/1000".
        if (lists2 != null) {
            tv_answering_progress.setText(lists2.size() + "/" + lists1.size());
        }

        // 查询平均成绩
        List<ExamRecord> lists = AppApplication.getDaoSession().getExamRecordDao().queryBuilder().where(ExamRecordDao.Properties.Km.eq(this.getResources().getString(R.string.codeone))).list();
        // The scores are summed and divided as integers. For example, scores of 90, 85 and 96 give
        // 271 / 3 = 90. When no record exists for the subject, 0 is shown instead.
        if (lists != null && lists.size() > 0) {
            int s = 0;
            for (ExamRecord item : lists) {
                s += item.getScore();
            }
            tv_average_score.setText(this.getContext().getResources().getString(R.string.tv_average_score, s / lists.size()));
        } else {
            tv_average_score.setText(this.getContext().getResources().getString(R.string.tv_average_score, 0));
        }

        // 绑定点击事件
        exam_answering_skill.setOnClickListener(v -> {
            // Each handler reports an analytics event with a fixed id and then opens its screen.
            // Handlers are set again on every bind, replacing the earlier ones.
            MobclickAgent.onEvent(getActivity(), "6");
            openActivity(Featured200Activity.class);
        });
        item1.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "10");
            openActivity(TeacherGuidanceActivity.class);
        });
        item2.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "3");
            openActivity(TestPaperActivity.class);
        });
        item3.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "13");
            // item3 and item4 open the same screen and are told apart only by the integer
            // argument, 1 or 2.
            ErrorAndCollectActivity.start(getActivity(), 1);
        });
        item4.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "12");
            ErrorAndCollectActivity.start(getActivity(), 2);
        });
        item5.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "7");
            openActivity(TopicActivity.class);
        });
        item6.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "8");
            openActivity(StudyPicActivity.class);
        });
        item7.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "11");
            openActivity(TranscriptAndLeaderboardActivity.class);
        });
        ll_act_exam_center.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "4");
            openActivity(DoExamCenterActivity.class);
        });
        ll_become_your_title.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "9");
            openActivity(ExamTitleActivity.class);
        });
    }

    /**
     * Needs the ButterKnife-bound views, so it can only run after bind in createView.
     */
    private void initViews() {
        // 初始化适配器
        adapter = new BannerGridAdapter(items,getActivity());

        // A 6-column grid. The span lookup below gives each row its entity's span, which is 6 for
        // both rows, so each row fills the width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        list_exam1.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Reads items by adapter position, so it relies on items staying in step with the
                // adapter's rows. populateItems keeps them in step by clearing and notifying
                // together.
                return items.get(position).getSpanSize();
            }
        });
        list_exam1.setAdapter(adapter);

        refreshLayout_exam1_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh uses mode 2, so the first answer stops the refresh animation
                // instead of dismissing the loading view.
                loadData(2);
            }
        });

        // Load-more is turned off; pull-down refresh is the only gesture.
        refreshLayout_exam1_list.setEnableAutoLoadMore(false);
        refreshLayout_exam1_list.setEnableLoadMore(false);
    }

    private void loadData(int loadMode) {
        // The counter must be reset before either request is sent. Otherwise a count left over
        // from the last load would never equal 1, and the indicator would not end.
        finishedRequests = 0;
        this.loadMode = loadMode;
        // The call order does not decide which response arrives first; either one may end the
        // indicator.
        loadVipData();
        loadBanners();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_exam_one, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, since a pager may make the view again.
        EventBus.getDefault().register(this);

        // Must come before loadData, because the callbacks use the adapter and the refresh layout.
        initViews();

        loadData(1); // 初次加载数据
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After unbind the view fields are null, which is why the callbacks check the refresh
        // layout for null before calling finishRefresh.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds the rows again on return from other screens, so practice progress and average
        // score are re-read from the database.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread. Any non-null UpdateSuccess only triggers a re-bind; its
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(UpdateSuccess updateSuccess) {
        if (updateSuccess != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 自定义 Adapter，支持多类型数据的展示
     */
    private class BannerGridAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> implements OnBannerListener {
        /**
         * View type 1 uses the header layout holding the carousel, and type 2 uses the card
         * layout. convert switches on the same numbers.
         */
        public BannerGridAdapter(List<ListMultipleEntity> data, Context context) {
            super(data);
            addItemType(1, R.layout.item_exam_one_header); // 轮播图
            addItemType(2, R.layout.item_main_car_info_two); // 底部功能项
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleEntity item) {
            int type = helper.getItemViewType();
            switch (type) {
                case 1: {
                    // 轮播图
                    Banner banner = helper.getView(R.id.fragment_banner);

                    // 初始化轮播图数据
                    List<BannerBean> bannerBeanList = new ArrayList<>();
                    // Every banner becomes a BannerBean holding its image and 0. The fallback
                    // below uses a null image with a drawable resource instead.
                    for (AllBannerInfo info : bannerInfos) {
                        bannerBeanList.add(new BannerBean(info.getImg(), 0));
                    }

                    // 设置 Banner
                    if (bannerBeanList.size() > 0) {
                        // Carousel pages follow the order of bannerInfos, so a clicked position
                        // maps straight back to its AllBannerInfo.
                        banner.setBannerRound(10)
                                .setAdapter(new BannerAdapter2(bannerBeanList, getActivity()))
                                .setOnBannerListener(this)
                                .setLoopTime(4000)
                                .start();
                    } else {
                        // With no banners, a single local image is shown, so the row is never
                        // empty.
                        List<BannerBean> url = new ArrayList<>();
                        url.add(new BannerBean(null, R.drawable.banner));
                        banner.setBannerRound(10)
                                .setAdapter(new BannerAdapter2(url, getActivity()))
                                .setOnBannerListener(this)
                                .setLoopTime(4000)
                                .start();
                    }
                    break;
                }
                // The card row's binding is done in the fragment's bindStatsCard.
                case 2: bindStatsCard(helper, item);
                break; // 底部功能项
            }
        }

        @Override
        public void OnBannerClick(Object data, int position) {
            // When bannerInfos is empty, the carousel is showing the local image, so a click on it
            // does nothing.
            if (bannerInfos == null || bannerInfos.size() == 0) return;
            AllBannerInfo item = bannerInfos.get(position);
            // Opens the banner's target using its isNative flag and URL.
            BannerJumpUtils.jump(getActivity(), item.getIsNative(), item.getUrl());
        }

        @Override
        public int getItemCount() {
            // Gives the superclass count without change.
            return super.getItemCount();
        }
    }
}
