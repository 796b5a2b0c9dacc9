/*
 * Sends game banner, activity and unread-count requests and turns the JSON replies into
 * GameEventInfo objects. Each request method builds a parameter map and posts it through an
 * inherited helper, attaching a reply callback from this package. Those callbacks call the two
 * static parsers here for each array entry and then notify the caller's ListCallback or
 * CountCallback. When a field is missing or has the wrong type, each parser logs the error and
 * returns a partly filled object instead of throwing.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.quararex.whq.android.util.CallerInfo;
import com.quararex.whq.android.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameActivityApi extends BaseApiClient {

    /**
     * Log tag also used by this package's reply callbacks when they report parse errors.
     */
    static final String TAG = GameActivityApi.class.getSimpleName();

    /**
     * Fills the GameEventInfo in the order shown. A missing key makes getInt or getString throw
     * JSONException, which stops filling at that key: earlier fields keep their values and later
     * ones stay at their defaults. Only JSONException is caught, so a null entry throws out to the
     * caller.
     */
    public static GameEventInfo checkReturnCode(JSONObject jsonObject) {
        GameEventInfo eventInfo = new GameEventInfo();
        try {
            eventInfo.setGameId(jsonObject.getInt("gameid"));
            eventInfo.setImgUrl(jsonObject.getString("img"));
            eventInfo.setTitle(jsonObject.getString("title"));
            eventInfo.setUrl(jsonObject.getString("url"));
            eventInfo.setAppId(jsonObject.getString("app_id"));
            eventInfo.setUrlType(jsonObject.getInt("activity_url_type"));
            eventInfo.setAppEntrance(jsonObject.getString("app_entrance"));
            eventInfo.setOsType(jsonObject.getString("os_type"));
            eventInfo.setPackName(jsonObject.getString("pack_name"));
            eventInfo.setPackDownloadUrl(jsonObject.getString("pack_download_url"));
        } catch (JSONException e) {
            Log.e(TAG, "parse json[" + jsonObject + "] exception: ", e);
        }
        return eventInfo;
    }

    public GameActivityApi(Context context) {
        super(context);
    }

    /**
     * Maps an activity entry onto a GameEventInfo, parsing the start and end times with the
     * pattern yyyy-MM-dd HH:mm:ss. Any exception, including a date ParseException or a null entry,
     * is logged and the partly filled object is returned. Each call creates its own formatter, so
     * no SimpleDateFormat instance is shared between calls.
     */
    public static GameEventInfo parseActivity(JSONObject jsonObject) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        GameEventInfo activityInfo = new GameEventInfo();
        try {
            activityInfo.setGameId(jsonObject.getInt("gameid"));
            activityInfo.setActivityId(jsonObject.getInt("activity_id"));
            activityInfo.setTitle(jsonObject.getString("activity_title"));
            activityInfo.setDescription(jsonObject.getString("activity_content"));
            activityInfo.setImgUrl(jsonObject.getString("activity_img"));
            activityInfo.setUrl(jsonObject.getString("activity_detail_url"));
            activityInfo.setStartDate(formatter.parse(jsonObject.getString("activity_start_time")));
            activityInfo.setEndDate(formatter.parse(jsonObject.getString("activity_end_time")));
            activityInfo.setActivityTimeRange(jsonObject.getString("activity_time_range"));
            activityInfo.setUrlType(jsonObject.getInt("activity_url_type"));
            activityInfo.setFocusCount(jsonObject.getString("focus_count"));
            activityInfo.setAppEntrance(jsonObject.getString("app_entrance"));
            activityInfo.setPackName(jsonObject.getString("pack_name"));
            activityInfo.setPackDownloadUrl(jsonObject.getString("pack_download_url"));
            activityInfo.setAppId(jsonObject.getString("app_id"));
            activityInfo.setState(jsonObject.getString("state"));
            activityInfo.setServerTime(jsonObject.getString("server_time"));
        } catch (Exception e) {
            Log.e(TAG, "parse json[" + jsonObject + "] exception: ", e);
        }
        return activityInfo;
    }

    /**
     * 获取活动列表：游戏+活动
     * 返回参数为活动列表JSONArray
     */
    public void getActBannerList(String channel, ListCallback callback) {
        String methodName = TAG + "::" + CallerInfo.currentMethodName();

        Map<String, Object> params = new HashMap<String, Object>();

        // The gameid filter is sent only for a non-empty channel; otherwise the request carries no
        // gameid.
        if (!StringUtil.isEmpty(channel))
            params.put("gameid", channel);
        // All four requests here send the same os and v values.
        params.put("os", "1");
        params.put("v", "2.0");

        super.postWithListCallback("http://api.gameportal.example/game/getActBannerList", 962, params, new ActBannerCallback(this, callback));
    }

    /**
     * 获取游戏活动的公告列表
     *
     * @param callback ListCallback 返回结果
     */
    public void getBannerList(String channel, ListCallback callback) {
        String methodName = TAG + "::" + CallerInfo.currentMethodName();

        Map<String, Object> params = new HashMap<String, Object>();
        if (!StringUtil.isEmpty(channel))
            params.put("gameid", channel);
        // type "2" is the only parameter this request adds beyond those of getActBannerList, and
        // both replies are parsed by checkReturnCode.
        params.put("type", "2");
        params.put("os", "1");
        params.put("v", "2.0");
        super.postWithListCallback("http://api.gameportal.example/game/getBannerList", 962, params, new BannerListCallback(this, callback));
    }

    /**
     * 网络请求：获取活动列表
     *
     * @param callback ListCallback 返回结果
     */
    public void getActList(String channel, ListCallback callback) {
        String methodName = TAG + "::" + CallerInfo.currentMethodName();

        Map<String, Object> params = new HashMap<String, Object>();
        if (!StringUtil.isEmpty(channel))
            params.put("gameid", channel);
        params.put("os", "1");
        params.put("v", "2.0");
        // methodName becomes ActivityListCallback's log tag.
        super.postWithListCallback("http://api.gameportal.example/game/getActList", 962, params, new ActivityListCallback(this, methodName, callback));
    }

    /**
     * 获取游戏活动的未读计数
     * 通过回调返回未读活动数量
     */
    public void getUnreadActivityCount(String channel, CountCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("os", "1");
        params.put("v", "2.0");
        // This method tests the channel with GameDateFormatter.isBlank, while the other three use
        // StringUtil.isEmpty.
        if (!GameDateFormatter.isBlank(channel))
            params.put("gameid", channel);
        // UnreadCountCallback reads the lowercase "count" field and reports 0 when it cannot.
        super.postWithObjectCallback("http://api.gameportal.example/game/getUnreadActivity", 962, params, new UnreadCountCallback(this, callback));
    }


}
