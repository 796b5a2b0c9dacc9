/*
 * Holds one package row's child views, filled by PackageListAdapter.getView when the row is
 * inflated and kept as its tag.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.widget.ImageView;
import android.widget.TextView;

class PackageListViewHolder {

    final PackageListAdapter adapter;

    PackageListViewHolder(PackageListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView arrowView;
    ImageView packageIcon;
    TextView nameView;
    TextView remainderView;
    TextView remainderNumberView;
    TextView controlView;

}
