/*
 * Passes a JSON response body on to the main activity's handleAnimationData and drops null bodies;
 * the status code, message and request status are not used.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

class AnimationDataCallback implements JsonCallback {

    final GaskMainActivity activity;

    AnimationDataCallback(GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int i, String s, JSONObject jsonobject, AjaxStatus req) {
        if (jsonobject != null) {
            activity.handleAnimationData(jsonobject);
        }
    }
}
