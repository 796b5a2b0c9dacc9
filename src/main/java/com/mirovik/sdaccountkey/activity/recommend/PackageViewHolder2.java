package com.mirovik.sdaccountkey.activity.recommend;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views, so recycled rows skip findViewById.
 */
class PackageViewHolder2 {

    final PackageListAdapter adapter;

    PackageViewHolder2(PackageListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView arrowView;
    ImageView packageIcon;
    TextView nameView;
    TextView remainderView;
    TextView remainderNumberView;
    TextView controlView;

}
