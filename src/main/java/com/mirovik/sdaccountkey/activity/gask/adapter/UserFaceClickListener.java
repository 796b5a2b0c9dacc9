/*
 * Click handler on a question row's avatar that opens the asker's personal card through
 * GaskHelper.showPersonalCard. It passes the user id, avatar path and nickname, and does nothing
 * when the question or its user is null.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.community.Question;

class UserFaceClickListener
  implements View.OnClickListener
{
  final GaskArticleAdapter adapter;
  final Question article;

  UserFaceClickListener(GaskArticleAdapter paramGaskArticleAdapter, Question paramQuestion)
  {
    this.adapter = paramGaskArticleAdapter;
    this.article = paramQuestion;
  }

  @Override
  public void onClick(View paramView)
  {
    // Checked at click time because the adapter attaches this listener even to rows whose question
    // has no user.
    if ((this.article == null) || (this.article.getUser() == null))
      return;
    Log.d("faceClickListener", "uid:" + this.article.getUser().getUserId());
    GaskHelper.showPersonalCard(this.adapter.context, this.article.getUser().getUserId(), this.article.getUser().getPhotoHead(), this.article.getUser().getNickName(), 1);
  }
}
