/*
 * Fluent intent builder for GaskQuestionList_ that puts the current user, keyword, self flag, user
 * id and catalog into the intent under fixed key strings. Setters return the builder so calls
 * chain. The receiving screen must read the same keys, for example isSelf for setSelf.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.community.UserInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GaskQuestionListBuilder extends ActivityIntentBuilder {
	private Fragment fragment;

	public GaskQuestionListBuilder(Context context) {
		super(context, GaskQuestionList_.class);
	}

	public GaskQuestionListBuilder setCurUser(UserInfo curUser) {
		return (GaskQuestionListBuilder) super.extra("curUser", curUser);
	}

	public GaskQuestionListBuilder setKeyword(String keyword) {
		return (GaskQuestionListBuilder) super.extra("keyword", keyword);
	}

	public GaskQuestionListBuilder setSelf(boolean self) {
		return (GaskQuestionListBuilder) super.extra("isSelf", self);
	}

	@Override
	public void startForResult(int requestCode) {
		// A non-null fragment starts the activity and receives the result; otherwise the parent
		// builder's own launch is used.
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	public GaskQuestionListBuilder setUserId(int userId) {
		return (GaskQuestionListBuilder) super.extra("userId", userId);
	}

	public GaskQuestionListBuilder setCatalog(int catalog) {
		return (GaskQuestionListBuilder) super.extra("catalog", catalog);
	}
}
