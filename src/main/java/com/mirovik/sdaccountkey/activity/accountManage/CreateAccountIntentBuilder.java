/*
 * Builds the intent that opens CreateNewAccountActivity_. startForResult sends it through the
 * fragment when one is set, so the result returns to that fragment, and otherwise through the base
 * builder.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CreateAccountIntentBuilder extends ActivityIntentBuilder {

	private Fragment fragment;

	public CreateAccountIntentBuilder(Context context) {
		super(context, CreateNewAccountActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
}
