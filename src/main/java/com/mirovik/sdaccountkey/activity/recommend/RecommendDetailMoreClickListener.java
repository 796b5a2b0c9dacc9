/*
 * Click handler that calls onMoreClick on the generated RecommendDetailActivity_, whichever view
 * was clicked.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class RecommendDetailMoreClickListener implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    RecommendDetailMoreClickListener(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMoreClick();
    }

}
