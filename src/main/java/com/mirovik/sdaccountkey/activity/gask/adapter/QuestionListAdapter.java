/*
 * Binds Question objects to recycled rows of a question list. getView inflates a row once and
 * keeps its child views in a QuestionViewHolder set as the row's tag. On each call it binds the
 * question at that position to those views: badge icon, title, latest comment, answer count and
 * rank-dependent icons. Avatars load through AQuery with one shared ImageOptions, and the maleIcon
 * view of every row shares one FaceClickListener, which reads the question back from that view's
 * tag.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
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

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.DensityUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionListAdapter extends BaseAdapter {
	/**
	 * Package-private so FaceClickListener can pass it to GaskHelper.
	 */
	Context context;
	private LayoutInflater inflater;
	private int itemLayoutId;
	private List items;
	/**
	 * Shared by every avatar load: memory and file caching on, target width and rounding both 80
	 * dp converted to pixels with the screen density.
	 */
	private ImageOptions imageOptions = new ImageOptions();
	private final float density;
	private View.OnClickListener clickListener = new FaceClickListener(this);
	private ForegroundColorSpan highlightSpan;

	public QuestionListAdapter(Context context, List items, int itemLayoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemLayoutId = itemLayoutId;
		this.items = items;
		imageOptions.memCache = true;
		imageOptions.fileCache = true;
		density = context.getResources().getDisplayMetrics().density;
		imageOptions.targetWidth = DensityUtil.dipToPx(80f, density);
		imageOptions.round = DensityUtil.dipToPx(80f, density);
		imageOptions.anchor = 1f;
		imageOptions.ratio = 1f;
		highlightSpan = new ForegroundColorSpan(context.getResources().getColor(
				R.color.gask_highlight));
	}

	/**
	 * Applies the shared highlight span over matches of keyword. The keyword is compiled as a
	 * case-insensitive regular expression, not a literal, so '.' or '(' keep their regex meaning,
	 * and an invalid pattern makes Pattern.compile throw.
	 */
	private SpannableString highlightText(String string, String keyword) {
		SpannableString res = new SpannableString(string);
		Pattern pattern = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(string);
		while (matcher.find()) {
			res.setSpan(highlightSpan, matcher.start(), matcher.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return res;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int positon, View view, ViewGroup parent) {
		QuestionViewHolder holder = null;
		// A null view means there is no row to recycle: inflate the layout without a parent, look
		// up each child once and store the holder as the row's tag; otherwise take the holder back
		// from the recycled row.
		if (view == null) {
			view = inflater.inflate(itemLayoutId, null);
			holder = new QuestionViewHolder(this);
			holder.userFace = (ImageView) view
					.findViewById(R.id.question_listitem_userface);
			holder.title = (TextView) view
					.findViewById(R.id.question_listitem_title);
			holder.count = (TextView) view
					.findViewById(R.id.question_listitem_count);
			holder.date = (TextView) view.findViewById(R.id.question_listitem_date);
			
			holder.femaleFrame = (RelativeLayout) view
					.findViewById(R.id.question_listitem_userface_f);
			holder.maleIcon = (ImageView) view
					.findViewById(R.id.question_listitem_userface_m);
			holder.vipIcon = (ImageView) view
					.findViewById(R.id.userface_icon_right_bottom);
			holder.line1 = (LinearLayout) view
					.findViewById(R.id.question_listitem_line_1);
			holder.line2 = (LinearLayout) view
			.findViewById(R.id.question_listitem_line_2);
			
			holder.commentText = (TextView) holder.line1
					.findViewById(R.id.question_listitem_comment);
			holder.commentNum = (TextView) holder.line1
					.findViewById(R.id.question_listitem_comment_num);
			holder.commentNo = (TextView) holder.line1
					.findViewById(R.id.question_listitem_comment_no);
			holder.avatar = new AQuery(view);
			holder.questionIcon = (ImageView) view
					.findViewById(R.id.gask_question_icon);
			holder.iconPos1 = (TextView) view
					.findViewById(R.id.gask_question_icon_pos1);
			holder.iconPos2 = (TextView) view
					.findViewById(R.id.gask_question_icon_pos2);
			holder.newComment = (TextView) view
			.findViewById(R.id.question_listitem_comment_new);
			
			view.setTag(holder);
		} else {
			holder = (QuestionViewHolder) view.getTag();
		}
		// Everything below runs for new and recycled rows alike; a view not touched on the path
		// taken keeps what the previous question bound to this row.
		Question question = (Question) items.get(positon);
		// A disabled question hides the whole avatar frame and skips both the avatar and the badge
		// binding.
		if (!question.isEnabled()) {
			holder.femaleFrame.setVisibility(View.GONE);
		} else {
			holder.femaleFrame.setVisibility(View.VISIBLE);

			if (question.getUser() != null) {
				UserInfo user = question.getUser();
				String url = user.getPhotoHead();
				// Badge choice: a GM user gets gask_icon_guan; otherwise a user who is expert in
				// this question's game, by getGameNo, gets gask_icon_zhuan; anyone else has the
				// icon hidden.
				if (user.isGm()) {
					holder.vipIcon
							.setBackgroundResource(R.drawable.gask_icon_guan);
					holder.vipIcon.setVisibility(View.VISIBLE);
				} else {
					if (user.hasExpertGame(question.getGameNo())) {
						holder.vipIcon
								.setBackgroundResource(R.drawable.gask_icon_zhuan);
						holder.vipIcon.setVisibility(View.VISIBLE);
					} else {
						holder.vipIcon.setVisibility(View.GONE);
					}
				}
				// url holds getPhotoHead(). A blank value or one ending in "portrait.gif" shows
				// the bundled default avatar and nothing is loaded.
				if (GameDateFormatter.isBlank(url) || url.endsWith("portrait.gif")) {
					holder.userFace.setScaleType(ImageView.ScaleType.CENTER_CROP);
					holder.userFace.setImageResource(R.drawable.txz_de_ava);
				} else {
					AQuery tmp = holder.avatar
							.id(R.id.question_listitem_userface);
					tmp.image(UrlUtils.rewrite(url), imageOptions);
				}
			} else {// question.getUser()==null
				holder.vipIcon.setVisibility(View.GONE);
			}

		}
		
		holder.line1.setVisibility(View.VISIBLE);
		holder.line2.setVisibility(View.GONE);
		
		// The icon carries the question as its tag so the shared listener knows whose card to
		// open.
		holder.maleIcon.setOnClickListener(clickListener);
		holder.maleIcon.setTag(question);
		// 有新增评论
		if ( question.getScore() > 0 && question.isNewReview() ) {
			// The new-comment badge shows only when the score is positive and the review is
			// flagged new; its text is the score passed through GameDateFormatter.formatCount.
			holder.newComment.setText(GameDateFormatter.formatCount(question.getScore()));
			holder.newComment.setVisibility(View.VISIBLE);
		} else {
			holder.newComment.setVisibility(View.GONE);
		}
		
		String str = question.getTitle();
		Spanned s = Html.fromHtml(str, GameConfig.imageGetter, null);
		// A non-blank extra acts as the search keyword: the raw title string is shown with its
		// matches coloured. The HTML-rendered s, built with GameConfig.imageGetter, is shown only
		// when extra is blank.
		if (!GameDateFormatter.isBlank(question.getExtra())) {
			SpannableString str1 = highlightText(str, question.getExtra());
			holder.title.setText(str1);
		} else {
			holder.title.setText(s);
		}
		holder.title.setTag(question);

		String content = "";
		if (GameDateFormatter.isBlank(question.getLastReviewContent())) {
			holder.commentText.setText(R.string.gask_postlist_nocomment);
		} else {
			// trim() removes only characters up to U+0020, so the regex then strips leading and
			// trailing runs of full-width (U+3000) and ASCII spaces; one space is appended before
			// the HTML is rendered.
			content = question.getLastReviewContent().trim().replaceAll("^[　 ]+|[　 ]+$", "") + " ";
			holder.commentText.setText(Html.fromHtml(content));
		}
		if (question.getAnswerCount() > 0) {
			holder.commentNum.setText(context.getString(
					R.string.gask_question_listitem_comment, question
					.getAnswerCount()));
			holder.commentNum.setVisibility(View.VISIBLE);
			holder.commentNo.setVisibility(View.GONE);
		} else {
			holder.commentNum.setVisibility(View.GONE);
			holder.commentNo.setVisibility(View.VISIBLE);
		}
		// Rank 7 hides both answer indicators and fills line2 with the last review time and the
		// counts; for example, 3 answers and 120 views give " | 3回复 | 120浏览".
		if (question.getRank() == 7) {
			holder.commentNum.setVisibility(View.GONE);
			holder.commentNo.setVisibility(View.GONE);
			holder.date.setText(GameDateFormatter.formatDate(question.getLastReviewTime()));
			holder.count.setText(" | " + question.getAnswerCount() + "回复 | " + question.getViewCount() + "浏览");
			holder.line2.setVisibility(View.VISIBLE);
		} else if (question.getRank() == 4) {
			// Rank 4: the wait icon and its first slot show only while no answer is adopted
			// (adoption user id 0) and at least one answer exists.
			if (question.getAdoptionUserId() == 0 && question.getAnswerCount() > 0) {
				holder.questionIcon.setImageResource(R.drawable.gask_icon_wait);
				holder.questionIcon.setVisibility(View.VISIBLE);
				holder.iconPos1.setVisibility(View.VISIBLE);
			} else {
				holder.questionIcon.setVisibility(View.GONE);
				holder.iconPos1.setVisibility(View.GONE);
			}
		} else if (question.getRank() == 5) {
			// Rank 5: the xz icon and its second slot show only when the adopted user id equals
			// the user id from GameConfig.getGameDetail().
			if (question.getAdoptionUserId() == GameConfig.getGameDetail().getUserId()) {
				holder.questionIcon.setImageResource(R.drawable.gask_icon_xz);
				holder.questionIcon.setVisibility(View.VISIBLE);
				holder.iconPos2.setVisibility(View.VISIBLE);
			} else {
				holder.questionIcon.setVisibility(View.GONE);
				holder.iconPos2.setVisibility(View.GONE);
			}
		} else {
			holder.line2.setVisibility(View.GONE);
		}
		return view;
	}

}
