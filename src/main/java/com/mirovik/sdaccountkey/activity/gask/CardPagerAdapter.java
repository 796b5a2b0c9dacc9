/*
 * Supplies one card fragment per benefit to the benefits pager. Each fragment is built fresh with
 * the activity's card config and a bundle holding both image paths and the benefit item. The item
 * list is held by reference, so getCount reflects the caller's list as it is now.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

class CardPagerAdapter extends FragmentStatePagerAdapter {

    final GaskGiveBenefitsActivity activity;
    private List items;

    public CardPagerAdapter(GaskGiveBenefitsActivity activity, FragmentManager fm, List items) {
        super(fm);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates to the state adapter, which removes the fragment and keeps its saved
        // state.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return this.items.size();

    }

    @Override
    public Fragment getItem(int position) {
        GaskGiveBenefitsActivity.CardFragment fragment = new GaskGiveBenefitsActivity.CardFragment();
        fragment.setCardConfig(this.activity.cardConfig);
        Bundle bundler = new Bundle();
        bundler.putString("gaussianImgPath", GaskGiveBenefitsActivity.gaussianImagePath);
        bundler.putString("benefitsImgPath", this.activity.benefitsImagePath);
        // The benefit is stored under "GaskFuliImageType" as Serializable. An item that isn't
        // Serializable would throw ClassCastException here.
        bundler.putSerializable("GaskFuliImageType", (Serializable) this.items.get(position));
        fragment.setArguments(bundler);

        return fragment;
    }
}
