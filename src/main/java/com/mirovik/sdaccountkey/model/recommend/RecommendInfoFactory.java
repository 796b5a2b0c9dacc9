/*
 * RecommendInfo subclass obtainable only through create, which keeps the given Android Context on
 * the new instance and runs its initialize step.
 */
package com.mirovik.sdaccountkey.model.recommend;

import android.content.Context;

public final class RecommendInfoFactory extends RecommendInfo {
    private Context context;

    private RecommendInfoFactory(Context context) {
        this.context = context;
        initialize();
    }


    public static RecommendInfoFactory create(Context context) {
        return new RecommendInfoFactory(context);
    }

    private void initialize() {
    }
}
