package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quararex.whq.android.view.roundImageView.RoundImageView;

/**
 * Caches the views of one message row. Every field except owner starts null and is assigned
 * outside this class.
 */
class MessageViewHolder {
    final GaskArticleAdapter owner;
    LinearLayout container;
    TextView footerText;
    RoundImageView avatar;
    TextView userName;
    LinearLayout leftBubbleBody;
    TextView leftTitle;
    TextView dateText;
    ImageView thumbImage;
    ImageView badgeImage;
    TextView timeText;
    TextView titleText;
    TextView summaryText;
    TextView countText;
    RelativeLayout leftBubble;
    TextView rightTitle;
    RelativeLayout rightBubble;
    LinearLayout leftBody;
    ImageView badgeImage2;
    RelativeLayout badgeLayout;
    LinearLayout rightBubbleBody;
    ImageView leftBadge;

    MessageViewHolder(GaskArticleAdapter owner) {
        this.owner = owner;
    }
}
