/*
 * Shows a fixed layout with no behaviour of its own: createView inflates fragment_famous_teather
 * without a parent and binds it with ButterKnife.
 */
package com.priberel.app.moto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseFragment;

public class FamousTeatherFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_famous_teather, null);
        ButterKnife.bind(this, view);
        return view;
    }

}
