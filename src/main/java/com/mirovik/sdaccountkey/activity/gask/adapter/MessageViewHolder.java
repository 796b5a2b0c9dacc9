/*
 * Plain holder of view references for GaskArticleAdapter rows, linked back to its adapter through
 * owner. AvatarLoadListener keeps one and, after an image finishes loading, passes its
 * answerImageLoading, answerImageContent and answerImageCoverLayout to the adapter's
 * updateAdoptedState.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quararex.whq.android.view.roundImageView.RoundImageView;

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
    // Row views of GaskArticleAdapter (gask_article_listitem).
    RoundImageView userFace;
    TextView title;
    TextView count;
    TextView date;
    ImageView userBadge;
    TextView comment;
    ImageView questionIcon;
    TextView newComment;
    RelativeLayout answerNowLayout;
    LinearLayout firstAnswerLayout;
    TextView firstAnswerTime;
    TextView firstAnswerTimeUnit;
    RelativeLayout answerImageLayout;
    LinearLayout answerImageContent;
    ImageView answerImage;
    LinearLayout giftMessageLayout;
    TextView giftMessage;
    RelativeLayout answerImageCoverLayout;
    ImageView answerImageCover;
    LinearLayout answerImageLoading;
    TextView answerHint;

    /**
     * Only owner is assigned here; every view field stays null until the adapter assigns it.
     */
    MessageViewHolder(GaskArticleAdapter owner) {
        this.owner = owner;
    }
}
