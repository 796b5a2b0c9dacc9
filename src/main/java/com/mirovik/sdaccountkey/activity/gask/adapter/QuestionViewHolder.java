/*
 * Holds the child views of one question row. QuestionListAdapter.getView looks them up once per
 * inflated row and reuses them when the row is recycled; avatar starts null until getView assigns
 * an AQuery bound to the row.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

class QuestionViewHolder {

	final QuestionListAdapter adapter;
	
	QuestionViewHolder(QuestionListAdapter parent) {
		adapter = parent;
		avatar = null;
	}
	
	ImageView userFace;
	TextView title;
	TextView count;
	TextView date;
	RelativeLayout femaleFrame;
	ImageView maleIcon;
	ImageView vipIcon;
	LinearLayout line1;
	LinearLayout line2;
	TextView commentText;
	TextView commentNum;
	TextView commentNo;
	AQuery avatar;
	ImageView questionIcon;
	TextView iconPos1;
	TextView iconPos2;
	TextView newComment;
}
