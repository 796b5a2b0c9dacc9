/*
 * Click handler that switches the generated detail activity to its first tab, whichever view it is
 * attached to.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailTabClickListener implements View.OnClickListener {

    final RecommendDetailActivity_ activity;

    DetailTabClickListener(RecommendDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectFirstTab();
    }

}
