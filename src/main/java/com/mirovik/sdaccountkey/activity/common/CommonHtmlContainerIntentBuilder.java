/*
 * Builds the launch Intent for CommonHtmlContainerActivity_. Each setter stores its value as an
 * Intent extra under a fixed key and casts super.extra's return back to this type, so calls can be
 * chained. A builder created from a Fragment starts the activity through that fragment, so the
 * result returns to the fragment and not to its host activity.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CommonHtmlContainerIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public CommonHtmlContainerIntentBuilder(Context context) {
        super(context, CommonHtmlContainerActivity_.class);
    }

    /**
     * The fragment's activity supplies the context, and the fragment itself is kept for
     * startForResult.
     */
    public CommonHtmlContainerIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), CommonHtmlContainerActivity_.class);
        this.fragment = fragment;
    }

    public CommonHtmlContainerIntentBuilder setAccountType(int accountType) {
        return (CommonHtmlContainerIntentBuilder) super.extra("accountType", accountType);
    }

    public CommonHtmlContainerIntentBuilder setAppId(int appId) {
        return (CommonHtmlContainerIntentBuilder) super.extra("appId", appId);
    }

    /**
     * The value is stored as an int under "flag_need_dlg", not as a boolean.
     */
    public CommonHtmlContainerIntentBuilder setNeedDialog(int needDialog) {
        return (CommonHtmlContainerIntentBuilder) super.extra("flag_need_dlg", needDialog);
    }

    public CommonHtmlContainerIntentBuilder setPluginName(String pluginName) {
        return (CommonHtmlContainerIntentBuilder) super.extra("plugin_name", pluginName);
    }

    public CommonHtmlContainerIntentBuilder setPluginUrl(String pluginUrl) {
        return (CommonHtmlContainerIntentBuilder) super.extra("plugin_url", pluginUrl);
    }

    /**
     * Stored under "flag_button_type"; 2 lets the back button ask before closing.
     */
    public CommonHtmlContainerIntentBuilder setType(int buttonType) {
        return (CommonHtmlContainerIntentBuilder) super.extra("flag_button_type", buttonType);
    }

    /**
     * Without a fragment, i.e. when the builder was created from a Context, the start falls back
     * to the base builder's context.
     */
    public void startForResult(int requestCode) {
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
