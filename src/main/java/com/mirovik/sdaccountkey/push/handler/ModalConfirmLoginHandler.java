/*
 * Handles the modal login-confirmation push. It stores the body, acknowledges the packet, then
 * posts a cmodal request whose reply goes to ModalConfirmCallback, which may open a confirmation
 * page.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.util.Log;

import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;
import com.mirovik.sdaccountkey.push.model.Packet;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModalConfirmLoginHandler extends MessageHandler {

  /**
   * Package-visible so ModalConfirmCallback logs under the same tag.
   */
  static final String TAG = ModalConfirmLoginHandler.class.getSimpleName();

  /**
   * Echoes appid, msgid and ack_type with ret "1". A missing key is logged, and the partial JSON
   * is still sent.
   */
  private void ackModalConfirmLogin(final Packet pack) {
    if (body == null) {
      return;
    }
    JSONObject jo = new JSONObject();
    try {
      jo.put("msg", "receive ModalConfirmLogin notify");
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
        // The ack goes out before the request, so it is sent even if the fetch later fails. The
        // push body is not forwarded to the callback; only the server reply decides what is shown.
        ackModalConfirmLogin(pack);
        {
          Map map = new HashMap(0);
          map.put("method", "cmodal");
          new BaseApiClient(context).postWithObjectCallback(
                  "http://service.example/fk/app/onekeylogin/getMsg",
                  943,
                  map,
                  new ModalConfirmCallback(this)
          );
        }
      }
    }
  }

}
