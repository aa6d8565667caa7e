/*
 * Shows a one-column list made of a banner carousel and two groups of exam videos from the server.
 * In each group the first video is free and the rest are locked behind a video VIP purchase.
 * loadData sends three requests at once. Each answer fills the shared banners, firstVideos or
 * secondVideos list, and the third answer to arrive sets dataLoaded and calls refreshItems, which
 * rebuilds items and notifies ExamAdapter. ExamAdapter routes each row by view type to bindHeader,
 * bindVideo or bindRetry, which all read the same lists and flag. A tap on a locked video opens
 * PaymentDialog, which leads to orderProduct and then ProductOrderCallback, and login or payment
 * events on EventBus cause a reload.
 */
package com.priberel.app.moto.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.PlayActivity;
import com.priberel.app.moto.activity.VipPrivilegeActivity;
import com.priberel.app.moto.activity.now.VideoPlayMoreActivity;
import com.priberel.app.moto.adapter.BannerAdapter2;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.mode.AllBannerInfo;
import com.priberel.app.moto.mode.BannerBean;
import com.priberel.app.moto.mode.ExamVideoInfo;
import com.priberel.app.moto.mode.ListMultipleEntity;
import com.priberel.app.moto.mode.LoginSuccessInfo;
import com.priberel.app.moto.mode.PayAil;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

//科目三
public class ExamThreeFragment extends BaseFragment {

    /**
     * Filled only by the banner request and kept in server order, so carousel position i is entry
     * i here.
     */
    private ArrayList<AllBannerInfo> banners = new ArrayList<>(); //轮播图数据
    private UserAgreementDialog2 agreementDialog; //服务协议
    /**
     * Written only by the last of the three answers in a round: true if that last answer
     * succeeded, false if it failed. refreshItems and every bind method branch on it.
     */
    private boolean dataLoaded = false; //当前数据是否已经加载完
    private Unbinder unbinder;
    /**
     * Backing list handed to the adapter. refreshItems clears and refills it in place, so adapter
     * positions index straight into it.
     */
    private ArrayList<ListMultipleEntity> items = new ArrayList<>();
    private ExamAdapter adapter;
    /**
     * Videos for carType 1, shown under the free-mode header. A successful, non-empty answer
     * replaces them; otherwise the previous contents stay.
     */
    private ArrayList<ExamVideoInfo> firstVideos = new ArrayList<>();
    /**
     * Videos for carType 2, shown under the VIP header, with the same replace-only-on-non-empty
     * rule as firstVideos.
     */
    private ArrayList<ExamVideoInfo> secondVideos = new ArrayList<>();
    /**
     * A new dialog is built on every tap of a locked video; the field keeps the latest one so
     * onDestroy can close it.
     */
    private PaymentDialog paymentDialog; //支付渠道选择



    @BindView(R.id.refreshLayout_exam2_list)
    SmartRefreshLayout refreshLayout_exam2_list;
    @BindView(R.id.list_exam2)
    RecyclerView list_exam2;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exam1, null);
        // Views must be bound before initList and refreshItems, because both touch the bound
        // RecyclerView and refresh layout.
        unbinder = ButterKnife.bind(this,v);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        initList();
        // dataLoaded is still false at this point, so the list first shows only the retry row
        // until the first round of requests completes.
        refreshItems();

        // Mode 1 ends the round with dismissLoading instead of finishing the pull-to-refresh
        // animation.
        loadData(1);
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessInfo loginSuccessInfo){
        // Reloads right away and also sets needReload, so onResume reloads once more when the
        // screen comes back to the front.
        if (adapter != null){
            loadData(1);
            needReload = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccess paySuccess){
        // Same double reload as loginSuccess: once now and once on the next onResume.
        if (adapter != null){
            loadData(1);
            needReload= true;
        }
    }


    private void initList(){
        adapter = new ExamAdapter(items,getActivity());
        // Six columns; the width of each row comes from the span lookup below.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),6);
        list_exam2.setLayoutManager(manager);

        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Reads the span from the same items list the adapter shows, so positions match
                // only because both share one list.
                return items.get(position).getSpanSize();
            }
        });
        list_exam2.setAdapter(adapter);

        refreshLayout_exam2_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh uses mode 2, so the round ends with finishRefresh instead of
                // dismissLoading.
                loadData(2);
            }
        });

        // Only pull-down refresh is offered, because the whole list arrives in one round and there
        // is nothing more to load.
        refreshLayout_exam2_list.setEnableAutoLoadMore(false);
        refreshLayout_exam2_list.setEnableLoadMore(false);
    }

    /**
     * Maps view types to layouts and sends each row to its binder. It is also the click listener
     * for the carousel.
     */
    private class ExamAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> implements OnBannerListener {

        public ExamAdapter(List<ListMultipleEntity> data,Context context) {
            super(data);
            // Types 3 and 5 share one header layout and types 4 and 6 share one video layout. The
            // separate numbers let the binders tell the free group from the VIP group.
            addItemType(1, R.layout.item_banner);
            addItemType(3, R.layout.type1_header);
            addItemType(4, R.layout.item_exam_video);
            addItemType(5, R.layout.type1_header);
            addItemType(6, R.layout.item_exam_video);
            addItemType(7, R.layout.item_data_retry);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleEntity item) {
            switch (holder.getItemViewType()){
                //轮播图
                case 1:
                    Banner banner = (Banner) holder.getView(R.id.banner_view);
                    // Rebuilt from banners on every bind and in the same order, so OnBannerClick
                    // can index banners by carousel position.
                    List<BannerBean> banners1 = new ArrayList<>();
                    for (AllBannerInfo bannerInfo : banners){
                        banners1.add(new BannerBean(bannerInfo.getImg(),0));
                    }
                    if (banners1.size() > 0) {
                        banner.setBannerRound(10)
                                .setAdapter(new BannerAdapter2(banners1,getActivity()))
                                .setOnBannerListener(this)
                                .setLoopTime(4000)
                                .start();
                    }
                    else {
                        // With no banners, a single local default image is shown. Clicks on it do
                        // nothing because OnBannerClick returns early on an empty banners list.
                        List<BannerBean> banners2 = new ArrayList<>();
                        banners2.add(new BannerBean(null,R.mipmap.default_banner_bg));
                        banner.setBannerRound(10)
                                .setAdapter(new BannerAdapter2(banners2,getActivity()))
                                .setOnBannerListener(this)
                                .setLoopTime(4000)
                                .start();
                    }

                    break;

                //分类标题
                case 3:
                case 5:
                    bindHeader(holder,item);
                    break;

                //视频
                case 4:
                case 6:
                    bindVideo(holder,item);
                    break;

                //加载失败重试
                case 7:
                    bindRetry(holder,item);
                    break;
            }
        }

        @Override
        public void OnBannerClick(Object o, int i) {
            if (banners == null || banners.size() == 0){
                return;
            }
            // Position i is valid here because the carousel was built from banners, one entry per
            // banner, in order.
            AllBannerInfo info = banners.get(i);
            BannerJumpUtils.jump(getActivity(),info.getIsNative(),info.getUrl());
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

    }

    /**
     * Fills a group header. View type 3 is the free group and type 5 is the VIP group. The more
     * link opens the full list for the matching carType.
     */
    private void bindHeader(BaseViewHolder holder, ListMultipleEntity item){
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_layout);
        View icon_more = holder.getView(R.id.icon_more);
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        TextView tv_more = (TextView) holder.getView(R.id.tv_more);

        switch (holder.getItemViewType()){
            case 3:
                if (!dataLoaded){
                    layout.setVisibility(View.GONE);
                }
                else {
                    layout.setVisibility(View.VISIBLE);
                }
                tv_type.setText(getResources().getString(R.string.free_mode));
                break;

            case 5:
                if (!dataLoaded){
                    layout.setVisibility(View.GONE);
                }
                else {
                    layout.setVisibility(View.VISIBLE);
                }
                // Only the VIP header shows the more icon.
                icon_more.setVisibility(View.VISIBLE);
                tv_type.setText(getResources().getString(R.string.vip_mode));
                break;
        }

        // The click reads the view type when it happens. carType 1 and 2 match the carType values
        // that loadData uses to fill firstVideos and secondVideos.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (holder.getItemViewType()){
                    case 3:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("carType",1);
                        bundle1.putString("title",getResources().getString(R.string.free_mode));
                        openActivity(VideoPlayMoreActivity.class,bundle1);
                        break;

                    case 5:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("carType",2);
                        bundle2.putString("title",getResources().getString(R.string.vip_mode));
                        openActivity(VideoPlayMoreActivity.class,bundle2);
                        break;
                }
            }
        });

    }

    /**
     * Fills one video row from its ExamVideoInfo, shows a free or lock badge to non-VIP users, and
     * on tap either plays the video or starts the purchase or login flow.
     */
    private void bindVideo(BaseViewHolder holder, ListMultipleEntity item){
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_videoLayout);
        ImageView img_cover = (ImageView) holder.getView(R.id.img_cover);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_play = (TextView) holder.getView(R.id.tv_play);
        TextView tv_pass = (TextView) holder.getView(R.id.tv_pass);
        ImageView pay_status = (ImageView) holder.getView(R.id.pay_status);
        View view_no_cover = holder.getView(R.id.view_no_cover);

        if (!dataLoaded){
            layout.setVisibility(View.GONE);
        }
        else {
            layout.setVisibility(View.VISIBLE);
        }

        // 20dp of padding on the left, right and bottom, none on top.
        layout.setPadding(BannerJumpUtils.dp2px(20),0,BannerJumpUtils.dp2px(20),BannerJumpUtils.dp2px(20));

        // The no-cover placeholder shows when the cover URL is null or empty. Glide is still asked
        // to load it either way.
        if (!TextUtils.isEmpty(((ExamVideoInfo) item.getObject()).getCoverUrl())){
            view_no_cover.setVisibility(View.GONE);
        } else {
            view_no_cover.setVisibility(View.VISIBLE);
        }
        DrawableTypeRequest<?> load = Glide.with(AppApplication.getInstance()).load(((ExamVideoInfo) item.getObject()).getCoverUrl());
        load.centerCrop();
        load.into(img_cover);

        tv_title.setText(((ExamVideoInfo) item.getObject()).getName());
        // The numbers are turned into text by concatenation, because setText with a plain int
        // would be read as a string resource id.
        tv_play.setText(((ExamVideoInfo) item.getObject()).getExposure()+"");
        tv_pass.setText(((ExamVideoInfo) item.getObject()).getPass()+"");

        // VIP users see no badge at all.
        if (UserPrefs.isVideoVip(getActivity())){
            pay_status.setVisibility(View.GONE);
        }
        else {
           pay_status.setVisibility(View.VISIBLE);
           // A video counts as free only if it is the very first object, compared by reference, of
           // either list. Example: firstVideos [A, B] and secondVideos [C, D] give A and C the
           // free icon and B and D the lock icon.
           pay_status.setImageResource((firstVideos.size() > 0 && firstVideos.get(0) == item.getObject()) ? R.mipmap.free_icon : ((secondVideos.size() > 0 && secondVideos.get(0) == item.getObject()) ? R.mipmap.free_icon : R.mipmap.lock_icon));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same free rule as the badge, so what plays on tap matches what the
                // badge shows.
                if (UserPrefs.isVideoVip(getActivity()) || (firstVideos.size() > 0 && firstVideos.get(0) == item.getObject()) || (secondVideos.size() > 0 && secondVideos.get(0) == item.getObject())){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PlayActivity.class);
                    intent.putExtra("type",101);
                    intent.putExtra("id",((ExamVideoInfo) item.getObject()).getId());
                    intent.putExtra("url",((ExamVideoInfo) item.getObject()).getVideoUrl());
                    startActivity(intent);
                }
                else {
                    if (UserPrefs.isLoginState(getActivity())) {
                        // The price is the UserPrefs money value for key 2, parsed with
                        // Float.parseFloat, which throws NumberFormatException if the stored text
                        // is not a number.
                        paymentDialog = new PaymentDialog(getActivity(),2,Float.parseFloat(UserPrefs.getMoney(getActivity(),2)));
                        paymentDialog.setListener(new PaymentDialog.PaymentSelectListener() {
                            @Override
                            public void onPaymentSelected(int idx, int type1) {
                                // This loading indicator is closed by ProductOrderCallback on its
                                // early exits, or by KeyDecryptCallback once the order request
                                // answers.
                                showLoading("");
                                // idx becomes the discount house id and type1 the order type
                                // carried through ProductOrderCallback.
                                orderProduct(idx,type1);
                                paymentDialog.dismiss();
                            }
                        });
                        paymentDialog.show();
                    }
                    else {
                        // Users who are not logged in get the login dialog instead of the payment
                        // choice.
                        BannerJumpUtils.showLoginDialog(agreementDialog,getActivity());
                    }
                }
            }
        });
    }

    private void bindRetry(BaseViewHolder holder, ListMultipleEntity item){
        LinearLayout retry_layout = (LinearLayout) holder.getView(R.id.ll_layout);
        TextView retry = (TextView) holder.getView(R.id.retry);
        // The retry row shows only while dataLoaded is false.
        retry_layout.setVisibility(dataLoaded ? View.GONE : View.VISIBLE);
        // autoRefresh fires the refresh listener set in initList, which calls loadData(2).
        retry.setOnClickListener(v-> refreshLayout_exam2_list.autoRefresh());
    }

    /**
     * Set by login and payment events; onResume reloads once and then clears it.
     */
    private boolean needReload = false;
    /**
     * Sends the banner request and both video requests without waiting, so their callbacks may
     * arrive in any order. Only the callback that raises the counter to 3 ends the round, so the
     * UI is rebuilt once per round. Example: banner succeeds, carType 1 fails, and carType 2
     * succeeds and arrives last. dataLoaded becomes true and the carType 1 group keeps its earlier
     * videos, or stays empty on the first round.
     */
    private void loadData(int mode){
        // Each round counts its own three answers, so a round still pending keeps its own count.
        final int[] responseCount = {0};
        //轮播图
        HashMap<String, String> params = new HashMap<>();
        params.put("type","4");
        params.put("applyType","2");
        HttpClient.post(getActivity(), ApiUrls.bannerUrl, params, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                // Failures count toward the three answers too, so a round ends even when every
                // request fails.
                ++responseCount[0];
                if (responseCount[0] == 3){
                    if (mode == 1){
                        dismissLoading();
                    }
                    else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    // A failure that arrives third clears dataLoaded even if the other two
                    // succeeded, so the list falls back to the single retry row.
                    dataLoaded = false;
                    refreshItems();
                }
            }

            @Override
            public void onSuccess(String s) {
                if(JsonUtils.getResultCode(s)== 1){
                    String data = JsonUtils.getData(s);
                   List<AllBannerInfo> bannerInfos = new Gson().fromJson(data, new TypeToken<List<AllBannerInfo>>(){}.getType());
                   // An empty or missing banner list leaves the previous banners in place.
                   if (bannerInfos != null && bannerInfos.size() != 0){
                      banners.clear();
                      banners.addAll(bannerInfos);
                   }
                }
                ++responseCount[0];
                if (responseCount[0] == 3){
                    if (mode == 1){
                        dismissLoading();
                    }
                    else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    dataLoaded = true;
                    refreshItems();
                }
            }
        });

        HashMap<String,String> params2 = new HashMap<>();
        // carType 1 here is the same value the free header passes to VideoPlayMoreActivity.
        params2.put("carType","1");
        params2.put("subjectType","2");
        HttpClient.post(getActivity(), ApiUrls.examVideoUrl, params2, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                ++responseCount[0];
                if (responseCount[0] == 3){
                    if (mode == 1){
                        dismissLoading();
                    }
                    else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    dataLoaded = false;
                    refreshItems();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtils.getResultCode(s) == 1){
                    String data = JsonUtils.getData(s);
                    List<ExamVideoInfo> examVideoInfos = new Gson().fromJson(data, new TypeToken<List<ExamVideoInfo>>(){}.getType());
                    // Only a non-empty list replaces firstVideos, so a failed or empty refresh
                    // keeps the videos already shown.
                    if (examVideoInfos != null && examVideoInfos.size() != 0){
                        firstVideos.clear();
                        firstVideos.addAll(examVideoInfos);
                    }
                }
                ++responseCount[0];
                if (responseCount[0] == 3){
                    if (mode == 1){
                        dismissLoading();
                    }
                    else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    dataLoaded = true;
                    refreshItems();
                }
            }
        });


        HashMap<String,String> params3 = new HashMap<>();
        // carType 2 here is the same value the VIP header passes to VideoPlayMoreActivity.
        params3.put("subjectType","2");
        params3.put("carType","2");
        HttpClient.post(getActivity(), ApiUrls.examVideoUrl, params3, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                ++responseCount[0];
                if (responseCount[0] == 3){
                    if (mode == 1){
                        dismissLoading();
                    }
                    else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    dataLoaded = false;
                    refreshItems();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtils.getResultCode(s) == 1){
                    String data = JsonUtils.getData(s);
                    List<ExamVideoInfo> examVideoInfos = new Gson().fromJson(data, new TypeToken<List<ExamVideoInfo>>(){}.getType());
                    // Only a non-empty list replaces secondVideos, so a failed or empty refresh
                    // keeps the videos already shown.
                    if (examVideoInfos != null && examVideoInfos.size() != 0){
                        secondVideos.clear();
                        secondVideos.addAll(examVideoInfos);
                    }
                }
                ++responseCount[0];
                if (responseCount[0] == 3){
                    if (mode == 1){
                        dismissLoading();
                    }
                    else if (refreshLayout_exam2_list != null) {
                        refreshLayout_exam2_list.finishRefresh();
                    }
                    dataLoaded = true;
                    refreshItems();
                }
            }
        });
    }

    /**
     * The Handler created here treats msg.obj as a map whose "result" entry holds JSON for PayAil.
     * A response code of "10000" marks the user as video VIP, posts PaySuccess(1) and opens
     * VipPrivilegeActivity; any other code shows the pay_fail toast.
     */
    public ExamThreeFragment() {
        new Handler(){
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(@SuppressLint("HandlerLeak") Message msg) {
                HashMap<String,String> result = (HashMap<String, String>) msg.obj;
                String resultStatus = result.get("result");
                PayAil payResult = JsonUtils.parseObject(resultStatus, PayAil.class);
                // A result that is missing or fails to parse returns with no toast at all.
                if (payResult == null || payResult.getAlipay_trade_app_pay_response() == null){
                    return;
                }
                if (payResult.getAlipay_trade_app_pay_response().getCode().equals("10000")){ //支付成功
                    UserPrefs.setVideoVip(true,getActivity());
                    EventBus.getDefault().post(new PaySuccess(1));
                    openActivity(VipPrivilegeActivity.class);
                    return;
                }
                Toast.makeText(getActivity(),getResources().getString(R.string.pay_fail),Toast.LENGTH_LONG).show();
            }
        };
    }

    //下单
    private void orderProduct(int id,int type){
        // The product query sends fixed applyType and type values. id and type are not sent here;
        // ProductOrderCallback carries them to the order request that follows.
        HashMap<String,String> params = new HashMap<>();
        params.put("applyType","YOUR_APPLY_TYPE");
        params.put("type","4");
        HttpClient.post(getActivity(), ApiUrls.productUrl, params, new ProductOrderCallback(this, id, type));
    }

    /**
     * Rebuilds items in this order: banner, free header, carType 1 videos, VIP header, carType 2
     * videos. Example: 2 and 3 videos give 1+1+2+1+3 = 8 rows. When data is not loaded, only the
     * retry row is added. setIndex stores each video's position within its own group, starting
     * again at 0 for the second group.
     */
    private void refreshItems(){
        items.clear();
        if (dataLoaded){
            items.add(new ListMultipleEntity(1,6));
            items.add(new ListMultipleEntity(3,6));
            for (int i = 0;i < firstVideos.size();i++){
                ExamVideoInfo examVideoInfo = firstVideos.get(i);
                ListMultipleEntity item = new ListMultipleEntity(4,6);
                item.setObject(examVideoInfo);
                item.setIndex(i);
                items.add(item);
            }

            items.add(new ListMultipleEntity(5,6));
            for (int i = 0;i < secondVideos.size();i++){
                ExamVideoInfo examVideoInfo = secondVideos.get(i);
                ListMultipleEntity item = new ListMultipleEntity(6,6);
                item.setObject(examVideoInfo);
                item.setIndex(i);
                items.add(item);
            }

        }else {
            items.add(new ListMultipleEntity(7,6));
        }
        // A full notify is needed because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Releases the ButterKnife bindings made in createView.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (needReload){
            loadData(1);
            needReload = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and cancelled so that neither outlives the fragment.
        if (agreementDialog != null){
            agreementDialog.dismiss();
            agreementDialog.cancel();
        }
        if (paymentDialog != null){
            paymentDialog.dismiss();
            paymentDialog.cancel();
        }
    }

}
