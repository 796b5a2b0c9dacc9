/*
 * Click handler that calls onBackClick on the generated RecommendDetailActivity_, whichever view
 * was clicked.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class RecommendDetailBackClickListener implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    RecommendDetailBackClickListener(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }

}
