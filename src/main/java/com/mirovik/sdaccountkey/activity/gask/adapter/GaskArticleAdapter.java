/*
 * Binds a list of questions to rows of the question list. Each row shows the asker's avatar and
 * badge, the title, the latest answer, the answer count, a date or first-answer delay, and an
 * optional answer-image panel. The title is highlighted when the question's extra text is not
 * blank. Rows reuse their child views through a MessageViewHolder stored in the view tag. For
 * unresolved questions the panel shows a loading view while two images load; updateAdoptedState
 * swaps it for the content only when the question is both flagged and locked. Avatar and
 * answer-now click listeners are attached per row.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.accountkey.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.view.roundImageView.RoundImageView;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.community.UserInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GaskArticleAdapter extends BaseAdapter
{
  /**
   * Package-visible so the row click listeners can start screens with it.
   */
  Context context;
  private LayoutInflater inflater;
  /**
   * Held by reference, and getCount and getView read it live, so callers must call
   * notifyDataSetChanged after changing it.
   */
  private List items;
  private ImageLoader imageLoader = ImageLoader.getInstance();
  /**
   * Color comes from gask_highlight, resolved once in the constructor, and the one span object is
   * used for every setSpan call.
   */
  private ForegroundColorSpan highlightSpan;

  public GaskArticleAdapter(Context paramContext, List paramList)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramList;
    this.highlightSpan = new ForegroundColorSpan(paramContext.getResources().getColor(R.color.gask_highlight));
  }

  // Highlights every case-insensitive match of the keyword in the text.
  private SpannableString highlight(String paramString1, String paramString2)
  {
    // The span is built over the raw title string, so on this path any HTML in the title shows as
    // text, unlike the Html.fromHtml path in getView.
    SpannableString localSpannableString = new SpannableString(paramString1);
    // The keyword is compiled as a regex, so characters such as "." or "(" act as pattern syntax.
    Matcher localMatcher = Pattern.compile(paramString2, Pattern.CASE_INSENSITIVE).matcher(paramString1);
    // Matches are half-open ranges [start, end). For example, keyword ab on text Abcab finds 0 to
    // 2 and then 3 to 5.
    while (localMatcher.find())
      localSpannableString.setSpan(this.highlightSpan, localMatcher.start(), localMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return localSpannableString;
  }

  // Shows the answer image once both images have finished loading.
  final void updateAdoptedState(Question paramQuestion, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, RelativeLayout paramRelativeLayout)
  {
    // Returns with nothing changed unless the question is non-null and both flagged and locked are
    // true. getView clears both flags for an unresolved question before starting its loads.
    if ((paramQuestion == null) || (!paramQuestion.isFlagged()) || (!paramQuestion.isLocked()))
      return;
    // Hides the loading view and shows the image content and the cover layout.
    paramLinearLayout1.setVisibility(View.GONE);
    paramLinearLayout2.setVisibility(View.VISIBLE);
    paramRelativeLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public int getCount()
  {
    // Null entries count as rows too; getView returns their view without binding it.
    return this.items.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // Every row reports id 0; callers get the question by position through getItem.
    return 0L;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MessageViewHolder localMessageViewHolder;
    if (paramView == null)
    {
      // Inflated with a null parent, so layout params on the XML root are not applied to the row.
      paramView = this.inflater.inflate(R.layout.gask_article_listitem, null);
      // Each child view is found once per inflated row and kept in the holder.
      localMessageViewHolder = new MessageViewHolder(this);
      localMessageViewHolder.userFace = ((RoundImageView)paramView.findViewById(R.id.question_listitem_userface));
      localMessageViewHolder.title = ((TextView)paramView.findViewById(R.id.question_listitem_title));
      localMessageViewHolder.count = ((TextView)paramView.findViewById(R.id.question_listitem_count));
      localMessageViewHolder.date = ((TextView)paramView.findViewById(R.id.question_listitem_date));
      localMessageViewHolder.userBadge = ((ImageView)paramView.findViewById(R.id.userface_icon_right_bottom));
      localMessageViewHolder.comment = ((TextView)paramView.findViewById(R.id.question_listitem_comment));
      localMessageViewHolder.questionIcon = ((ImageView)paramView.findViewById(R.id.gask_question_icon));
      localMessageViewHolder.newComment = ((TextView)paramView.findViewById(R.id.question_listitem_comment_new));
      localMessageViewHolder.answerNowLayout = ((RelativeLayout)paramView.findViewById(R.id.layout_qiangda));
      localMessageViewHolder.firstAnswerLayout = ((LinearLayout)paramView.findViewById(R.id.layout_first_answer));
      localMessageViewHolder.firstAnswerTime = ((TextView)paramView.findViewById(R.id.tv_first_answer_time));
      localMessageViewHolder.firstAnswerTimeUnit = ((TextView)paramView.findViewById(R.id.tv_first_answer_time_unit));
      localMessageViewHolder.answerImageLayout = ((RelativeLayout)paramView.findViewById(R.id.layout_answer_image));
      localMessageViewHolder.answerImageContent = ((LinearLayout)paramView.findViewById(R.id.layout_answer_image_content));
      localMessageViewHolder.answerImage = ((ImageView)paramView.findViewById(R.id.iv_answer_image));
      localMessageViewHolder.giftMessageLayout = ((LinearLayout)paramView.findViewById(R.id.layout_answer_image_zengyan));
      localMessageViewHolder.giftMessage = ((TextView)paramView.findViewById(R.id.tv_answer_image_zengyan));
      localMessageViewHolder.answerImageCoverLayout = ((RelativeLayout)paramView.findViewById(R.id.layout_answer_image_cover));
      localMessageViewHolder.answerImageCover = ((ImageView)paramView.findViewById(R.id.iv_answer_image_cover));
      localMessageViewHolder.answerImageLoading = ((LinearLayout)paramView.findViewById(R.id.layout_answer_image_loading));
      localMessageViewHolder.answerHint = ((TextView)paramView.findViewById(R.id.tv_answer_hint_msg));
      // Storing the holder in the tag lets a recycled row skip the findViewById calls.
      paramView.setTag(localMessageViewHolder);
    }
    else
    {
      localMessageViewHolder = (MessageViewHolder)paramView.getTag();
    }
    // Every visibility below is set on each path because a recycled row still carries the state of
    // the question it last showed.
    Question localQuestion = (Question)this.items.get(paramInt);
    if (localQuestion != null)
    {
      // The listener is replaced on each bind so it captures this row's question.
      localMessageViewHolder.answerNowLayout.setOnClickListener(new AnswerNowClickListener(this, localQuestion));
      if (localQuestion.getUser() != null)
      {
        UserInfo localUserInfo = localQuestion.getUser();
        String str = localUserInfo.getPhotoHead();
        // A GM badge takes priority over an expert badge for the question's game.
        if (localUserInfo.isGm())
        {
          localMessageViewHolder.userBadge.setBackgroundResource(R.drawable.gask_icon_guan);
          localMessageViewHolder.userBadge.setVisibility(View.VISIBLE);
        }
        else if (localUserInfo.hasExpertGame(localQuestion.getGameNo()))
        {
          localMessageViewHolder.userBadge.setBackgroundResource(R.drawable.gask_icon_zhuan);
          localMessageViewHolder.userBadge.setVisibility(View.VISIBLE);
        }
        else
        {
          localMessageViewHolder.userBadge.setVisibility(View.GONE);
        }
        // Cleared first so a recycled row does not show the previous user's avatar while loading
        // or when the new path is empty.
        localMessageViewHolder.userFace.setImageDrawable(null);
        if (StringUtil.isNotEmpty(str))
          this.imageLoader.displayImage(str, localMessageViewHolder.userFace, DisplayOptions.defaultOptions, null);
      }
      else
      {
        localMessageViewHolder.userBadge.setVisibility(View.GONE);
      }
      // Attached even when the question has no user; the listener then returns without acting.
      localMessageViewHolder.userFace.setOnClickListener(new UserFaceClickListener(this, localQuestion));
      // The new-answer badge needs both a positive score and isNewReview; formatCount gives the
      // text shown for the score.
      if ((localQuestion.getScore() > 0) && (localQuestion.isNewReview()))
      {
        localMessageViewHolder.newComment.setText(GameDateFormatter.formatCount(localQuestion.getScore()));
        localMessageViewHolder.newComment.setVisibility(View.VISIBLE);
      }
      else
      {
        localMessageViewHolder.newComment.setVisibility(View.GONE);
      }
      String str = localQuestion.getTitle();
      // Parsed on every bind but used only when the extra text is blank.
      Spanned localSpanned = Html.fromHtml(str, GameConfig.imageGetter, null);
      // A non-blank extra switches the title to the highlighted plain text, with the extra used as
      // the search pattern.
      if (!GameDateFormatter.isBlank(localQuestion.getExtra()))
        localMessageViewHolder.title.setText(highlight(str, localQuestion.getExtra()));
      else
        localMessageViewHolder.title.setText(localSpanned);
      // The last answer is trimmed, then leading and trailing runs of ordinary and ideographic
      // (U+3000) spaces are stripped, since trim alone leaves U+3000. A space is appended before
      // HTML parsing.
      if (GameDateFormatter.isBlank(localQuestion.getLastReviewContent()))
        localMessageViewHolder.comment.setText(R.string.gask_postlist_nocomment);
      else
        localMessageViewHolder.comment.setText(Html.fromHtml(localQuestion.getLastReviewContent().trim().replaceAll("^[\u3000 ]+|[\u3000 ]+$", "") + " "));
      localMessageViewHolder.questionIcon.setImageResource(localQuestion.getStatusIcon());
      // Concatenating with an empty string turns the int into text; passing the int alone would be
      // read as a resource id.
      localMessageViewHolder.count.setText(localQuestion.getAnswerCount() + "");
      // i stays 1 until a first-answer delay is shown; it then drops to 0 and the creation date is
      // skipped.
      int i = 1;
      // With no answers the row shows the answer-now area and the creation date and hides the
      // first-answer layout.
      if (localQuestion.getAnswerCount() <= 0)
      {
        localMessageViewHolder.answerNowLayout.setVisibility(View.VISIBLE);
        localMessageViewHolder.date.setText(GameDateFormatter.formatDate(localQuestion.getCreateDate()));
        localMessageViewHolder.date.setVisibility(View.VISIBLE);
        localMessageViewHolder.firstAnswerLayout.setVisibility(View.GONE);
        localMessageViewHolder.answerHint.setText("还没有任何人回答，\n抢答有福利");
      }
      else
      {
        localMessageViewHolder.answerNowLayout.setVisibility(View.GONE);
        localMessageViewHolder.date.setVisibility(View.GONE);
        localMessageViewHolder.answerHint.setText("还未被解决，\n回答被采纳有福利");
        // The delay shows in one unit with integer division, which truncates. For example, 45
        // shows 45 in seconds, 150 shows 2 in minutes (150/60), and 7300 shows 2 in hours
        // (7300/3600).
        if (localQuestion.getFirstReviewDelaySeconds() > 0)
        {
          localMessageViewHolder.firstAnswerLayout.setVisibility(View.VISIBLE);
          int j = localQuestion.getFirstReviewDelaySeconds();
          if (j < 60)
          {
            localMessageViewHolder.firstAnswerTime.setText(j + "");
            localMessageViewHolder.firstAnswerTimeUnit.setText("秒");
            i = 0;
          }
          else if (j < 3600)
          {
            localMessageViewHolder.firstAnswerTime.setText(j / 60 + "");
            localMessageViewHolder.firstAnswerTimeUnit.setText("分钟");
            i = 0;
          }
          else if (j < 86400)
          {
            localMessageViewHolder.firstAnswerTime.setText(j / 3600 + "");
            localMessageViewHolder.firstAnswerTimeUnit.setText("小时");
            i = 0;
          }
        }
        // No first-answer delay shown: fall back to the creation date.
        if (i != 0)
        {
          // Reached when the delay is 0 or less, or is 86400 seconds or more, as with 90000.
          localMessageViewHolder.date.setText(GameDateFormatter.formatDate(localQuestion.getCreateDate()));
          localMessageViewHolder.date.setVisibility(View.VISIBLE);
          localMessageViewHolder.firstAnswerLayout.setVisibility(View.GONE);
        }
      }
      // isShowing gates the whole answer-image panel. All its parts start hidden here and are
      // reopened for the question's state.
      if (localQuestion.isShowing())
      {
        localMessageViewHolder.answerImageLayout.setVisibility(View.VISIBLE);
        localMessageViewHolder.answerImageContent.setVisibility(View.GONE);
        localMessageViewHolder.giftMessageLayout.setVisibility(View.GONE);
        localMessageViewHolder.answerImageCoverLayout.setVisibility(View.GONE);
        localMessageViewHolder.answerImageLoading.setVisibility(View.GONE);
        // Resolved questions show the full image from getImageShowUrl3 right away, together with
        // the advice text when there is one, with no loading step.
        if (localQuestion.isResolved())
        {
          localMessageViewHolder.answerImageContent.setVisibility(View.VISIBLE);
          localMessageViewHolder.giftMessageLayout.setVisibility(View.VISIBLE);
          if (StringUtil.isNotEmpty(localQuestion.getImageShowUrl3()))
            this.imageLoader.displayImage(localQuestion.getImageShowUrl3(), localMessageViewHolder.answerImage, DisplayOptions.defaultOptions, null);
          if (StringUtil.isEmpty(localQuestion.getAdvice()))
          {
            localMessageViewHolder.giftMessage.setVisibility(View.GONE);
          }
          else
          {
            // The advice is joined into HTML, so any markup in it is interpreted by fromHtml.
            localMessageViewHolder.giftMessage.setText(Html.fromHtml("<font color=\"#888888\">赠言：</font>" + localQuestion.getAdvice()));
            localMessageViewHolder.giftMessage.setVisibility(View.VISIBLE);
          }
        }
        else
        {
          // Both flags are reset before the loads start, so updateAdoptedState waits for loads
          // from this bind, not from an earlier one.
          localQuestion.setFlagged(false);
          localQuestion.setLocked(false);
          localMessageViewHolder.answerImageLoading.setVisibility(View.VISIBLE);
          localMessageViewHolder.giftMessage.setVisibility(View.GONE);
          // The filtered image loads into answerImage, and its listener sets flagged when the load
          // completes.
          if (StringUtil.isNotEmpty(localQuestion.getImageFilterUrl3()))
            this.imageLoader.displayImage(localQuestion.getImageFilterUrl3(), localMessageViewHolder.answerImage, DisplayOptions.defaultOptions, new CoverImageLoadListener(this, localQuestion, localMessageViewHolder));
          // The cover image loads into answerImageCover with its own listener for this question
          // and holder. If either URL is empty its load is skipped and its listener does not run
          // for this bind.
          if (StringUtil.isNotEmpty(localQuestion.getShowTypeUrl()))
            this.imageLoader.displayImage(localQuestion.getShowTypeUrl(), localMessageViewHolder.answerImageCover, DisplayOptions.defaultOptions, new AvatarLoadListener(this, localQuestion, localMessageViewHolder));
        }
      }
      else
      {
        localMessageViewHolder.answerImageLayout.setVisibility(View.GONE);
      }
    }
    // The same view is returned whether it was newly inflated or recycled.
    return paramView;
  }
}
