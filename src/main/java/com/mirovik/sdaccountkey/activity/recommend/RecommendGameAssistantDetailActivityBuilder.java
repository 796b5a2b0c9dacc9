/*
 * Builds and starts the intent for the assistant detail activity. It adds the tool and game ids as
 * string extras under the keys tool_id and gameid. Each setter returns the builder cast back to
 * this type, so calls can be chained.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RecommendGameAssistantDetailActivityBuilder
    extends
    ActivityIntentBuilder {

    private Fragment fragment;

    public RecommendGameAssistantDetailActivityBuilder(Context context) {
        super(context, RecommendGameAssistantDetailActivity_.class);
    }

    public RecommendGameAssistantDetailActivityBuilder setToolId(
            String toolId) {
        return (RecommendGameAssistantDetailActivityBuilder) super.extra("tool_id", toolId);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is held, the fragment starts the activity and receives the result;
        // otherwise the base builder starts it from the context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public RecommendGameAssistantDetailActivityBuilder setGameId(
            String GameId) {
        return (RecommendGameAssistantDetailActivityBuilder) super.extra("gameid", GameId);
    }

}
