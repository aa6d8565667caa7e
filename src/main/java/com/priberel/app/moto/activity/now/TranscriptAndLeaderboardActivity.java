/*
 * Shows two swipeable pages, a TranscriptFragment and a LeaderboaedFragment, under a sliding tab
 * bar that takes its titles from titles in the same order. onCreate binds the views, builds the
 * pager and then runs an exam record query for the stored km setting. Tapping a tab switches pages
 * without animation, and the title bar's return button closes the screen.
 */
package com.priberel.app.moto.activity.now;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.priberel.app.moto.R;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.fragment.now.LeaderboaedFragment;
import com.priberel.app.moto.fragment.now.TranscriptFragment;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class TranscriptAndLeaderboardActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;

    /**
     * The entry at index i must match titles[i], and both lists hold two entries.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String[] titles = {"成绩", "排行"};

    private void loadExamRecords() {
        queryExamRecords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transcript_leaderboard);
        ButterKnife.bind(this);
        setupViewPager();
        loadExamRecords();
    }

    private void setupViewPager() {
        // Clearing first keeps the list at exactly two fragments if setup runs again.
        fragments.clear();
        fragments.add(new TranscriptFragment());
        fragments.add(new LeaderboaedFragment());
        // getItem returns the fragment objects already held in the list and builds no new ones.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int i) {
                return titles[i];
            }
        });
        // With two pages the limit is 1, so the page beside the one shown stays loaded and both
        // fragments stay alive.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tlTabs.setViewPager(viewPager);

        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i, false);
            }

            public void onPageSelected(int i) {

            }
        });
    }

    private void queryExamRecords() {
        // Builds a greenDAO query for records whose Km equals the user's stored km, sorted newest
        // Date first, and runs it with list().
        ExamRecordDao examRecordDao = AppApplication.getDaoSession().getExamRecordDao();
        examRecordDao.queryBuilder()
                .where(ExamRecordDao.Properties.Km.eq(UserPrefs.getKm(this)))
                .orderDesc(ExamRecordDao.Properties.Date)
                .list();
    }

    @OnClick(R.id.rl_title_return)
    public void onViewClicked(View view) {
        // The click is also bound by id, so this check only matches the return view.
        if (view.getId() == R.id.rl_title_return) {
            finish();
        }
    }
}
