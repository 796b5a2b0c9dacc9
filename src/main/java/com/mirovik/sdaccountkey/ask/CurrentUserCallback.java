/*
 * Parses a JSON reply into a UserInfo stored on the owning AskApiClient, then always passes the
 * status code and message to the error callback.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class CurrentUserCallback implements JsonCallback {
	final AskApiClient owner;
	final ErrorCallback callback;

	CurrentUserCallback(AskApiClient client, ErrorCallback ecb) {
		owner = client;
		callback = ecb;
	}

	@Override
	public void onResponse(int i, String s, JSONObject result, AjaxStatus httpResponse) {
		// Cleared first so a nonzero status or a parse failure leaves no user from an earlier
		// call.
		owner.currentUser = null;
		if (i == 0) {
			try {
                UserInfo user = new UserInfo();
				// A missing required key or wrong type throws and is caught below, while
				// DisplayName uses optString so its absence does not abort.
				JSONObject obj = result.getJSONObject("rows");
                user.setUserId(obj.getInt("UserId"));
                user.setPhotoHead(obj.getString("PhotoHead"));
				user.setNickName(obj.getString("NickName"));
                user.setDisplayName(obj.optString("DisplayName"));
                user.setCountAsk(obj.getInt("CountAsk"));
                user.setCountAccept(obj.getInt("CountAccept"));
                user.setCountAnswer(obj.getInt("CountAnswer"));
                user.setCountParticipation(obj.getInt("CountParticipation"));
                user.setCountAccepted(obj.getInt("CountAccepted"));
                user.setCountMark(obj.getInt("CountMark"));
                user.setGm(obj.getBoolean("IsGM"));
                user.setExpert(obj.getBoolean("IsExpert"));
                user.setExpertGameIds(obj.getString("ExpertGameNo"));
                // Assigned only after every field is set, so currentUser is never half-filled.
                owner.currentUser = user;
            } catch (Exception exception) {
                // 解析失败时currentUser保持为空
            }
        }
        // Reached on every path, including success with i of 0.
        callback.onError(i, s);
    }
}
