/*
 * Handles the open-confirm push. When the body has a non-empty msg, OpenConfirmRequest loads
 * display content for it and passes the result to PushLoginConfirmCallback. The packet is then
 * acknowledged whenever its body parsed as JSON.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.util.Log;

import com.mirovik.sdaccountkey.openconfirm.OpenConfirmRequest;
import com.mirovik.sdaccountkey.push.model.Packet;
import com.quararex.whq.android.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOpenConfirmHandler extends MessageHandler {

    static final String TAG = PushOpenConfirmHandler.class.getSimpleName();

    /**
     * Echoes appid, msgid and ack_type with ret "1". A missing key is logged, and the partial JSON
     * is still sent.
     */
    private void ackPushOpenConfirm(final Packet pack) {
        if (body == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("msg", "receive PushOpenConfirm notify");
            jo.put("appid", body.getString("appid"));
            jo.put("msgid", body.getString("msgid"));
            jo.put("ret", "1");
            jo.put("ack_type", body.getString("ack_type"));
            jo.put("sound", body.optString("sound", ""));
            jo.put("attr", body.optString("attr", ""));
        } catch (JSONException e) {
            Log.e(TAG, "create json exception:", e);
        }
        this.sendAck(pack, jo.toString());
    }

    @Override
    public void onReceive(Packet pack) {
        Log.d(TAG, "OnReceivePsg start ...");
        if (pack != null) {
        body = pack.getBodyJson();
        if (body != null) {
                Log.d(TAG, "msg body is " + body);
                String msg = body.optString("msg");
            // An empty or absent msg skips the request, but the ack below is still sent.
            if (StringUtil.isNotEmpty(msg)) {
                    OpenConfirmRequest request = new OpenConfirmRequest(context);
                    request.loadDisplayContent(msg, new PushLoginConfirmCallback(this));
                }
                ackPushOpenConfirm(pack);
              }
            }
    }

}
