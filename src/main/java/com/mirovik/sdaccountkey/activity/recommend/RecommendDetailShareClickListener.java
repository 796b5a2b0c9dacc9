/*
 * Click handler that calls onShareClick on the generated RecommendDetailActivity_, whichever view
 * was clicked.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class RecommendDetailShareClickListener implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    RecommendDetailShareClickListener(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick();
    }

}
