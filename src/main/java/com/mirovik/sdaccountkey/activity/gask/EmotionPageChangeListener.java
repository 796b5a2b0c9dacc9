/*
 * Keeps QuestionPub in step with the emotion ViewPager. On each page change it records the page
 * index, which EmotionItemClickListener uses for its text offset, and updates the page dots.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;

class EmotionPageChangeListener implements ViewPager.OnPageChangeListener {
    EmotionPageChangeListener(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        Log.i("vp", (new StringBuilder()).append(arg0).toString());
        // Must be updated before any further taps, because item clicks compute their text offset
        // from this field.
        questionPub.currentPageIndex = arg0;
        // Only the first and last pages get this extra handling: page 0 switches dot 1 on, and the
        // last page gives its own dot the off drawable.
        if (arg0 == questionPub.dotViews.size() - 1 || arg0 == 0)
            if (arg0 == 0) {
                questionPub.emoPager.setCurrentItem(arg0);
                ((ImageView) questionPub.dotViews.get(1)).setBackgroundResource(R.drawable.crm_connect_dot_on);
            } else {
                questionPub.emoPager.setCurrentItem(arg0);
                ((ImageView) questionPub.dotViews.get(arg0)).setBackgroundResource(R.drawable.crm_connect_dot);
            }
        // Runs for every page after the special cases above, so its dot styling is applied last.
        questionPub.highlightDot(arg0);
    }

    final QuestionPub questionPub;
}
