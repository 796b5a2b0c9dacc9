/*
 * Click handler for one question row's quick-answer area. It sends an event, then opens that
 * question's detail through GaskHelper.openMessageDetail using the adapter's context.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.community.Question;

class AnswerNowClickListener
  implements View.OnClickListener
{
  final GaskArticleAdapter adapter;
  final Question article;

  AnswerNowClickListener(GaskArticleAdapter paramGaskArticleAdapter, Question paramQuestion)
  {
    this.adapter = paramGaskArticleAdapter;
    this.article = paramQuestion;
  }

  @Override
  public void onClick(View paramView)
  {
    AkApplication.getAccountStore().sendEvent("G问列表页", "点“马上抢答”");
    // Both the question and the context are the ones captured when the row was bound, so each row
    // opens its own question.
    GaskHelper.openMessageDetail(this.adapter.context, this.article, "", false, true);
  }
}
