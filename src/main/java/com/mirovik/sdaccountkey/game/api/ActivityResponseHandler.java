/*
 * Converts the JSON object reply of an activity-list request into a list of GamePackModel items.
 * The list goes to the listener held from construction, together with the reply's code and message
 * unchanged. Each element of the act_data array supplies eight string fields, and its nested
 * package_data object supplies three integer counts. When a JSONException stops parsing, it is
 * logged and the items completed before it are still delivered.
 */
package com.mirovik.sdaccountkey.game.api;

import android.util.Log;

import com.mirovik.sdaccountkey.gamepack.GamePackModel;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler used to parse http respone of activity list.
 */
class ActivityResponseHandler implements JsonObjectCallback {

    final ActivityApi api;

    final ActivityListListener listener;

    ActivityResponseHandler(ActivityApi api, ActivityListListener listener) {
        this.api = api;
        this.listener = listener;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.mirovik.sdaccountkey.net.JsonObjectCallback#onResponse(int,
     * java.lang.String, org.json.JSONObject)
     */
    @Override
    public void onResponse(int code, String msg, JSONObject data) {
        // The list starts empty, so a null data object or a reply without act_data still gives the
        // listener a non-null, empty list.
        List<GamePackModel> list = new ArrayList<GamePackModel>(0);
        try {
            if (data != null) {
                // getJSONArray throws JSONException when act_data is missing or not an array; the
                // catch below then leaves the list empty.
                JSONArray actDataJsonArr = data.getJSONArray("act_data");
                for (int i = 0; i < actDataJsonArr.length(); i++) {
                    JSONObject tmpJson = actDataJsonArr.optJSONObject(i);

                    GamePackModel gamePackModel = new GamePackModel();

                    // Each getString throws when its key is absent, and that ends the whole loop.
                    // For example, if the third element lacks endTime, the first two models stay
                    // in the list and the third is dropped, because add is reached only after
                    // every read succeeds.
                    gamePackModel.setActDesc(tmpJson.getString("act_desc"));
                    gamePackModel.setAid(tmpJson.getString("aid"));
                    gamePackModel.setName(tmpJson.getString("name"));
                    gamePackModel.setGameId(tmpJson.getString("gameid"));
                    gamePackModel.setBeginTime(tmpJson.getString("beginTime"));
                    gamePackModel.setEndTime(tmpJson.getString("endTime"));
                    gamePackModel.setUrl(tmpJson.getString("url"));
                    gamePackModel.setActTimeStatus(tmpJson.getString("act_time_status"));

                    JSONObject packageData = tmpJson.getJSONObject("package_data");
                    if (packageData != null) {
                        // getInt throws on a missing or non-numeric count, with the same effect as
                        // a missing string field: this element and all later ones are left out.
                        gamePackModel.setActState(packageData.getInt("surplus_package_count"));
                        gamePackModel.setMode(packageData.getInt("user_package_send_num"));
                        gamePackModel.setActType(packageData.getInt("total_package_count"));
                    }

                    list.add(gamePackModel);
                }
            }
        } catch (JSONException e) {
            Log.e(ActivityApi.TAG, "parse json[" + data + "] exception: ", e);
        }

        // Code and message are passed whether or not parsing succeeded, so an empty list alone
        // does not tell the listener that the request failed.
        if (listener != null) {
            listener.onActivityList(code, msg, list);
        }
    }
}
