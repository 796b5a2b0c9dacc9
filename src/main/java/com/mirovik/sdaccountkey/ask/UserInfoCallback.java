/*
 * Builds a PagingInfo from a user info response, which can be either the bare user object or one
 * wrapped in Code/Message/Data. The listener gets the effective code and message with the built
 * object, or null.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.PagingInfo;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONObject;

class UserInfoCallback implements JsonCallback {
    final UserExpApi owner;
    final ObjectCallback listener;

    UserInfoCallback(UserExpApi parent, ObjectCallback listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject json, com.androidquery.callback.AjaxStatus headers) {
        if (statusCode == 0) {
            try {
                // the response is either the user data itself or wrapped in Code/Message/Data
                JSONObject jData = json;
                // Example: {"Code":0,"Message":"ok","Data":{...}} uses Data and the server's code.
                // A body without Code is read as the user object itself and keeps the transport
                // status 0 and its message.
                if (json.has("Code")) {
                    statusCode = json.getInt("Code");
                    statusMessage  = json.getString("Message");
                    // has() is true even for "Data":null, so getJSONObject then throws and the
                    // whole response becomes JSON_PARSE_FAILED.
                    if (json.has("Data")) {
                        jData = json.getJSONObject("Data");
                    } else {
                        // An envelope with no Data key gives a null PagingInfo along with the
                        // server's code and message.
                        jData = null;
                    }
                }
                PagingInfo myinfo = null;
                if (jData != null) {
                    myinfo = new PagingInfo();
                    // Every field is fetched with a throwing getter, so one missing or mistyped
                    // key discards the whole object and reports JSON_PARSE_FAILED instead of a
                    // partial result.
                    myinfo.setUserId(jData.getInt("UserId"));
                    myinfo.setNickName(jData.getString("NickName"));
                    myinfo.setGm(jData.getBoolean("IsGM"));
                    myinfo.setExpertByGame(jData.getBoolean("IsExpertByGame"));
                    myinfo.setLogoId(jData.getInt("LogoId"));
                    myinfo.setLevelName(jData.getString("LevelName"));
                    myinfo.setExp(jData.getInt("Exp"));
                    myinfo.setNextExp(jData.getInt("NextExp"));
                    myinfo.setMoney(jData.getInt("Money"));
                }
                listener.onResponse(statusCode, statusMessage, myinfo);
            } catch (Exception e) {
                // A null JSON object passed in with status 0 also ends up here.
                listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), null);
            }
        } else {
            listener.onResponse(statusCode, statusMessage, null);
        }
    }
}
