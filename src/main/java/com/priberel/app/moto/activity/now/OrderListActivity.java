/*
 * Lists the user's orders in a RecyclerView backed by the orders field. The orders are fetched
 * once in onCreate, appended to that field, and followed by a redraw. An empty-state view is shown
 * or hidden after a successful load. A failed request only shows a toast, which leaves the
 * empty-state view as the layout set it.
 */
package com.priberel.app.moto.activity.now;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.OrderInfo;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/** The user's orders, newest first, with what was bought, the price and whether it is paid. */
public class OrderListActivity extends BaseActivity {
    /**
     * This list is shared by the adapter and the HTTP callback, and it only grows.
     */
    private final List<OrderInfo> orders = new ArrayList<>();
    /**
     * A field, not a local, so the callback can notify the adapter after loading.
     */
    private BaseRecyclerAdapter<OrderInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ((TextView) findViewById(R.id.title_text)).setText("我的订单");
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        adapter = new BaseRecyclerAdapter<OrderInfo>(this, orders, R.layout.item_order) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int viewType) {
                return new BaseViewHolder2(view);
            }

            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, OrderInfo order) {
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.tv_title)).setText(order.getName());
                ((TextView) row.findViewById(R.id.tv_price)).setText("￥" + order.getPrice());
                ((TextView) row.findViewById(R.id.tv_type)).setText(order.getStatus() == 1 ? "已支付" : "未支付");
                ((TextView) row.findViewById(R.id.tv_desc)).setText(order.getCreateTime());
            }
        };
        RecyclerView list = findViewById(R.id.recyview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        HttpClient.get(this, ApiUrls.orderQueryUrl, new HashMap<String, String>(), new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                showToast("网络开小差，请检查网络");
            }

            @Override
            public void onSuccess(String response) {
                orders.addAll(JsonUtils.parseList(JsonUtils.getData(response), OrderInfo.class));
                // The empty-state view is shown only when the list is still empty after a
                // successful response.
                findViewById(R.id.noitemview).setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
