package com.mirovik.sdaccountkey.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the logins tab, one per fragment in the given list and in its order. The list is held
 * by reference.
 */
class HomeLoginsPagerAdapter extends FragmentPagerAdapter {

    private List fragments;

    HomeLoginsPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
