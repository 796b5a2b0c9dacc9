/*
 * Opens a user's personal card when a row view is clicked: the view's tag must hold a Question,
 * and that question's user id, photo URL and nickname go to GaskHelper.showPersonalCard with the
 * adapter's context and the value 1.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.community.Question;

class FaceClickListener implements View.OnClickListener {

	final QuestionListAdapter adapter;
	
	FaceClickListener(QuestionListAdapter parent) {
		this.adapter = parent;
	}
	
	@Override
	public void onClick(View v) {
		Question question = (Question) v.getTag();
		Log.d("faceClickListener", "uid:" + question.getUser().getUserId()); 
		GaskHelper.showPersonalCard(adapter.context, question.getUser().getUserId(), question.getUser().getPhotoHead(), question.getUser().getNickName(), 1);
	}

}
