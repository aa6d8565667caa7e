/*
 * Shows exam videos in a 6-column grid, with a banner on top and the videos in two groups, and
 * fills it from three POST requests that are counted before the list is rebuilt. loadData sends
 * the banner request and the two video requests. The callback that answers third ends the loading
 * state and calls rebuildItems, which turns the banners, both video lists and the loaded flag into
 * typed entities for MultiTypeAdapter. Binding reads the same fields: loaded hides items or shows
 * the retry view, and the first video of each group is free. Tapping a locked video opens
 * PaymentDialog, whose choice goes through submitOrder to OrderCallback and DecryptCallback, while
 * EventBus events trigger reloads.
 */
package com.priberel.app.moto.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.PlayActivity;
import com.priberel.app.moto.adapter.BannerAdapter2;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.mode.AllBannerInfo;
import com.priberel.app.moto.mode.BannerBean;
import com.priberel.app.moto.mode.BaoGuangSuccess;
import com.priberel.app.moto.mode.ExamVideoInfo;
import com.priberel.app.moto.mode.ListMultipleEntity;
import com.priberel.app.moto.mode.LoginSuccessInfo;
import com.priberel.app.moto.mode.PaySuccess;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.PaymentDialog;
import com.priberel.app.moto.view.UserAgreementDialog2;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamTwoFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.list_exam2)
    RecyclerView list_exam2;
    @BindView(R.id.refreshLayout_exam2_list)
    SmartRefreshLayout refreshLayout_exam2_list;
    /**
     * Kept across loads: a failed reply or an empty banner reply leaves the previous banners in
     * place.
     */
    private ArrayList<AllBannerInfo> banners = new ArrayList<>();
    private ArrayList<ListMultipleEntity> items = new ArrayList<>();
    /**
     * carTypeOneVideos is filled by the carType 1 request and carTypeTwoVideos by the carType 2
     * request; bindVideoItem compares their first entries by reference to mark the free videos.
     */
    private ArrayList<ExamVideoInfo> carTypeOneVideos = new ArrayList<>();
    private ArrayList<ExamVideoInfo> carTypeTwoVideos = new ArrayList<>();
    /**
     * The callback that ends a round sets this to true if its own request succeeded and false if
     * it failed. While it is false, rebuildItems adds only the retry item.
     */
    private boolean loaded = false;
    private MultiTypeAdapter adapter;
    private UserAgreementDialog2 loadingDialog;
    private PaymentDialog payDialog;    // 支付dialog

    /**
     * Set by the login and pay events so that the next onResume loads once more, then cleared
     * there.
     */
    private boolean needRefresh = false;

    private void initList() {
        adapter = new MultiTypeAdapter(items, getActivity());
        // Six columns; the lookup below decides how many of them each entity spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        list_exam2.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // position indexes items directly, so this relies on items holding the same
                // entries, in the same order, as the adapter shows.
                return items.get(position).getSpanSize();
            }
        });
        list_exam2.setAdapter(adapter);
        refreshLayout_exam2_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // A pull-to-refresh round uses type 2, which ends with finishRefresh instead of
                // dismissing the loading dialog.
                loadData(2);
            }
        });
        // The list has no paging, so load-more is turned off.
        refreshLayout_exam2_list.setEnableAutoLoadMore(false);
        refreshLayout_exam2_list.setEnableLoadMore(false);
    }

    // Starts three requests; the list is rebuilt once all of them have answered.
    // requestType 1: first load with loading dialog, 2: pull to refresh
    private void loadData(int requestType) {
        // All three callbacks below share this round's counter. The one that brings it to 3 ends
        // this round's loading state and rebuilds the list; a round still pending keeps its own.
        final int[] loadCount = {0};

        HashMap<String, String> extMsgMap = new HashMap<>();
        extMsgMap.put("type", "3");
        extMsgMap.put("applyType", "2");
        HttpClient.post(getActivity(), ApiUrls.bannerUrl, extMsgMap, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                // loadCount is a one-element array so that these anonymous callbacks, which can
                // only capture effectively final locals, can still increment it.
                loadCount[0]++;
                // Only the callback that answers third runs this block. If the answers come in the
                // order banner, carType 2, carType 1, the carType 1 callback closes the round and
                // the other two only count.
                if (loadCount[0] == 3) {
                    if (requestType == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    // A failed last reply marks the round as not loaded, so rebuildItems shows the
                    // retry item even when the other two requests succeeded.
                    loaded = false;
                    rebuildItems();
                }
            }

            @Override
            public void onSuccess(String data) {
                int code = JsonUtils.getCode(data);
                // Only code 1 with a non-empty list replaces the banners; any other reply still
                // counts toward the three.
                if (code == 1) {
                    String data1 = JsonUtils.getData(data);
                    Gson gson = new Gson();
                    List<AllBannerInfo> result = gson.fromJson(data1, new TypeToken<List<AllBannerInfo>>() {
                    }.getType());
                    if (result != null && result.size() != 0) {
                        banners.clear();
                        banners.addAll(result);
                    }
                }

                loadCount[0]++;
                if (loadCount[0] == 3) {
                    if (requestType == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    loaded = true;
                    rebuildItems();
                }
            }
        });

        HashMap<String, String> extMsgMap1 = new HashMap<>();
        extMsgMap1.put("subjectType", "1");
        extMsgMap1.put("carType", "1");
        HttpClient.post(getActivity(), ApiUrls.examVideoUrl, extMsgMap1, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                loadCount[0]++;
                if (loadCount[0] == 3) {
                    if (requestType == 1) {
                        dismissLoading();
                    } else {
                        // Among the failure paths, only this one shows a toast on a failed
                        // refresh, and only when the carType 1 request is the last to answer.
                        showToast("加载失败");
                        if (refreshLayout_exam2_list != null) refreshLayout_exam2_list.finishRefresh();
                    }
                    loaded = false;
                    rebuildItems();
                }
            }

            @Override
            public void onSuccess(String data) {
                int code = JsonUtils.getCode(data);
                if (code == 1) {
                    String data1 = JsonUtils.getData(data);
                    Gson gson = new Gson();
                    List<ExamVideoInfo> result = gson.fromJson(data1, new TypeToken<List<ExamVideoInfo>>() {
                    }.getType());
                    if (result != null && result.size() != 0) {
                        carTypeOneVideos.clear();
                        carTypeOneVideos.addAll(result);
                    }
                }

                loadCount[0]++;
                if (loadCount[0] == 3) {
                    if (requestType == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    loaded = true;
                    rebuildItems();
                }
            }
        });

        HashMap<String, String> extMsgMap2 = new HashMap<>();
        extMsgMap2.put("subjectType", "1");
        extMsgMap2.put("carType", "2");
        HttpClient.post(getActivity(), ApiUrls.examVideoUrl, extMsgMap2, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                // Unlike the other two requests, this one changes loaded as soon as it answers, so
                // views bound before the round ends already see its outcome. The callback that
                // ends the round sets loaded again.
                loaded = false;
                loadCount[0]++;
                if (loadCount[0] == 3) {
                    if (requestType == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    rebuildItems();
                }
            }

            @Override
            public void onSuccess(String data) {
                int code = JsonUtils.getCode(data);
                if (code == 1) {
                    String data1 = JsonUtils.getData(data);
                    Gson gson = new Gson();
                    List<ExamVideoInfo> result = gson.fromJson(data1, new TypeToken<List<ExamVideoInfo>>() {
                    }.getType());
                    if (result != null && result.size() != 0) {
                        carTypeTwoVideos.clear();
                        carTypeTwoVideos.addAll(result);
                    }
                }

                loaded = true;
                loadCount[0]++;
                if (loadCount[0] == 3) {
                    if (requestType == 1) {
                        dismissLoading();
                    } else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }

                    loaded = true;
                    rebuildItems();
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam2, null);
        // The views must be bound before initList and rebuildItems use list_exam2 and
        // refreshLayout_exam2_list.
        unbinder = ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so the subscriber methods receive
        // events only while the view exists.
        EventBus.getDefault().register(this);

        initList();
        // loaded is still false at this point, so the list starts with only the type 7 item,
        // showing its loading layout until the first round ends.
        rebuildItems();
        loadData(1);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessInfo data) {
        // adapter stays null until createView has run, so events that arrive earlier are ignored.
        // needRefresh makes the next onResume load a second time.
        if (adapter != null) {
            loadData(1);
            needRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialogs are closed here so they do not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After unbind the bound views are null, which is why the completion blocks check
        // refreshLayout_exam2_list before calling finishRefresh.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            loadData(1);
            needRefresh = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccess data) {
        if (adapter != null) {
            loadData(1);
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update1(BaoGuangSuccess data) {
        // Any non-null exposure event reloads with the loading dialog.
        if (data != null) {
            loadData(1);
        }
    }

    private void bindEmptyItem(BaseViewHolder helper, final ListMultipleEntity entity) {
        LinearLayout layout_loading = helper.getView(R.id.layout_loading);
        TextView button_retry = helper.getView(R.id.button_retry);

        // The retry button calls autoRefresh, which runs the refresh listener and so calls
        // loadData(2).
        layout_loading.setVisibility(loaded ? View.GONE : View.VISIBLE);
        button_retry.setOnClickListener(v -> refreshLayout_exam2_list.autoRefresh());
    }

    private void bindHeaderItem(BaseViewHolder helper, final ListMultipleEntity entity) {
        LinearLayout layout_header = helper.getView(R.id.layout_header);
        View v_line = helper.getView(R.id.v_line);
        TextView title = helper.getView(R.id.title);
        TextView more = helper.getView(R.id.more);
        more.setVisibility(View.INVISIBLE);

        // Type 3 heads the carType 1 group with the free-mode title; type 5 heads the carType 2
        // group with the VIP-mode title and a divider line.
        switch (helper.getItemViewType()) {
            case 3:
                if (!loaded) {
                    layout_header.setVisibility(View.GONE);
                } else {
                    layout_header.setVisibility(View.VISIBLE);
                }
                title.setText(getResources().getString(R.string.free_mode));
                break;
            case 5:
                if (!loaded) {
                    layout_header.setVisibility(View.GONE);
                } else {
                    layout_header.setVisibility(View.VISIBLE);
                }
                v_line.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.vip_mode));
                break;
        }

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (helper.getItemViewType()) {
                    case 3:
                        break;
                    case 5:
                        break;
                }
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindVideoItem(BaseViewHolder helper, final ListMultipleEntity entity1) {
        LinearLayout layout_video_item = helper.getView(R.id.layout_video_item);
        ImageView imageView_cover = helper.getView(R.id.imageView_cover);
        TextView name = helper.getView(R.id.name);
        TextView rate = helper.getView(R.id.rate);
        TextView count = helper.getView(R.id.count);
        ImageView item_state = helper.getView(R.id.item_state);
        View v_cover = helper.getView(R.id.v_cover);

        if (!loaded) {
            layout_video_item.setVisibility(View.GONE);
        } else {
            layout_video_item.setVisibility(View.VISIBLE);
        }
        // 20dp of padding on the left, right and bottom, and none on top.
        layout_video_item.setPadding(BannerJumpUtils.dp2px(20), 0, BannerJumpUtils.dp2px(20), BannerJumpUtils.dp2px(20));
        // v_cover shows only for a video without a cover.
        if (!TextUtils.isEmpty(((ExamVideoInfo) entity1.getObject()).getCoverUrl())) {
            v_cover.setVisibility(View.GONE);
        } else {
            v_cover.setVisibility(View.VISIBLE);
        }
        // Glide is tied to the application context, so the load follows the app's lifecycle rather
        // than the fragment's.
        DrawableTypeRequest<?> request = Glide.with(AppApplication.getInstance()).load(((ExamVideoInfo) entity1.getObject()).getCoverUrl());
        request.centerCrop();
        request.skipMemoryCache(false);
        request.into(imageView_cover);
        name.setText(((ExamVideoInfo) entity1.getObject()).getName());
        // Appending "" turns the value into a String, so setText never reads it as a resource id.
        rate.setText(((ExamVideoInfo) entity1.getObject()).getExposure() + "");
        count.setText(((ExamVideoInfo) entity1.getObject()).getPass() + "");
        // Video VIPs see no badge. Other users see the free icon on the first video of either
        // group and a lock icon on every other video.
        if (UserPrefs.isVideoVip(getActivity())) {
            item_state.setVisibility(View.GONE);
        } else {
            item_state.setVisibility(View.VISIBLE);
            // == compares references. This works because rebuildItems stores the list element
            // itself in each entity.
            item_state.setImageResource((carTypeOneVideos.size() > 0 && carTypeOneVideos.get(0) == entity1.getObject())
                    || (carTypeTwoVideos.size() > 0 && carTypeTwoVideos.get(0) == entity1.getObject())
                    ? R.mipmap.free_icon : R.mipmap.lock_icon);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same free check as the badge: a user without video VIP who taps any
                // video except a group's first must pay, or must log in first.
                if (!UserPrefs.isVideoVip(getActivity())
                        && !(carTypeOneVideos.size() > 0 && carTypeOneVideos.get(0) == entity1.getObject())
                        && !(carTypeTwoVideos.size() > 0 && carTypeTwoVideos.get(0) == entity1.getObject())) {
                    if (UserPrefs.isLoginState(getActivity())) {
                        // The price comes from UserPrefs.getMoney as text; Float.parseFloat throws
                        // NumberFormatException if that text is not a number.
                        payDialog = new PaymentDialog(getActivity(), 2, Float.parseFloat(UserPrefs.getMoney(getActivity(), 2)));
                        payDialog.setListener(new PaymentDialog.PaymentSelectListener() {
                            @Override
                            public void onPaymentSelected(int id, int type) {
                                // OrderCallback or DecryptCallback dismisses this loading dialog
                                // once the order requests finish.
                                showLoading("");
                                submitOrder(id, type);
                                payDialog.dismiss();
                            }
                        });
                        payDialog.show();
                    } else {
                        BannerJumpUtils.showLoginDialog(loadingDialog, getActivity());
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PlayActivity.class);
                    // Type 101 is passed to PlayActivity together with the video's id and URL.
                    intent.putExtra("type", 101);
                    intent.putExtra("id", ((ExamVideoInfo) entity1.getObject()).getId());
                    intent.putExtra("url", ((ExamVideoInfo) entity1.getObject()).getVideoUrl());
                    startActivity(intent);
                }
            }
        });
    }

    private void submitOrder(int discountHostId, int type) {
        HashMap<String, String> extMsgMap = new HashMap<>();
        extMsgMap.put("applyType", "yswymotorcycle");
        extMsgMap.put("type", "4");

        // discountHostId and type are carried inside OrderCallback. This request only fetches the
        // product list that the order is built from.
        HttpClient.post(getActivity(), ApiUrls.productUrl, extMsgMap, new OrderCallback(this, discountHostId, type));
    }

    private void rebuildItems() {
        // When loaded, the order is banner (1), free header (3), carType 1 videos (4), VIP header
        // (5) and carType 2 videos (6). For example, 3 and 2 videos give 1+1+3+1+2 = 8 items.
        items.clear();
        if (loaded) {
            items.add(new ListMultipleEntity(1, 6));

            items.add(new ListMultipleEntity(3, 6));
            for (int i = 0; i < carTypeOneVideos.size(); i++) {
                ExamVideoInfo videoInfo = carTypeOneVideos.get(i);
                ListMultipleEntity listMultipleEntity = new ListMultipleEntity<ExamVideoInfo>(4, 6);
                listMultipleEntity.setObject(videoInfo);
                // The index is the position inside the video's own group, not inside items.
                listMultipleEntity.setIndex(i);
                items.add(listMultipleEntity);
            }

            items.add(new ListMultipleEntity(5, 6));
            for (int i = 0; i < carTypeTwoVideos.size(); i++) {
                ExamVideoInfo videoInfo = carTypeTwoVideos.get(i);
                ListMultipleEntity listMultipleEntity =
                        new ListMultipleEntity<ExamVideoInfo>(6, 6);
                listMultipleEntity.setObject(videoInfo);
                listMultipleEntity.setIndex(i);
                items.add(listMultipleEntity);
            }
        } else {
            items.add(new ListMultipleEntity(7, 6));
        }
        // The whole list was replaced, so the whole adapter is notified.
        adapter.notifyDataSetChanged();
    }

    private class MultiTypeAdapter
            extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder>
            implements OnBannerListener {

        public MultiTypeAdapter(List<ListMultipleEntity> data, Context context) {
            super(data);
            // Types 3 and 5 share the header layout, and types 4 and 6 share the video layout;
            // convert routes each pair to the same bind method.
            addItemType(1, R.layout.item_exam2_banner);
            addItemType(3, R.layout.item_exam2_header);
            addItemType(4, R.layout.item_exam2_video);
            addItemType(5, R.layout.item_exam2_header);
            addItemType(6, R.layout.item_exam2_video);
            addItemType(7, R.layout.item_exam2_retry);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final ListMultipleEntity entity) {
            switch (helper.getItemViewType()) {
                case 1:
                    Banner banner = helper.getView(R.id.banner);
                    List<BannerBean> bannerBeans = new ArrayList<>();
                    for (AllBannerInfo bannerInfo : banners) {
                        bannerBeans.add(new BannerBean(bannerInfo.getImg(), 0));
                    }
                    // When there are no banners, one default image is shown so the carousel always
                    // has something to display.
                    if (bannerBeans.size() > 0) {
                        banner.setBannerRound(10).
                                setAdapter(new BannerAdapter2(bannerBeans, getActivity())).
                                setOnBannerListener(this).
                                setLoopTime(4000).
                                start();
                    } else {
                        List<BannerBean> beans = new ArrayList<>();
                        beans.add(new BannerBean(null, R.mipmap.default_banner_bg));
                        banner.setBannerRound(10).
                                setAdapter(new BannerAdapter2(beans, getActivity())).
                                setOnBannerListener(this).
                                setLoopTime(4000).
                                start();
                    }
                    break;
                case 3:
                case 5:
                    bindHeaderItem(helper, entity);
                    break;
                case 4:
                case 6:
                    bindVideoItem(helper, entity);
                    break;
                case 7:
                    bindEmptyItem(helper, entity);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public void OnBannerClick(Object data, int position) {
            // position indexes banners, matching the bean list built from it in order. A click on
            // the default image finds banners empty and does nothing.
            if (banners != null && banners.size() != 0) {
                AllBannerInfo info = banners.get(position);
                BannerJumpUtils.jump(getActivity(), info.getIsNative(), info.getUrl());
            }
        }
    }
}
