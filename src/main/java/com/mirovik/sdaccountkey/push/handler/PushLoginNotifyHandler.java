/*
 * Handles a pushed login notification. onReceive takes the packet's JSON body, starts a background
 * thread that parses it and opens a confirmation screen, and acknowledges receipt at once. The
 * body is kept in the inherited body field, which both the thread and sendReceiveAck read. The
 * message text is split on '|' into type, session key and content. These go to the gesture or
 * slide login activity as the extras t, s and m.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushGestureSndaAccountLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushSlideSndaAccountLogin_;
import com.mirovik.sdaccountkey.push.model.Packet;

import org.json.JSONException;
import org.json.JSONObject;

public class PushLoginNotifyHandler extends MessageHandler {
	private static final String TAG = PushLoginNotifyHandler.class.getSimpleName();
	
	@Override
	public void onReceive(Packet packet) {
		Log.d(TAG, "OnReceivePsg start ...");
		if(packet != null){
			body = packet.getBodyJson();
			if (body != null) {
				Log.d(TAG, "msg body is " + body);
				new Thread(new Runnable() {
					@Override
					public void run() {
						handlePushMessage(body);
					}
				}).start();
				// The ack does not wait for the thread, so it is sent whether or not parsing later
				// succeeds.
				sendReceiveAck(packet);
			}
		}
	}
	
	
	private void handlePushMessage(JSONObject body){
			if (body != null) {
				try {
					// If msg is missing, getString throws JSONException, which is caught and
					// logged below.
					final String msg = body.getString("msg");
					Log.d(TAG, "AkPushLoginNotify.Msg:" + msg);
					// split drops trailing empty strings, so "a|b|" yields two segments and is
					// rejected. "a|b|c|d" is accepted, and its fourth part is ignored.
					final String[] segments = msg.split("\\|");
					if (segments != null && segments.length >= 3) {

						final String msgType = segments[0];
						final String sessionKey = segments[1];
						final String content = segments[2];
						Log.d(TAG, "popupConfirmLoginModel msg[" + content + "]");
						
						Intent i;
				        if (LoginManager.isGesturePwdValid(AkApplication.getInstance())) {
				        	i= new Intent(AkApplication.getInstance(), PushGestureSndaAccountLogin_.class);
				        } else {
				        	i= new Intent(AkApplication.getInstance(), PushSlideSndaAccountLogin_.class);
				        }
				        
				        Bundle bd = new Bundle();
						bd.putString("t", msgType);
						bd.putString("m", content);
						bd.putString("s", sessionKey);
						i.putExtras(bd);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
							
					} else {
						Log.e(TAG, "push msg should have 2 |");
					}
				} catch (JSONException e) {
					Log.e(TAG, "parse json [" + body + "] exception:", e);
				}
			}
	}
	
	/**
	 * appid, msgid and ack_type must be present in the body, while sound and attr default to empty
	 * strings. If a required key is missing, filling stops at the JSONException, and the partly
	 * filled ack is still sent.
	 */
	private void sendReceiveAck(Packet packet) {
		if (body != null) {
			final JSONObject ack = new JSONObject();
			try {
				ack.put("msg", "receive PushLogin notify");
				ack.put("appid", body.getString("appid"));
				ack.put("msgid", body.getString("msgid"));
				ack.put("ret", "1");
				ack.put("ack_type", body.getString("ack_type"));
				ack.put("sound", body.optString("sound", ""));
				ack.put("attr", body.optString("attr", ""));
			} catch (JSONException e) {
				Log.e(TAG, "create json exception:", e);
			}
			this.sendAck(packet, ack.toString());
		}
	}
}
