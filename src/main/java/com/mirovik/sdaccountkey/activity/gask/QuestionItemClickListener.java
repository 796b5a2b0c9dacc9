/*
 * Item-click listener for the question list that finds the tapped Question and opens its detail
 * with the static search keyword. The question comes from the tag of a TextView row, or else of
 * the row's title view, or finally of a LinearLayout row. If no question is found, the tap does
 * nothing.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.gamelist.GameConfig;

class QuestionItemClickListener implements OnItemClickListener {
	final GaskQuestionList questionList;

	QuestionItemClickListener(GaskQuestionList questionList) {
		this.questionList = questionList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is skipped, so that row never opens a detail.
		if (position == 0) {
			return;
		}
		Question question = null;
		if (view instanceof TextView) {
			question = (Question) view.getTag();
		} else {
			TextView title = (TextView) view
					.findViewById(R.id.question_listitem_title);
			if (title != null) {
				question = (Question) title.getTag();
			}
		}
		// This fallback runs only when neither the row nor its title view supplied a question.
		if (question == null && (view instanceof LinearLayout)
				&& (view.getTag() != null)) {
			question = (Question) view.getTag();
		}
		if (question != null) {
			// For a question with a positive score, clearSelectedGame runs on the list and the
			// adapter redraws before onQuestionSelected; any question found is then opened.
			if (question.getScore() > 0) {
				GameConfig.clearSelectedGame(questionList.questions, question);
				questionList.adapter.notifyDataSetChanged();
				questionList.onQuestionSelected(question);
			}
			GaskHelper.openMessageDetail(view.getContext(), question,
					GaskQuestionList.searchKeyword);
		}
	}
}
