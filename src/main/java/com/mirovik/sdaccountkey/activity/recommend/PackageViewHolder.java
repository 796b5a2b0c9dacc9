/*
 * Holds one gift row's views. RecommendPackageAdapter.getView looks them up once and stores the
 * holder as the row's tag, so recycled rows skip findViewById.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.widget.ImageView;
import android.widget.TextView;

class PackageViewHolder {
    final RecommendPackageAdapter owner;

    PackageViewHolder(RecommendPackageAdapter owner) {
        this.owner = owner;
    }

    TextView nameView;
    TextView remainderView = null;
    TextView remainderNumberView = null;
    TextView controlView = null;
    ImageView packageImage = null;
    ImageView arrowImage = null;
}
