/*
 * Wraps four login-record calls: unread count, mark as read, record list and process status. Each
 * call POSTs a method name and its arguments to the same endpoint and routes the reply to its own
 * handler. checkReturnCode is shared with LoginRecordListHandler and turns one record JSON object
 * into a PostRecord.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.model.PostRecord;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRecordApi extends BaseApiClient {

    static final String TAG = LoginRecordApi.class.getSimpleName();

    public LoginRecordApi(Context ctx) {
        super(ctx);
    }

    public void getUnreadRecordCount(ObjectCallback listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The server action is chosen by the method parameter, because all four calls share the
        // same URL.
        params.put("method", "txz_bs_login_record.getUnreadRecordCount");
        String url = "https://api.service.example/apipool";
        super.postWithObjectCallback(url, 940, params, new UnreadCountHandler(this, listener));
    }

    public void setRecordReaded(ErrorCallback listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "txz_bs_login_record.setRecordReaded");
        String url = "https://api.service.example/apipool";
        super.postWithObjectCallback(url, 940, params, new ReadStatusHandler(this, listener));
    }

    /**
     * timestampMs is sent as given. maxCount is only sent when it is positive, so 0 or a negative
     * value leaves it out of the request.
     */
    public void getRecordList(String timestampMs, int maxCount, ListCallback listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "txz_bs_login_record.getRecordList");
        params.put("timestampMs", timestampMs);
        if (maxCount > 0) {
            params.put("maxCount", String.valueOf(maxCount));
        }
        String url = "https://api.service.example/apipool";
        super.postWithListCallback(url, 940, params, new LoginRecordListHandler(this, listener));
    }

    public void setRecordProcessed(String id, int processStatus, ErrorCallback listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "txz_bs_login_record.setRecordProcessed");
        params.put("id", id);
        // The status is sent as a string, so 2 goes out as "2".
        params.put("processStatus", "" + processStatus);
        String url = "https://api.service.example/apipool";
        super.postWithObjectCallback(url, 940, params, new ProcessStatusHandler(this, listener));
    }

    /**
     * Returns null only for a null object. Otherwise it returns a record, which stays partly
     * filled when a field is missing or loginTime doesn't match the pattern, because parsing stops
     * at the first exception.
     */
    PostRecord checkReturnCode(JSONObject obj) {
        PostRecord record = null;
        // A new formatter is made on every call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. loginTime must match this pattern down to the minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (obj != null) {
            record = new PostRecord();
            try {
                record.setId(obj.getString("id"));
                // The log screens read the processing state (0 open, 1 corrected, 2 confirmed as
                // self) with getStatus, so the server's status and readStatus keep their own fields.
                record.setStatus(obj.getInt("processStatus"));
                record.setLoginStatus(obj.getInt("status"));
                record.setTime(sdf.parse(obj.getString("loginTime")));
                record.setAccountId(obj.getString("sndaId"));
                record.setDisplayAccount(obj.getString("displayAccount"));
                record.setAppName(obj.getString("appName"));
                record.setIp(obj.getString("ip"));
                record.setCity(obj.getString("city"));
                record.setRemoteLogin(obj.getInt("remoteLogin"));
                record.setLoginType(obj.getInt("loginType"));
                record.setCityCode(obj.getString("cityCode"));
                record.setLoginResultCode(obj.getInt("loginResultCode"));
                record.setReadStatus(obj.getInt("readStatus"));
                // timestamp is the only optional field: optLong gives 0 when it is absent.
                record.setTimestamp(obj.optLong("timestamp"));
            }  catch (Exception e) {
                Log.e(TAG, "parse json[" + obj + "] exception: ", e);
            }

        }
        return record;
    }

}
