/*
 * Image-loading callback for a GaskArticleAdapter row, holding the row's Question and
 * MessageViewHolder. Only a completed load does anything: it calls setLocked(true) on the Question
 * and asks the adapter to update the answer-image loading, content and cover views. Cancelled,
 * failed and started events are ignored, so this listener leaves those views unchanged when a load
 * fails.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.mirovik.sdaccountkey.community.Question;

class AvatarLoadListener implements ImageLoadingListener {
    final GaskArticleAdapter owner;
    final Question item;
    final MessageViewHolder holder;

    AvatarLoadListener(GaskArticleAdapter owner, Question item, MessageViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        item.setLocked(true);
        owner.updateAdoptedState(item, holder.answerImageLoading, holder.answerImageContent, holder.answerImageCoverLayout);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
