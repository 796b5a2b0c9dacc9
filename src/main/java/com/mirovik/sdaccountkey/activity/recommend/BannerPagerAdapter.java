/*
 * Supplies ready-made page views to a ViewPager: the list given to the constructor holds one
 * RelativeLayout per page, and the parallel items list holds the media object for the same index.
 * Each time a page is instantiated, its play button is tagged with that item and wired to one
 * shared VideoClickListener, which reads the tag back on click.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Adapter,children是被委托的View,这里的类型就是RelativeLayout
 */
public class BannerPagerAdapter extends PagerAdapter {

    private static final String TAG = BannerPagerAdapter.class.getSimpleName();
    /**
     * Pages are never inflated here; pageViews and items are read at the same position, so their
     * indexes must line up.
     */
    private List pageViews;// 一个RecommendMedia对应一个页面
    private List items = new ArrayList(0);
    Context context;
    /**
     * One listener serves every page and tells pages apart by the tag set in instantiateItem.
     */
    private View.OnClickListener clickListener = new VideoClickListener(this);

    public BannerPagerAdapter(List templeViews, List items ,
            Context context) {
        super();
        this.pageViews = templeViews;
        this.items = items;
        // A null page list becomes empty, so getCount returns 0 instead of failing.
        if (pageViews == null) {
            pageViews = new ArrayList(0);
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == obj;
    }

    // 销毁position位置的界面
    @Override
    public void destroyItem(View view, int position, Object obj) {
        ((ViewPager) view).removeView((View) pageViews.get(position));
    }

    // 初始化position位置的界面
    @Override
    public Object instantiateItem(View view, int position) {
        Log.d(TAG, "instantiateItem position[" + position + "]");
        ((ViewPager) view).addView((View) pageViews.get(position));
        ImageView imageView = (ImageView) ((RelativeLayout) (pageViews
                .get(position))).findViewById(R.id.playBtn);
        imageView.setTag(this.items.get(position));
        imageView.setOnClickListener(clickListener );
        return pageViews.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

}
