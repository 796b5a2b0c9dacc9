package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

/**
 * Sends a click to onLikeClick. Which view was clicked is ignored.
 */
class DetailViewClickListener2 implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    DetailViewClickListener2(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLikeClick();
    }

}
