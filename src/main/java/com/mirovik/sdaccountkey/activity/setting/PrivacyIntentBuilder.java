/*
 * Builds intents that open TXZPrivaceActivity_ with the page address in the "url" extra.
 * startForResult starts from the fragment when one is set, and otherwise defers to the base
 * builder.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PrivacyIntentBuilder extends ActivityIntentBuilder {
	private Fragment fragment;

    public PrivacyIntentBuilder(Context context) {
        super(context, TXZPrivaceActivity_.class);
    }

    /**
     * The cast back to this type lets withUrl be chained with further builder calls.
     */
    public PrivacyIntentBuilder withUrl(String url) {
        return (PrivacyIntentBuilder) super.extra("url", url);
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
