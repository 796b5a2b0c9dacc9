/*
 * Handles the push-login message. onReceive stores the body and starts a NewPushLoginTask thread
 * that opens a login screen. It then builds and sends the ack on the calling thread, so the ack
 * and the screen launch run concurrently. Which screen opens depends on whether LoginManager
 * reports a valid gesture password.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushGestureMobileAccountLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushSlideMobileAccountLogin_;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.push.model.Packet;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPushLoginHandler extends MessageHandler {

  private static final String TAG = NewPushLoginHandler.class.getSimpleName();

  /**
   * Expects msg in the form t|m; for example, "abc|123" gives t "abc" and m "123". Parts after the
   * second are ignored. Package-visible so NewPushLoginTask can call it.
   */
  final void launchLoginActivity(final Packet pack) {
    if (body == null) {
      return;
    }
    try {
      String msg = body.getString("msg");
      if (CommonUtils.isDebugEnabled()) {
        Log.d(TAG, "AkNewPushLoginNotify.Msg:" + msg);
      }
      String[] parts = msg.split("\\|");
      // split never returns null and drops trailing empty strings, so "abc|" yields one part and
      // is rejected here too.
      if ((parts == null) || (parts.length < 2)) {
        Log.e(TAG, "push msg should have 1 |");
        return;
      }
      String t = parts[0];
      String m = parts[1];

      Intent intent;
      // Users with a valid gesture password get the gesture screen and others the slide screen;
      // both receive t and m as extras.
      if (LoginManager.isGesturePwdValid(AkApplication.getInstance()))
      {
        intent = new Intent(AkApplication.getInstance(),
            PushGestureMobileAccountLogin_.class);
      } else {
        intent = new Intent(AkApplication.getInstance(),
            PushSlideMobileAccountLogin_.class);
      }
      Bundle bundle = new Bundle();
      bundle.putString("t", t);
      bundle.putString("m", m);
      intent.putExtras(bundle);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } catch (JSONException e) {
      Log.e(TAG, "generate notification exception:", e);
    }
  }
  
  /**
   * Echoes appid, msgid and ack_type with ret "1". A missing key is logged, and the partial JSON
   * is still sent.
   */
  private void ackNewPushLogin(final Packet pack) {
    if (body == null) {
      return;
    }
    JSONObject jo = new JSONObject();
    try {
      jo.put("msg", "receive NewPushLogin notify");      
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
          // launchLoginActivity runs on its own thread, while the ack below is built on this one.
          new Thread(new NewPushLoginTask(this, pack)).start();
        ackNewPushLogin(pack);
      }
    }
  }

}
