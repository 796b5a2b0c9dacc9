/*
 * Shows the detail screen's count indicator when a count callback reports a positive count, and
 * hides it otherwise.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.CountCallback;

class DetailCountCallback implements CountCallback {
    final RecommendNewDetailActivity activity;

    DetailCountCallback(final RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, int count) {
        // The result code is not consulted. Only counts of 1 or more show the indicator, and 0 or
        // a negative count hides it.
        if (count > 0) {
            activity.countIndicator.setVisibility(View.VISIBLE);
        } else {
            activity.countIndicator.setVisibility(View.GONE);
        }
    }
}
