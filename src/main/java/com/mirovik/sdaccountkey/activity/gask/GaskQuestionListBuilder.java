package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.community.UserInfo;

import org.a.a.a.a;

/**
 * Builder for GaskQuestionList_. Each setter stores its value under a fixed string key.
 */
public class GaskQuestionListBuilder extends a {
	private Fragment fragment;

	public GaskQuestionListBuilder(Context context) {
		super(context, GaskQuestionList_.class);
	}

	/**
	 * The result is cast back to this builder so setter calls can chain.
	 */
	public GaskQuestionListBuilder setCurUser(UserInfo curUser) {
		return (GaskQuestionListBuilder) super.a("curUser", curUser);
	}

	public GaskQuestionListBuilder setKeyword(String keyword) {
		return (GaskQuestionListBuilder) super.a("keyword", keyword);
	}

	public GaskQuestionListBuilder setSelf(boolean self) {
		return (GaskQuestionListBuilder) super.a("isSelf", self);
	}

	@Override
	public void a(int requestCode) {
		// With a fragment held, the launch goes through it, so the fragment's onActivityResult
		// receives the result.
		if (fragment != null) {
			fragment.startActivityForResult(b, requestCode);
		} else {
			super.a(requestCode);
		}
	}

	public GaskQuestionListBuilder setUserId(int userId) {
		return (GaskQuestionListBuilder) super.a("userId", userId);
	}

	public GaskQuestionListBuilder setCatalog(int catalog) {
		return (GaskQuestionListBuilder) super.a("catalog", catalog);
	}
}
