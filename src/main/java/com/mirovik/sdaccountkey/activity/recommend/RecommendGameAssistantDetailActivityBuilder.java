package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Collects extras for RecommendGameAssistantDetailActivity_; each setter returns this builder so
 * calls can be chained.
 */
public class RecommendGameAssistantDetailActivityBuilder
    extends
    org.a.a.a.a {

    private Fragment fragment;

    public RecommendGameAssistantDetailActivityBuilder(Context context) {
        super(context, RecommendGameAssistantDetailActivity_.class);
    }

    public RecommendGameAssistantDetailActivityBuilder setToolId(
            String toolId) {
        // The key strings "tool_id" and "gameid" are fixed extra names, and whatever reads them
        // must use the same spelling.
        return (RecommendGameAssistantDetailActivityBuilder) super.a("tool_id", toolId);
    }

    @Override
    public void a(int requestCode) {
        // When a fragment is set, the request goes through it, so that fragment's onActivityResult
        // receives the result.
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public RecommendGameAssistantDetailActivityBuilder setGameId(
            String GameId) {
        return (RecommendGameAssistantDetailActivityBuilder) super.a("gameid", GameId);
    }

}
