/*
 * Opens a personal card from the Comment stored as the clicked view's tag; MessageDetailAdapter
 * tags each avatar and mini avatar with its row's Comment before attaching this listener.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.view.View;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.community.Comment;

class AvatarClickListener implements View.OnClickListener {
    final MessageDetailAdapter owner;

    AvatarClickListener(MessageDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Comment item2 = (Comment) v.getTag();
        GaskHelper.showPersonalCard(owner.context, item2.getUserId(), item2.getHeadPhoto(), item2.getNickName(), 1);
    }
}
