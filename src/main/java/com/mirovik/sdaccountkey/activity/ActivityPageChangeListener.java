/*
 * Tracks which emoji page the pager shows by writing the selected index into the activity's shared
 * currentPage field, which the grid click listener reads to work out emoji indexes, then lets the
 * activity redraw its page dots.
 */
package com.mirovik.sdaccountkey.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;

class ActivityPageChangeListener implements ViewPager.OnPageChangeListener {

    final BaseInputRichTextActivity activity;

    ActivityPageChangeListener(BaseInputRichTextActivity activity) {
        this.activity = activity;
    }

    public void onPageSelected(int arg0) {
        Log.i("vp", "" + arg0);
        activity.currentPage = arg0;

        // Only the first and last indexes of the dots list get extra handling here; middle pages
        // go straight to highlightDot.
        if (arg0 == activity.dots.size() - 1 || arg0 == 0) {
            if (arg0 == 0) {
                activity.emoPager.setCurrentItem(arg0);
                ((ImageView) activity.dots.get(1))
                        .setBackgroundResource(R.drawable.crm_connect_dot_on);
            } else {
                activity.emoPager.setCurrentItem(arg0);
                ((ImageView) activity.dots.get(arg0))
                        .setBackgroundResource(R.drawable.crm_connect_dot);
            }
        }

        activity.highlightDot(arg0);
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageScrollStateChanged(int arg0) {

    }
}
