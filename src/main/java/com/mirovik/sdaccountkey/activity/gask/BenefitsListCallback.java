/*
 * Fills the benefits screen once the benefit list arrives. On code 0 with a non-null list it
 * replaces the activity's benefits and preselects the first item's id. It then rebuilds the card
 * pager over that shared list and rebuilds the page indicator radio buttons. An error code or a
 * null list leaves the screen unchanged.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.DisplayMetrics;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.TextItem;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class BenefitsListCallback implements ListCallback {

    final GaskGiveBenefitsActivity activity;

    BenefitsListCallback(GaskGiveBenefitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int errcode, String errMsg, List vlist) {
        if (errcode == 0 && vlist != null) {
            activity.benefits.clear();
            activity.benefits.addAll(vlist);
            // An empty list leaves selectedBenefitId at its previous value.
            if (activity.benefits.size() > 0) {
                activity.selectedBenefitId = ((TextItem)activity.benefits.get(0)).getId();
            }
            // The adapter gets activity.benefits itself, the list that was just refilled, so the
            // pager and the activity share one list.
            activity.pager.setAdapter(new CardPagerAdapter(activity, activity.getSupportFragmentManager(), activity.benefits));
            DisplayMetrics metric = new DisplayMetrics();
            // scaledDensity from these metrics turns the 10 and 5 sizes below into pixels.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
            RadioButton indicatorItem, field;
            // The first child is kept as the indicator for card 0. Indicators left from an earlier
            // load are removed and the first is checked again, so repeated loads don't pile up
            // indicators.
            if (activity.indicatorLayout.getChildCount() > 1) {
                activity.indicatorLayout.removeViews(1, activity.indicatorLayout.getChildCount() - 1);
                field = (RadioButton) activity.indicatorLayout.getChildAt(0);
                field.setChecked(true);
            }
            // Starts at 1 because child 0 already stands for the first card. For example, 4
            // benefits add ids 1, 2 and 3. At scaledDensity 2.0 each is 20 px square with 10 px
            // margins.
            for (int i = 1; i < vlist.size(); i++) {
                indicatorItem = new RadioButton(activity);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                        (int) (metric.scaledDensity * 10),
                        (int) (metric.scaledDensity * 10));
                lp.leftMargin = (int) (metric.scaledDensity * 5);
                lp.rightMargin = (int) (metric.scaledDensity * 5);
                lp.topMargin = (int) (metric.scaledDensity * 5);
                lp.bottomMargin = (int) (metric.scaledDensity * 5);
                // The transparent button drawable hides the radio circle, so only the selector
                // background shows which card is current.
                indicatorItem.setButtonDrawable(android.R.color.transparent);
                indicatorItem.setCompoundDrawables(null, null, null, null);
                indicatorItem.setId(i);
                indicatorItem.setBackgroundResource(R.drawable.selector_gask_indicator);
                activity.indicatorLayout.addView(indicatorItem, lp);
            }
        }
    }
}
