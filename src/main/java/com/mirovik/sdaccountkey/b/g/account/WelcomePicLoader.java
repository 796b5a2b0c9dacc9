/*
 * Requests the welcome picture for the current screen and decides from the reply whether one
 * should be shown. requestWelcomePic sends a GET with the app's user-agent tag and the display
 * size. WelcomePicCallback then calls checkReturnCode, which returns the picture address or an
 * empty string, and starts a download when the address is non-empty. The activity is kept to read
 * display metrics.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomePicLoader extends BaseApiClient {
    static final String TAG = WelcomePicLoader.class.getSimpleName();
    private Activity activity;

    /**
     * 构造器.
     *
     */
    public WelcomePicLoader(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns picUrl only when return_code is 0, "data" exists and data.isShow is 1. An isShow
     * other than 1 also clears the stored welcome-picture preference. A missing field, a non-zero
     * code, a parse error or a null input returns the empty string.
     */
    String checkReturnCode(JSONObject jsonObject){
        Log.i(TAG, "welcome json: " + jsonObject);
        String str = "";
        if (jsonObject != null){
            try {
                if (jsonObject.getInt("return_code") == 0) {
                    JSONObject dataJson;
                    if (!jsonObject.has("data")) {
                        return str;
                    }
                    dataJson = jsonObject.getJSONObject("data");
                    if (!dataJson.has("isShow")) {
                        return str;
                    }
                    if (dataJson.getInt("isShow") == 1) {
                        str = dataJson.getString("picUrl");
                    } else {
                        PrefUtils.putString("txz_welcome_pic_url", "", context);
                        return str;
                    }
                } else {
                    return str;
                }
            } catch (JSONException e) {
                Log.e(TAG, "parse json[" + jsonObject + "] error: ", e);
            }
            Log.d(TAG, str);
        }
        return str;
    }

    /**
     * 获取欢迎图.
     *
     */
    public void requestWelcomePic(){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixel width and height joined by x; for example, 1080 by 1920 gives "1080x1920".
        String resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        Map params = new HashMap(0);
        params.put("version", CommonUtils.getUserAgentTag());
        params.put("resolution", resolution+"");
        super.getWithJsonCallback("https://keys.example/app/activity/welcome", params, new WelcomePicCallback(this));
    }


}
