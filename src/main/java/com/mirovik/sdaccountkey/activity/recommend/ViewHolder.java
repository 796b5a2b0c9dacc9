/*
 * Caches one list row's views so RecommendMobileGamesAdapter.getView looks them up only at
 * inflation. The holder is also tagged on each download-state button so click listeners can redraw
 * the row.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
    final RecommendMobileGamesAdapter adapter;

    ViewHolder(final RecommendMobileGamesAdapter adapter) {
        this.adapter = adapter;
    }

    TextView name;
    TextView label1;
    TextView label2;
    TextView label3;
    TextView intro;
    TextView type;
    RelativeLayout controlLayout;
    RelativeLayout activeInfoLayout;
    RelativeLayout contentLayout;
    ImageView gameState;
    TextView activeRemark;
    ImageView thumb;
    /**
     * updateButtons shows at most one of these four state labels at a time.
     */
    TextView downloadingText;
    TextView downloadText;
    TextView openAppText;
    TextView updateText;
    TextView flagName;
}
