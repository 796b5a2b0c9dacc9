/*
 * Receives the game behind a tapped row in the recommended games list.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

public interface ItemClickCallback {
    public void onItemClick(RecommendInfo item);
}
