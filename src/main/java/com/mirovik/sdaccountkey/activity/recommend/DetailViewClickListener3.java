package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

/**
 * Sends a click to onShareClick. Which view was clicked is ignored.
 */
class DetailViewClickListener3 implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    DetailViewClickListener3(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick();
    }

}
