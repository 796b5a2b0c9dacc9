/*
 * Click handler that calls onStartGameClick on the generated RecommendDetailActivity_, whichever
 * view was clicked.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class RecommendDetailStartGameClickListener implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    RecommendDetailStartGameClickListener(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onStartGameClick();
    }

}
