package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

/**
 * Sends a click to onMoreClick. Which view was clicked is ignored.
 */
class DetailViewClickListener6 implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    DetailViewClickListener6(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMoreClick();
    }

}
