/*
 * Builds the advisory tab from one layout. Each info entry opens its screen through
 * BaseFragment.openActivity with the fade transition. The lower frame holds a
 * FamousTeatherFragment as a child fragment, added only on first creation; from then on the child
 * fragment manager owns it.
 */
package com.priberel.app.moto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.FsgaActivity;
import com.priberel.app.moto.activity.MyJiaKaoInfoListActivity;
import com.priberel.app.moto.activity.TrafficActivity;
import com.priberel.app.moto.activity.TranShoushiActivity;
import com.priberel.app.moto.activity.now.FourDaysActivity;
import com.priberel.app.moto.activity.now.FourDaysSpecialActivity;
import com.priberel.app.moto.base.BaseFragment;

/**
 * The advisory tab: the driving-test information and study pages (news, lectures, special
 * topics, gesture and info pages), above the teachers' advice.
 */
public class AdvisoryFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advisory, container, false);
        // Each tap starts a new activity with no extras.
        view.findViewById(R.id.tv_info_news).setOnClickListener(v -> openActivity(MyJiaKaoInfoListActivity.class));
        view.findViewById(R.id.tv_info_lectures).setOnClickListener(v -> openActivity(FourDaysActivity.class));
        view.findViewById(R.id.tv_info_special).setOnClickListener(v -> openActivity(FourDaysSpecialActivity.class));
        view.findViewById(R.id.tv_info_traffic).setOnClickListener(v -> openActivity(TrafficActivity.class));
        view.findViewById(R.id.tv_info_gesture).setOnClickListener(v -> openActivity(TranShoushiActivity.class));
        view.findViewById(R.id.tv_info_about).setOnClickListener(v -> openActivity(FsgaActivity.class));
        // On recreation the child fragment manager restores the teacher fragment by itself; adding
        // it again would put a second copy into R.id.fl_teacher.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_teacher, new FamousTeatherFragment()).commit();
        }
        return view;
    }
}
