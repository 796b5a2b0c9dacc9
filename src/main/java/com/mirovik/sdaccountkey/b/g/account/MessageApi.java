/*
 * Talks to the message center service: reads and changes push and alert settings, counts and lists
 * messages, sets a message's status, and deletes messages. Each public method builds a request
 * map, posts it through an inherited helper and attaches a reply callback from this package. The
 * replies to all three settings calls go into handleTypeWhiteResponse, which rewrites the cached
 * type whitelist file. setRollSetting reads that file back, so it sends only 1003 as a whitelist
 * type until a settings reply has been cached.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageApi extends BaseApiClient {

    static final String TAG = MessageApi.class.getSimpleName();

    public MessageApi(Context context) {
        super(context);
    }

    /**
     * 查询消息参数配置
     */
    public void getMessageSetting(TypeWhiteCallback listener) {
        Map<String, Object> requestMap = new HashMap<String, Object>(0);

        // The parameter map is empty; MessageSettingCallback sends the reply to
        // handleTypeWhiteResponse.
        super.postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcentersetting/client_get", 939, requestMap, new MessageSettingCallback(this, listener));
    }

    /**
     * ResponseBody holds JSON as a string, so it is parsed a second time. TypeWhite is a
     * comma-separated list whose items may carry "|" suffixes, and only the text before the first
     * "|" is kept. Example: "1003|a,2001|b" gives {1003, 2001}, so alertOn and pushOn are both
     * true; "1003" alone sets only alertOn; an empty TypeWhite leaves both false.
     */
    void handleTypeWhiteResponse(TypeWhiteCallback callback, int returnCode, String message, JSONObject jsonObject) {
        boolean isPushOn = false, isAlertOn = false;
        try {
            String body = jsonObject.getString("ResponseBody");

            JSONObject responseBody = new JSONObject(body);
            HashSet<String> alertWhiteList = new HashSet<String>(0);
            String typeWhite = responseBody.getString("TypeWhite");
            if (StringUtil.isNotEmpty(typeWhite)) {
                String[] typeArray = typeWhite.split(",");
                if (typeArray != null) {
                    for (int i = 0; i < typeArray.length; i++) {
                        String s = typeArray[i];
                        if (s != null) {
                            String[] valueArray = s.split("\\|");
                            if (valueArray != null && valueArray.length >= 1)
                                alertWhiteList.add(valueArray[0]);
                        }
                    }
                }
            }

            // 设置白名单缓存
            ObjectFileStore.saveObject(context, alertWhiteList, "msg_white_type_set.cache");

            // Any type other than 1003 sets pushOn. The set was cached just above, so a later
            // setRollSetting starts from the types in this reply.
            for (Object o : alertWhiteList) {
                String type = (String) o;
                if (type == null)
                    continue;
                if ("1003".equals(type))  // 游戏窗的自动弹出,1003
                    isAlertOn = true;
                else
                    isPushOn = true;
            }
            if (callback != null) {
                callback.onResult(returnCode, message, isPushOn, isAlertOn);
            }
        } catch (Exception e) {
            Log.e(TAG, "parse json[" + jsonObject + "] exception :", e);
            // On failure the caller gets JSON_PARSE_FAILED and its message instead of the server's
            // code, with the flags still false when parsing failed.
            if (callback != null) {
                callback.onResult(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), isPushOn, isAlertOn);
            }
        }
    }

    /**
     * 查询未读消息数量
     * <p/>
     * 不包括不展示的消息类型（1和1003）
     */
    public void getUnreadMessageCount(ObjectCallback listener) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("Status", "0");
        requestMap.put("MsgType", "-1");
        requestMap.put("MsgDirect", "0");
        requestMap.put("NoMsgTypes", "1,1003");

        // MessageCountCallback reads "Count" and falls back to 0.
        super.postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcenter/QueryMessageCount", 940, requestMap, new MessageCountCallback(this, listener));
    }

    public void queryAllMessages(String timestamp, MessageListCallback callback) {
        // The three public query methods differ only in Status: -1 here, 0 for unread and 1 for
        // read.
        queryMessages("-1", "-1", timestamp, callback);
    }

    /**
     * 查询未读消息
     */
    public void queryUnreadMessages(String timestamp, MessageListCallback callback) {
        queryMessages("0", "-1", timestamp, callback);
    }

    /**
     * 查询已读消息
     */
    public void queryReadMessages(String timestamp, MessageListCallback callback) {
        queryMessages("1", "-1", timestamp, callback);
    }

    /**
     * 查询消息内容
     */
    private void queryMessages(String status, String msgType, String timestampMs, MessageListCallback callback) {
        // Every list query leaves out types 1 and 1003, the same types the count query leaves out.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("Status", status);
        requestMap.put("MsgType", msgType);
        requestMap.put("NoMsgTypes", "1,1003");
        requestMap.put("TimestampMs", timestampMs);    //数据更新时间戳
        requestMap.put("OutVersion", "2");    //客户端版本号

        super.postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcenter/QueryMessage", 940, requestMap, new QueryMessageCallback(this, callback));
    }

    /**
     * 修改消息参数
     */
    public void modifyMessage(String oid, JsonObjectCallback callback) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("Oid", oid);
        // Status is fixed at "1", the same value that queryReadMessages filters on.
        requestMap.put("Status", "1");

        super.postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcenter/ModifyMessageByOid", 940, requestMap, new ModifyMessageCallback(this, callback));
    }

    /**
     * 删除消息
     */
    public void deleteMessages(List oidList, ErrorCallback callback) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        // The Oids are joined with commas, so ["a","b"] is sent as "a,b" and an empty list as an
        // empty string.
        requestMap.put("Oid", TextUtils.join(",", oidList));

        super.postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcenter/DeleteMessageByOids", 940, requestMap, new DeleteMessageCallback(this, callback));
    }

    /**
     * 客户端推送配置
     */
    public void setMsgTypeFlag(boolean enable, TypeWhiteCallback callback) {
        // enable true sends flag "0"; false sends "1".
        int isCloseType = enable ? 0 : 1;

        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("flag", "" + isCloseType);

        super.postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcentersetting/client_msg_type_set", 939, requestMap, new MsgTypeSetCallback(this, callback));
    }

    /**
     * 设置游戏窗的自动弹出（1003）
     */
    public void setRollSetting(boolean isPopup, TypeWhiteCallback callback) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("method", "app_set");

        HashSet<String> alertWhiteList = new HashSet<String>(0);

        try {
            // Starts from the whitelist that handleTypeWhiteResponse cached. If the read fails, or
            // the stored object is not a HashSet, the cast throws before the assignment and the
            // empty set stays; a null read is replaced below.
            Object typeObject = ObjectFileStore.readObject(context, "msg_white_type_set.cache");
            alertWhiteList = (HashSet<String>) typeObject;
        } catch (Exception ignored) {
        }

        if (alertWhiteList == null)
            alertWhiteList = new HashSet<String>(0);

        String typeWhiteValue = "";
        String typeBlackValue = "";
        // Example with cached {2001}: popup on sends TypeWhite "2001,1003" (in set order) and
        // TypeBlack ""; popup off sends TypeWhite "2001" and TypeBlack "1003".
        if (isPopup) {
            alertWhiteList.add("1003");
        } else {
            alertWhiteList.remove("1003");
            typeBlackValue = "1003";
        }

        // HashSet iteration order is unspecified, so the order of types in TypeWhite can change
        // from call to call.
        for (Object object : alertWhiteList) {
            String type = (String) object;
            if (StringUtil.isNotEmpty(typeWhiteValue)) {
                typeWhiteValue += ",";
            }
            typeWhiteValue = typeWhiteValue + type;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("TypeWhite", typeWhiteValue);
            object.put("TypeBlack", typeBlackValue);
        } catch (JSONException e) {
            Log.e(TAG, "create KeyValueList json exception", e);
        }
        requestMap.put("KeyValueList", object.toString());

        // This method never writes the cache itself; RollSetCallback passes the reply to
        // handleTypeWhiteResponse, which caches the whitelist from the server's answer.
        super.postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcentersetting/client_roll_set", 939, requestMap, new RollSetCallback(this, callback));
    }

}
