/*
 * Fluent intent builder that launches GAskAnimationActivity_ with a user list, a friend count and
 * a doctor count as extras under fixed keys. Each setter returns the builder cast back to its own
 * type, so calls can be chained before the activity is started.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GAskAnimationActivityBuilder extends ActivityIntentBuilder {
	private Fragment fragment;

	public GAskAnimationActivityBuilder(Context context) {
		super(context, GAskAnimationActivity_.class);
	}

	public GAskAnimationActivityBuilder setUserList(List userList) {
		// The cast to Serializable selects that extra overload; a list that is not serializable
		// fails here with ClassCastException.
		return (GAskAnimationActivityBuilder) super
				.extra("user_list", (Serializable) userList);

	}

	@Override
	public void startForResult(int requestCode) {
		// When fragment is non-null the launch goes through it, so the result returns to that
		// fragment; otherwise the parent's context launch runs.
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	public GAskAnimationActivityBuilder setFriendCount(int friend_count) {
		return (GAskAnimationActivityBuilder) super.extra("friend_count",
				friend_count);
	}

	public GAskAnimationActivityBuilder setDoctorCount(int doctor_count) {
		return (GAskAnimationActivityBuilder) super.extra("doctor_count",
				doctor_count);
	}
}
