/*
 * Shows picture categories as a vertical list of sections, each with a title and a four-column
 * grid of images. loadPicData fetches every item once and groups items into sections by their
 * numeric type, one section per entry of title_array. It appends the sections to picList, which
 * the outer adapter displays. Tapping any image in a section opens StudyTwoPicActivity with that
 * section's title and type. onCreate builds the adapter before starting the request, so the
 * response always finds an adapter to refresh.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.PicBean;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyPicActivity extends BaseActivity {

    /**
     * This is the outer adapter's backing list. loadPicData fills this same instance in place, so
     * the adapter sees the new sections after notifyDataSetChanged.
     */
    private List<PicBean> picList = new ArrayList<>();
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private BaseRecyclerAdapter<PicBean> adapter;

    private void loadPicData() {
        // The request sends an empty parameter map. On failure the exception is printed and a
        // toast is shown, and the list stays as it was.
        HttpClient.get(StudyPicActivity.this, ApiUrls.subjectIconHomeUrl, new HashMap<String, String>(), new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                exception.printStackTrace();
                showToast(getString(R.string.http_error));
            }

            @Override
            public void onSuccess(String response) {
                // Only code 1 is treated as success; any other code leaves the list unchanged and
                // shows nothing.
                if (JsonUtils.getCode(response) == 1) {
                    List<PicBean.Data> data = JsonUtils.parseList(JsonUtils.getData(response), PicBean.Data.class);
                    String[] ss = getResources().getStringArray(R.array.title_array);
                    if (data.size() > 0) {
                        // Title i collects the items whose type is i + 1. With three titles and
                        // items of types 1, 1 and 3, the sections get 2, 0 and 1 items. Empty
                        // sections are still added, and items whose type falls outside 1..titles
                        // are dropped.
                        for (int i = 0; i < ss.length; i++) {
                            List<PicBean.Data> dataList = new ArrayList<>();
                            for (int j = 0; j < data.size(); j++) {
                                if (data.get(j).getType() == i + 1) {
                                    dataList.add(data.get(j));
                                }
                            }
                            picList.add(new PicBean(ss[i], dataList));
                        }
                    }

                    // The adapter is refreshed once, after every section has been added.
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_pic);
        ButterKnife.bind(this);

        // setupRecycler must run first, because the success callback calls
        // adapter.notifyDataSetChanged.
        setupRecycler();

        loadPicData();
    }

    /**
     * Holds one image cell of a section's inner grid.
     */
    static class ViewHolder2 extends BaseViewHolder2 {
        @BindView(R.id.tv_icon)
        ImageView tvIcon;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder1 extends BaseViewHolder2 {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        protected ViewHolder1() {
            super(null);
        }
    }

    private void setupRecycler() {
        titleText.setText(getString(R.string.title_subject_illustrate));
        adapter = new BaseRecyclerAdapter<PicBean>(this, picList, R.layout.item_pic_title) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int typeLayout) {
                return new ViewHolder(view);
            }

            @Override
            public void bindData(final RecyclerView.ViewHolder holder, int position, final PicBean item) {

                ViewHolder holder1 = (ViewHolder) holder;
                holder1.tvTitle.setText(item.getTitle());

                // A new inner adapter is built each time a row is bound, over that section's own
                // item list.
                BaseRecyclerAdapter<PicBean.Data> adapter = new BaseRecyclerAdapter<PicBean.Data>(StudyPicActivity.this, item.getData(), R.layout.item_pic_icon) {

                    @Override
                    protected BaseViewHolder2 createHolder(View view, int typeLayout) {
                        return new ViewHolder2(view);
                    }

                    @Override
                    public void bindData(final RecyclerView.ViewHolder holder, int position, final PicBean.Data data) {
                        ViewHolder2 holder1 = (ViewHolder2) holder;
                        ImageLoader.loadImage(StudyPicActivity.this, data.getUrl(), holder1.tvIcon);


                    }
                };


                // Each section's grid shows four images per row.
                GridLayoutManager mLayoutManager = new GridLayoutManager(StudyPicActivity.this, 4);
                holder1.recycle.setLayoutManager(mLayoutManager);
                holder1.recycle.setAdapter(adapter);

                // The clicked position is not used, so every image in a section opens the same
                // screen.
                adapter.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getTitle());
                        // The type comes from the section's first item. A click can only come from
                        // a shown image, so that list is not empty when this runs.
                        bundle.putInt("type", item.getData().get(0).getType());
                        startActivityWithAnim(StudyTwoPicActivity.class, bundle);
                    }
                });
            }
        };

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycle.setLayoutManager(llm);
        recycle.setAdapter(adapter);

    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds one section row: its title, its nested image grid, and the row's outer layout.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycle)
        RecyclerView recycle;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
