/*
 * Posts a login-history request and converts the reply's "LoginInfo" array into KeyValueInfo
 * records. queryLoginHistory builds the one-parameter request and routes the reply to
 * LoginHistoryCallback, which calls parseLoginInfos and then the caller's listener. TAG is shared
 * with that callback for logging.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.model.KeyValueInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginHistoryQuery {
    static final String TAG = LoginHistoryQuery.class.getSimpleName();

    public static void queryLoginHistory(final Context context, final LoginHistoryListener listener, String loginrecordflag){
        // A null context or null listener means no request is sent and no callback ever fires.
        if (context != null && listener != null){
            Map params = new HashMap(0);
            params.put("loginrecordflag", loginrecordflag);
            BaseApiClient baseApiClient = new BaseApiClient(context);
            String url = "https://keys.example/fk/key/historyQuery/queryPtLoginHistory";
            baseApiClient.postWithObjectCallback(url, 930, params, new LoginHistoryCallback(listener));
        }
    }

    /**
     * Never throws. A null jsonData fails inside the try and yields an empty list.
     */
    static List parseLoginInfos(JSONObject jsonData){
        List loginInfoList = new ArrayList(0);
        try
        {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // yields an empty list.
            if (!jsonData.isNull("LoginInfo"))
            {
                JSONArray loginInfoArray = jsonData.getJSONArray("LoginInfo");

                if (loginInfoArray != null)
                {
                    int loginInfoCount = loginInfoArray.length();

                    for (int i = 0; i < loginInfoCount; i++)
                    {
                        JSONObject jsonObject = loginInfoArray.getJSONObject(i);
                        KeyValueInfo gameDownloadInfo = new KeyValueInfo();
                        // getString throws when any of these nine fields is missing. Appid is
                        // stored as the key and LogApp as the value.
                        gameDownloadInfo.setKey(jsonObject.getString("Appid"));
                        gameDownloadInfo.setAreaId(jsonObject.getString("Areaid"));
                        gameDownloadInfo.setClientIp(jsonObject.getString("Clientip"));
                        gameDownloadInfo.setValue(jsonObject.getString("LogApp"));
                        gameDownloadInfo.setLogCity(jsonObject.getString("LogCity"));
                        gameDownloadInfo.setLogTime(jsonObject.getString("LogTime"));
                        gameDownloadInfo.setLogType(jsonObject.getString("LogType"));
                        gameDownloadInfo.setPtId(jsonObject.getString("PtId"));
                        gameDownloadInfo.setSndaId(jsonObject.getString("Sndaid"));
                        loginInfoList.add(gameDownloadInfo);
                    }
                }
            }
        }
        catch (Exception e) {
            // A failure on item n keeps items 0 to n-1 already added, and that partial list is
            // returned instead of an exception.
            Log.e(TAG, TAG + " parse json[" + jsonData + "] error: ", e);
        }

        return loginInfoList;
    }
}
