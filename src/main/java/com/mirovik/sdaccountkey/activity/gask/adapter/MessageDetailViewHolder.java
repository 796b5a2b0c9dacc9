/*
 * Holds the child views of one MessageDetailAdapter row so getView looks them up once per inflated
 * row and reuses them when the row is recycled. The left and right face groups each contribute an
 * avatar, a mini avatar and an icon. The AQuery is null at construction until getView builds one
 * bound to the row view.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.mirovik.sdaccountkey.util.view.BadgeView;
import com.mirovik.sdaccountkey.util.view.LinkView;

class MessageDetailViewHolder {
    final MessageDetailAdapter owner;
    LinearLayout bubble;
    TextView clientText;
    ImageView uploadImage;
    RelativeLayout leftFace;
    RelativeLayout rightFace;
    ImageView leftAvatar;
    ImageView leftAvatarMini;
    TextView talkerText;
    ImageView rightAvatar;
    ImageView rightAvatarMini;
    LinearLayout bubbleLeft;
    TextView timeText;
    LinkView contentLink;
    TextView adoptButton;
    FrameLayout badgeContainer;
    BadgeView badge;
    ImageView leftIcon;
    ImageView rightIcon;
    AQuery avatarLoader;

    MessageDetailViewHolder(MessageDetailAdapter owner) {
        this.owner = owner;
        this.avatarLoader = null;
    }
}
