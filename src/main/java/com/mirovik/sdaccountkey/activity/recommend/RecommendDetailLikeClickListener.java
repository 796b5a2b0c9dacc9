/*
 * Click handler that calls onLikeClick on the generated RecommendDetailActivity_, whichever view
 * was clicked.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class RecommendDetailLikeClickListener implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    RecommendDetailLikeClickListener(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLikeClick();
    }

}
