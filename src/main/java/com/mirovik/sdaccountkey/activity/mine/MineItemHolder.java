/*
 * Plain holder for one list row's text, image and layout views plus the adapter that owns it. It
 * has no behaviour, and its fields are package-visible so code in the same package sets and reads
 * them directly.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MineItemHolder {

    final GcoinPinnedHeaderAdapter adapter;
    TextView textTitle;
    TextView textSubtitle;
    TextView textValue;
    ImageView imageIcon;
    ImageView imageArrow;
    RelativeLayout layoutUserInfo;
    RelativeLayout layoutBalance;
    RelativeLayout layoutRecharge;
    RelativeLayout layoutTransfer;

    MineItemHolder(GcoinPinnedHeaderAdapter adapter) {
        this.adapter = adapter;
    }
}
