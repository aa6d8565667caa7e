/*
 * Hosts the exam section as a four-tab pager with one child fragment per subject, plus a city
 * label and a share button. createView binds the views, registers with EventBus and calls
 * setupViewPager; onDestroyView unregisters. The city label starts the picker for result 99,
 * onActivityResult stores and shows the chosen city, and onResume re-reads the saved city.
 * handleEvent moves the pager when another screen posts an EventGotoPage.
 */
package com.priberel.app.moto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.priberel.app.moto.R;
import com.priberel.app.moto.CitySelect.CityPickerActivity;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.mode.EventGotoPage;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.MyViewPager;
import com.priberel.app.moto.view.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamFragment extends BaseFragment {

    /**
     * Page titles; getPageTitle takes position % 4, so with four pages each index maps to its own
     * title.
     */
    private String[] tabTitles={
            "科目一",
            "科目二",
            "科目三",
            "科目四"
    };
    private List<Fragment> fragments = new ArrayList<>();
    private ShareDialog shareDialog;

    @BindView(R.id.vp_exam)
    MyViewPager vpExam;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTitleLayout;
    @BindView(R.id.tv_sign_address)
    TextView tv_sign_address;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Fills the four child pages in tab order, resets the stored subject to "kmy" and shows the
     * saved city when one exists.
     */
    private void setupViewPager() {
        // No city is stored when the first-start picker was left without a choice.
        City city = UserPrefs.getCity(getActivity());
        if (city != null) {
            tv_sign_address.setText(city.getName());
        }
        fragments.clear();
        UserPrefs.setKm(getActivity(), "kmy");
        fragments.add(new ExamOneFragment());
        fragments.add(new ExamTwoFragment());
        fragments.add(new ExamThreeFragment());
        fragments.add(new ExamFourFragment());
        vpExam.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position % 4];
            }
        });
        // A limit of 3 with four pages keeps every page within range of the current one, so no
        // child fragment is torn down when switching tabs.
        vpExam.setOffscreenPageLimit(fragments.size() - 1);
        mTitleLayout.setViewPager(vpExam);
        mTitleLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Jumps without smooth scrolling. Tabs 0 and 3 also rewrite the stored subject,
                // while tabs 1 and 2 leave it as it was.
                vpExam.setCurrentItem(i, false);
                if (i == 0) {
                    UserPrefs.setKm(getActivity(), "kmy");
                } else if (i == 3) {
                    UserPrefs.setKm(getActivity(), "kms");
                }
            }

            @Override
            public void onTabReselect(int i) {

            }

            public void onPageSelected(int i) {
                if (i == 0) {
                    UserPrefs.setKm(getActivity(), "kmy");
                } else if (i == 3) {
                    UserPrefs.setKm(getActivity(), "kms");
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View vRoot = inflater.inflate(R.layout.fragment_exam, null);
        ButterKnife.bind(this, vRoot);
        ////for eventbus
        EventBus.getDefault().register(this);
        setupViewPager();
        return vRoot;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventGotoPage event){
        // Only these two messages move the pager, to pages 1 and 2; other messages are ignored.
        if(event.getMessage().equals("科目二")){
            vpExam.setCurrentItem(1);
        }else if(event.getMessage().equals("科目三")){
            vpExam.setCurrentItem(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code the city label uses to start the picker, and a result without an
        // intent is ignored. The chosen city is stored as JSON and shown on the label.
        if (requestCode == 99 && data!=null) {
            City city = (City) data.getSerializableExtra("city");
            UserPrefs.setCity1(new Gson().toJson(city), getActivity());
            tv_sign_address.setText(city.getName());
        }
    }



    @OnClick({R.id.tv_sign_address, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                shareDialog = new ShareDialog(getActivity());
                shareDialog.show();
                break;
            case R.id.tv_sign_address:
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class), 99);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running before the views are bound, then re-reads the saved city
        // so the label follows changes made elsewhere.
        if (tv_sign_address!=null) {
            City city = UserPrefs.getCity(getContext());
            if (city != null) {
                tv_sign_address.setText(city.getName());
            }
        }
    }
}
