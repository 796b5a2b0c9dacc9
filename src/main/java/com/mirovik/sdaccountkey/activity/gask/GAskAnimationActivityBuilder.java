package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a;

/**
 * Builder for GAskAnimationActivity_ with user list and counts.
 */
public class GAskAnimationActivityBuilder extends a {
	private Fragment fragment;

	public GAskAnimationActivityBuilder(Context context) {
		super(context, GAskAnimationActivity_.class);
	}

	/**
	 * The list must be Serializable, or this cast throws ClassCastException.
	 */
	public GAskAnimationActivityBuilder setUserList(List userList) {
		return (GAskAnimationActivityBuilder) super
				.a("user_list", (Serializable) userList);

	}

	@Override
	public void a(int requestCode) {
		// With a fragment held, the launch goes through it, so the fragment receives the result.
		if (fragment != null) {
			fragment.startActivityForResult(b, requestCode);
		} else {
			super.a(requestCode);
		}
	}

	public GAskAnimationActivityBuilder setFriendCount(int friend_count) {
		return (GAskAnimationActivityBuilder) super.a("friend_count",
				friend_count);
	}

	public GAskAnimationActivityBuilder setDoctorCount(int doctor_count) {
		return (GAskAnimationActivityBuilder) super.a("doctor_count",
				doctor_count);
	}
}
