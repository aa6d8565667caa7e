/*
 * Pages through picture details. It reads a serialized item list and a start index from the intent
 * extras, builds one StudyPicInfoFragment per item, and opens the pager at that index. The title
 * shows the current page number and the total as "page/total". Both fragments and dataList are
 * filled in place after the adapter is created, and notifyDataSetChanged makes the adapter pick
 * them up.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.ExamPagerAdapter;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.fragment.StudyPicInfoFragment;
import com.priberel.app.moto.mode.PicBean;

import java.util.ArrayList;
import java.util.List;

public class StudyPicInfoActivity extends BaseActivity {
    private ExamPagerAdapter pagerAdapter;
    private List<PicBean.Data> dataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int position;

    private void initViewPager() {
        // The adapter gets the fragments list while it is still empty; the list is filled below
        // and then announced with notifyDataSetChanged.
        pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when "pos" is missing, so the pager then starts on the first page.
            position = bundle.getInt("pos");
            List<PicBean.Data> datas = (List<PicBean.Data>) bundle.getSerializable("data");
            // A null or empty list adds no pages and leaves the title unset.
            if (datas != null && datas.size() > 0) {
                dataList.addAll(datas);
            }

            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    Fragment infoFragment = new StudyPicInfoFragment();
                    Bundle nBunder = new Bundle();
                    // Each fragment receives only its own item, under the same "data" key.
                    nBunder.putSerializable("data", dataList.get(i));
                    infoFragment.setArguments(nBunder);
                    fragments.add(infoFragment);
                }
                titleText.setText("1/" + dataList.size());
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position);
            }
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
                // The page index is zero-based, so index 2 of 5 pages shows "3/5". This runs on
                // every scroll step, not only when a page settles.
                titleText.setText((pagePosition + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int pagePosition) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_pic_info);
        ButterKnife.bind(this);

        initViewPager();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

}
