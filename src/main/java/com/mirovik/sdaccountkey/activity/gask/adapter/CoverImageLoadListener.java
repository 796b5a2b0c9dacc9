/*
 * Listens to the filtered answer-image load for one row. Only a completed load acts: it marks the
 * question flagged and asks the adapter to reveal the answer image. The other callbacks do
 * nothing, so a failed or cancelled load leaves the row's loading view showing.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.mirovik.sdaccountkey.community.Question;

class CoverImageLoadListener
  implements ImageLoadingListener
{
  final GaskArticleAdapter adapter;
  final Question article;
  final MessageViewHolder holder;

  CoverImageLoadListener(GaskArticleAdapter paramGaskArticleAdapter, Question paramQuestion, MessageViewHolder paramMessageViewHolder)
  {
    this.adapter = paramGaskArticleAdapter;
    this.article = paramQuestion;
    this.holder = paramMessageViewHolder;
  }

  @Override
  public void onLoadingCancelled(String paramString, View paramView)
  {
  }

  @Override
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    // updateAdoptedState also needs isLocked, so this call reveals the image only once that flag
    // is set too. Setting flagged first means a later check by the other load can succeed.
    this.article.setFlagged(true);
    this.adapter.updateAdoptedState(this.article, this.holder.answerImageLoading, this.holder.answerImageContent, this.holder.answerImageCoverLayout);
  }

  @Override
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
  }

  @Override
  public void onLoadingStarted(String paramString, View paramView)
  {
  }
}
