/*
 * Shows the pictures of one group in a grid and opens a picture viewer when one is tapped. The
 * grid's adapter reads the pictures field directly. That list starts empty, is filled once by the
 * HTTP callback and is then redrawn through notifyDataSetChanged. The request fetches every
 * group's pictures from one address. Only those whose type matches this screen's "type" extra are
 * kept. A tap passes the whole filtered list and the tapped index, so the viewer can page through
 * the pictures starting at the tapped one.
 */
package com.priberel.app.moto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.PicBean;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

/**
 * One picture group ("title", "type"): its pictures in a grid; a tap opens the pictures one by
 * one from the tapped one.
 */
public class StudyTwoPicActivity extends BaseActivity {
    /**
     * This list is shared by the adapter, the click handler and the HTTP callback. It must only
     * grow on the thread that draws the grid.
     */
    private final ArrayList<PicBean.Data> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_two_pic);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        final GridView grid = findViewById(R.id.gridview);
        // The adapter holds no data of its own. Counts and items come from the pictures field, so
        // the list and this adapter always agree.
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled cell is reused, and only its image is reloaded for the new position.
                if (view == null) view = getLayoutInflater().inflate(R.layout.item_pic_icon, parent, false);
                ImageLoader.loadImage(StudyTwoPicActivity.this, pictures.get(position).getUrl(),
                        view.findViewById(R.id.tv_icon));
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent info = new Intent(this, StudyPicInfoActivity.class);
            // The full list goes into the extra, not only the tapped picture. Its order is the
            // grid's order, so "pos" refers to the same picture in both.
            info.putExtra("data", pictures);
            info.putExtra("pos", position);
            startActivity(info);
        });
        // A missing "type" extra means 0, so only pictures whose type is 0 are shown.
        final int type = getIntent().getIntExtra("type", 0);
        HttpClient.get(this, ApiUrls.subjectIconHomeUrl, new HashMap<String, String>(), new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                showToast(getString(R.string.http_error));
            }

            @Override
            public void onSuccess(String response) {
                // Pictures of other groups are skipped. If none match, the grid simply stays
                // empty.
                for (PicBean.Data data : JsonUtils.parseList(JsonUtils.getData(response), PicBean.Data.class)) {
                    if (data.getType() == type) pictures.add(data);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
