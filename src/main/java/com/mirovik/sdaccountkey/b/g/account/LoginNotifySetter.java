/*
 * Sends a settings update that turns a login notification on or off. setLoginNotify wraps a
 * one-key JSON object in the KeyValueList parameter and posts it. The outcome is reported through
 * LoginNotifyCallback, which calls onError on success as well.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.net.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginNotifySetter extends BaseApiClient {
    private static final String TAG = LoginNotifySetter.class.getSimpleName();

    /**
     * 构造器.
     *
     */
    public LoginNotifySetter(Context context) {
        super(context);
    }

    /**
     * 设置异地登陆提醒通知接口
     *
     */
    public void setLoginNotify(boolean isOpenLoginNotify, ErrorCallback callback){
        Map params = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject();
            if(isOpenLoginNotify){
                jsonObject.put("loginnotify", "7");
            }else{
                jsonObject.put("loginnotify", "2");
            }
            // The JSON is sent as a string form parameter. If building it fails, the request still
            // goes out without KeyValueList.
            params.put("KeyValueList", jsonObject.toString());
        } catch (JSONException e) {
            Log.e(TAG, "create json exception: ", e);
        }
        super.postWithObjectCallback("https://keys.example/fk/key/setting/set", 931, params, new LoginNotifyCallback(this, callback));
    }

}
