/*
 * Shows the user's coupons on three pages of a ViewPager linked to a TabLayout. The pages, their
 * lists and their adapters are created once in onCreate and indexed in the order of TABS. One
 * request then fills all three lists, sorting each coupon by its status, and refreshes every
 * adapter. The "type" extra reaches only the first page's adapter. When a coupon is picked, its id
 * and amount go back to the caller with result 404 and the screen closes.
 */
package com.priberel.app.moto.activity.now;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.CouponAdapter;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.CouponBean;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * The user's coupons in three tabs: unused, used, expired. Opened with "type" 1 from the payment
 * sheet, a tap on an unused coupon returns its id and amount (result 404); otherwise a tap leads
 * to the VIP purchase.
 */
public class CouponActivity extends BaseActivity {
    /**
     * The tab order fixes the page index. Status 1 goes to page 0, 2 to page 1 and 3 to page 2.
     */
    private static final String[] TABS = {"未使用", "已使用", "已过期"};

    TextView titleText;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * pages.get(i) is the list that adapters.get(i) shows. Both lists are filled together in one
     * loop and never resized.
     */
    private final List<List<CouponBean>> pages = new ArrayList<>();
    private final List<CouponAdapter> adapters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        titleText.setText("我的优惠券");
        // A missing "type" extra means 0, the browsing mode.
        final int mode = getIntent().getIntExtra("type", 0);
        for (int i = 0; i < TABS.length; i++) {
            List<CouponBean> page = new ArrayList<>();
            // Only the unused page gets the caller's mode. Used and expired pages always get 0, so
            // they never act as a picker.
            CouponAdapter adapter = new CouponAdapter(page, this, i == 0 ? mode : 0);
            // All three adapters share this result action. Whether it is reached is decided by
            // each adapter's mode.
            adapter.setListener(bean -> {
                Intent result = new Intent();
                result.putExtra("id", bean.getId());
                result.putExtra("price", bean.getSum());
                setResult(404, result);
                finish();
            });
            pages.add(page);
            adapters.add(adapter);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is enough
                // here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page's RecyclerView is built each time the pager asks for it and removed in
                // destroyItem. The adapter and its list live on, so a rebuilt page shows the same
                // coupons.
                RecyclerView list = new RecyclerView(CouponActivity.this);
                list.setLayoutManager(new LinearLayoutManager(CouponActivity.this));
                list.setAdapter(adapters.get(position));
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        loadCoupons();
    }

    private void loadCoupons() {
        HttpClient.get(this, ApiUrls.couponListUrl, new HashMap<String, String>(), new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                showToast("网络开小差，请检查网络");
            }

            @Override
            public void onSuccess(String response) {
                // Any code other than 1 shows the server's message, and every page stays empty.
                if (JsonUtils.getCode(response) != 1) {
                    showToast(JsonUtils.getMessage(response));
                    return;
                }
                for (CouponBean bean : JsonUtils.parseList(JsonUtils.getData(response), CouponBean.class)) {
                    // The status is clamped to 1..3 before subtracting 1. Status 0 or below lands
                    // on page 0, and 5 lands on page 2, so no coupon is dropped and no index goes
                    // out of range.
                    pages.get(Math.max(1, Math.min(3, bean.getStatus())) - 1).add(bean);
                }
                // All pages are notified, because one response can add to any of them.
                for (CouponAdapter adapter : adapters) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
