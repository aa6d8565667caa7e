/*
 * A pager adapter over a fragment list supplied by the caller. It is built on
 * FragmentStatePagerAdapter, so pages off screen have their state saved and their fragments
 * released.
 */
package com.priberel.app.moto.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments, one per item of the list. The list can be replaced (setFragments); pages
 * are then rebuilt, so removed ones disappear.
 */
public class ExamPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public ExamPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Only swaps the reference; the caller still has to call notifyDataSetChanged for the pager to
     * rebuild.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager recreate all pages on each
        // notifyDataSetChanged, including pages that did not change.
        return POSITION_NONE;
    }
}
