/*
 * Shows a paged grid of links fetched from ApiUrls.customLinksUrl with request type 10, the page
 * number and size, and the stored user's id when there is one. onCreate binds the views, initView
 * wires the adapter and the refresh and load-more listeners, and loadJiaKaoList(1) then fetches
 * page one. Pull to refresh and load more call loadJiaKaoList again with type 2 or 3. Each
 * accepted response fills the shared dataList, which the adapter draws through bindItemView.
 * Tapping an item opens it in BaseWebActivity and reports a view, tapping the like area sends a
 * like toggle, and both update the shown counts locally without waiting for the server.
 */
package com.priberel.app.moto.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.base.BaseWebActivity;
import com.priberel.app.moto.mode.JiaKaoInfo;
import com.priberel.app.moto.mode.ListMultipleEntity;
import com.priberel.app.moto.mode.TotalJiaKaoInfo;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;

import com.bumptech.glide.DrawableTypeRequest;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJiaKaoInfoListActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.refreshLayout_jiakao_list)
    SmartRefreshLayout refreshLayout_jiakao_list;
    @BindView(R.id.list_jiakao)
    RecyclerView list_jiakao;
    @BindView(R.id.title_text)
    TextView title_text;
    /**
     * Wraps dataList itself, so any change to the list appears once notifyDataSetChanged is
     * called.
     */
    private JiaKaoAdapter adapter;

    /**
     * Backing list shared with the adapter. A first load or refresh clears it, and load more
     * appends to it.
     */
    private ArrayList<ListMultipleEntity> dataList = new ArrayList<>();
    /**
     * Page number sent as num, starting at 1. Refresh resets it to 1, load more raises it before
     * the request, and a failed or rejected load more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Item total from the last parsed response. It starts at 0, so a load more before any response
     * sees dataList.size() >= 0 and ends with no more data.
     */
    private int totalCount = 0;

    /**
     * The url is appended straight after ApiUrls.apiBase, so callers must pass a path relative to
     * that base.
     */
    private void openWebPage(String title,String url) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url", ApiUrls.apiBase+url);
        startActivity(intent);
    }

    private void initView(){

        adapter = new JiaKaoAdapter(dataList,this);
        // Each row is 6 spans wide and each item takes the span its entity's getSpanSize returns,
        // so 6 fills a row and 3 fills half.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,6);
        list_jiakao.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The position indexes dataList directly because the adapter was built on that
                // same list.
                return dataList.get(position).getSpanSize();
            }
        });
        list_jiakao.setAdapter(adapter);

        refreshLayout_jiakao_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 lets the type 2 response replace the list instead of
                // appending to it.
                pageNum = 1;
                loadJiaKaoList(2);
            }
        });
        // With auto load more off, a new page is fetched only when the user pulls past the end.
        refreshLayout_jiakao_list.setEnableAutoLoadMore(false);
        refreshLayout_jiakao_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pageSize 10 and totalCount 25, after pages 1 to 3 dataList holds
                // 25, so the next pull ends with no more data instead of asking for page 4.
                if(dataList.size()>=totalCount){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    pageNum = pageNum + 1;
                    loadJiaKaoList(3);
                }
            }
        });
    }

    // type: 1 = first load, 2 = pull to refresh, 3 = load more
    private void loadJiaKaoList(final int type) {
        // Only the first load shows the dialog, because refresh and load more already show the
        // layout's header or footer.
        if (1 == type) {
            showLoadingDialog("");
        }

        HashMap<String, String> params = new HashMap<>();

        // The fixed type 10 picks the kind of link, and num and size pick the page.
        params.put("type", "10");
        params.put("num", String.valueOf(pageNum));
        params.put("size", String.valueOf(pageSize));
        User user = UserPrefs.getUser(this);
        // A logged-out request omits userId entirely.
        if(user!=null) {
            params.put("userId", String.valueOf(user.getUserId()));
        }
        HttpClient.post(this, ApiUrls.customLinksUrl, params, new HttpCallbacks.ResponseCallback<String>() {

            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                // Each branch ends the same indicator its type started, so the dialog, header or
                // footer does not stay on screen.
                if (1 == type) {
                    dismissLoadingDialog();
                }else if(2 == type){
                    refreshLayout_jiakao_list.finishRefresh();
                }

                else {
                    // The page was not loaded, so the next load more asks for it again.
                    pageNum = pageNum - 1;
                    refreshLayout_jiakao_list.finishLoadMore();
                }

            }

            @Override
            public void onSuccess(String response) {
                // Only code 1 changes the list. Any other code takes back a load more's page and
                // still falls through to end the loading state below.
                if (1 == JsonUtils.getCode(response)) {
                    String data = JsonUtils.getData(response);

                    // The data part of the response holds the item total and this page's items.
                    TotalJiaKaoInfo totalJiaKaoInfo = new Gson().fromJson(data, TotalJiaKaoInfo.class);
                    // A null parse keeps the previous total, so the load-more check still has a
                    // value to compare against.
                    totalCount = (totalJiaKaoInfo==null)?totalCount:totalJiaKaoInfo.getItems();
                    if(totalJiaKaoInfo!=null&&totalJiaKaoInfo.getData()!=null){
                        // The list is cleared only once a non-null item list has arrived, so an
                        // empty first load or refresh leaves the old items in place.
                        if(1 == type || 2 == type){
                            dataList.clear();
                        }
                        for (JiaKaoInfo item : totalJiaKaoInfo.getData()) {
                            // Every item becomes view type 1, the only type the adapter gives a
                            // layout.
                            ListMultipleEntity<JiaKaoInfo> listMultipleEntity = new ListMultipleEntity<JiaKaoInfo>(1, 6);
                            listMultipleEntity.setObject(item);
                            dataList.add(listMultipleEntity);
                            adapter.notifyDataSetChanged();

                        }
                    }

                } else if (3 == type) {
                    pageNum = pageNum - 1;
                }
                // Both the success and the rejected paths end here, so the loading indicator
                // always closes after a response.
                if (1 == type) {
                    dismissLoadingDialog();
                }else if(2 == type){
                    refreshLayout_jiakao_list.finishRefresh();
                }else {
                    refreshLayout_jiakao_list.finishLoadMore();
                }
            }
        });
    }

    /**
     * Posts a like change for one link, treating isLike 2 as liked: it sends status 1 when isLike
     * is 2 and status 2 otherwise. It reads isLike before the click handler flips it, so the
     * handler must call it first. A success only closes the dialog, and a failure shows a toast
     * but leaves the local flip in place.
     */
    private void toggleLike(JiaKaoInfo item){


        showLoadingDialog(getResources().getString(R.string.load_text));
        JSONObject bodyParams = new JSONObject();

        try {
            bodyParams.put("linkId", item.getId());
            bodyParams.put("status", item.getIsLike()==2?String.valueOf(1):String.valueOf(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, ApiUrls.customLinkThumbUrl, bodyParams, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                dismissLoadingDialog();
                Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.http_error), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
            }
        }, this);
    }

    /**
     * Reports one view of the link to customLinkExposureUrl. Either result only closes the dialog,
     * because the click handler has already raised the shown count locally.
     */
    private void recordView(JiaKaoInfo item){


        showLoadingDialog(getResources().getString(R.string.load_text));
        JSONObject bodyParams = new JSONObject();

        try {
            bodyParams.put("linkId", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, ApiUrls.customLinkExposureUrl, bodyParams, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
            }
        }, this);
    }

    /**
     * Fills one grid cell from the JiaKaoInfo inside the entity and sets the cell's two click
     * handlers. The adapter's convert calls it for each row of type 1.
     */
    private void bindItemView(BaseViewHolder baseViewHolder, final ListMultipleEntity entity) {
        ImageView img_cover = baseViewHolder.getView(R.id.img_cover);
        TextView txt_title = baseViewHolder.getView(R.id.txt_title);
        ImageView img_like = baseViewHolder.getView(R.id.img_like);
        TextView txt_look = baseViewHolder.getView(R.id.txt_look);
        ImageView img_fav = baseViewHolder.getView(R.id.img_fav);
        LinearLayout layout_fav = baseViewHolder.getView(R.id.layout_fav);
        TextView text_like_count = baseViewHolder.getView(R.id.text_like_count);
        baseViewHolder.getView(R.id.txt_jiankangshuo_link);

        // The same drawable serves as both the placeholder and the error image, and fitCenter
        // keeps the whole cover visible.
        DrawableTypeRequest<?> requestBuilder = Glide.with(AppApplication.getInstance()).load(((JiaKaoInfo)entity.getObject()).getCover());
        requestBuilder.placeholder(R.drawable.icon_default_error);
        requestBuilder.error(R.drawable.icon_default_error);
        requestBuilder.fitCenter();
        requestBuilder.into(img_cover);

        txt_title.setText(((JiaKaoInfo)entity.getObject()).getTitle());
        // The view count is formatted into the look_total_text string.
        txt_look.setText(String.format(getString(R.string.look_total_text), ((JiaKaoInfo)entity.getObject()).getExposureNum()));

        text_like_count.setText(""+((JiaKaoInfo)entity.getObject()).getLikeNum());
        // isLike 2 shows the liked icon, and any other value shows the unliked one.
        img_fav.setImageResource( ((JiaKaoInfo)entity.getObject()).getIsLike()==2?R.drawable.icon_like_svg:R.drawable.icon_unlike_svg);

        // Opens the link, reports the view, then raises the shown view count by one.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(((JiaKaoInfo)entity.getObject()).getTitle(),((JiaKaoInfo)entity.getObject()).getUrl());
                recordView(((JiaKaoInfo)entity.getObject()));
                ((JiaKaoInfo)entity.getObject()).setExposureNum(((JiaKaoInfo)entity.getObject()).getExposureNum()+1);
                // Redraws so the raised count shows without a reload.
                adapter.notifyDataSetChanged();
            }
        });

        layout_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and nothing changes.
                if(UserPrefs.isLoginState(MyJiaKaoInfoListActivity.this)){
                    // This runs before the flip below because toggleLike picks the status from the
                    // current isLike.
                    toggleLike(((JiaKaoInfo)entity.getObject()));
                    if(((JiaKaoInfo)entity.getObject()).getIsLike()==2){
                        ((JiaKaoInfo)entity.getObject()).setIsLike(1);
                        ((JiaKaoInfo)entity.getObject()).setLikeNum(((JiaKaoInfo)entity.getObject()).getLikeNum() - 1);
                    }else {
                        ((JiaKaoInfo)entity.getObject()).setIsLike(2);
                        ((JiaKaoInfo)entity.getObject()).setLikeNum(((JiaKaoInfo)entity.getObject()).getLikeNum() + 1);
                    }
                    // Redraws so the new icon and like count show at once.
                    adapter.notifyDataSetChanged();

                }else {
                    toLogin();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jiakao_info_list);

        // Binding must come before initView and the title text, since both use the bound fields.
        unbinder = ButterKnife.bind(this);
        title_text.setText(getResources().getString(R.string.txt_my_jiakao_info));
        initView();
        // Type 1 shows the loading dialog rather than the refresh header.
        loadJiaKaoList(1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and the back click listener.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.backView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
        }
    }



    /**
     * Registers only view type 1, with list_jiakao_item; convert passes those rows to
     * bindItemView, and rows of any other type stay unfilled.
     */
    private class JiaKaoAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder>{
        public JiaKaoAdapter(List<ListMultipleEntity> data,Context context) {
            super(data);
            addItemType(1, R.layout.list_jiakao_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleEntity entity) {
            switch (baseViewHolder.getItemViewType()) {
                case 1:
                    bindItemView(baseViewHolder, entity);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
