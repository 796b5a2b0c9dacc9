/*
 * Builds the intent that opens GaskGiveBenefitsActivity_. It adds a Question under "gaskArticle"
 * and an image path under "gaskArticleImagePath". Each setter returns the builder so calls chain,
 * as QuestionPub does before startForResult.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GaskArticleIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public GaskArticleIntentBuilder(Context context) {
        super(context, GaskGiveBenefitsActivity_.class);
    }

    public GaskArticleIntentBuilder gaskArticle(com.mirovik.sdaccountkey.community.Question question) {
        // The cast relies on super.extra returning this same builder.
        return (GaskArticleIntentBuilder) super.extra("gaskArticle", question);
    }

    public GaskArticleIntentBuilder gaskArticleImagePath(String imagePath) {
        return (GaskArticleIntentBuilder) super.extra("gaskArticleImagePath", imagePath);
    }

    @Override
    public void startForResult(int requestCode) {
        // With a fragment set, the result is delivered to that fragment; otherwise super.startForResult starts
        // the activity from the context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}
