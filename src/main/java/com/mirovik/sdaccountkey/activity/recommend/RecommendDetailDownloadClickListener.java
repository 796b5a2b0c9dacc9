/*
 * Click handler that calls onDownloadClick on the generated RecommendDetailActivity_, whichever
 * view was clicked.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class RecommendDetailDownloadClickListener implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    RecommendDetailDownloadClickListener(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDownloadClick();
    }

}
