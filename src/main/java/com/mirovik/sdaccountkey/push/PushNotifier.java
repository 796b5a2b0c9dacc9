/*
 * Turns push packets handed over by PushClient into user alerts and handler calls.
 * handlePushMessage parses the body as JSON and picks a handler by its appid from the map built in
 * registerHandlers. It then loads a sound chosen by the sound code, rings and vibrates according
 * to user preferences and ringer mode, and finally passes the packet to that handler. One shared
 * instance is kept in a static field, and its player and sound descriptor are replaced as new
 * sounds arrive.
 */
package com.mirovik.sdaccountkey.push;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.push.handler.MessageHandler;
import com.mirovik.sdaccountkey.push.handler.MessageNotificationHandler;
import com.mirovik.sdaccountkey.push.handler.ModalConfirmLoginHandler;
import com.mirovik.sdaccountkey.push.handler.NewPushLoginHandler;
import com.mirovik.sdaccountkey.push.handler.PushLoginNotifyHandler;
import com.mirovik.sdaccountkey.push.handler.PushOpenConfirmHandler;
import com.mirovik.sdaccountkey.push.model.Packet;
import com.mirovik.sdaccountkey.settings.PrefUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的声音、震动提示与分发
 */
public class PushNotifier {
	
	private static final String TAG = PushNotifier.class.getSimpleName();
	private Context context;
	private MediaPlayer player;
	private AssetFileDescriptor soundFd;
	private Map handlers;
	/**
	 * Assigned by the constructor as well as by getInstance, so constructing directly also
	 * replaces the shared instance.
	 */
	private static PushNotifier instance;
	
	public PushNotifier(){
		context = AkApplication.getInstance();
		registerHandlers();
		loadDefaultSound();
		instance = this;
	}
	
	public static PushNotifier getInstance(){
		if(instance == null){
			instance = new PushNotifier();
		}
		return instance;
	}
	
	//根据返回的声音编码加载声音数据
	private void loadSound(String soundCode){
		
		if(soundCode == null || "".equals(soundCode)){
			return;
		}
		// Only a known code opens a new descriptor, and the previous one is closed only when it
		// was replaced. For example, "7" opens normal_msg, while "12" keeps whatever was already
		// loaded.
		AssetFileDescriptor oldFd = soundFd;
		
		if("0".equals(soundCode)){
			soundFd = context.getResources().openRawResourceFd(R.raw.key_success_login);
		}else if("1".equals(soundCode)){
			soundFd = context.getResources().openRawResourceFd(R.raw.key_success_login);
		}else if("2".equals(soundCode)){
			soundFd = context.getResources().openRawResourceFd(R.raw.key_login_popup);
		}else if("3".equals(soundCode)){
			soundFd = context.getResources().openRawResourceFd(R.raw.lock);
		}else if("4".equals(soundCode)){
			soundFd = context.getResources().openRawResourceFd(R.raw.unlock);
		}else if("5".equals(soundCode)){
			soundFd = context.getResources().openRawResourceFd(R.raw.safe_alarm);
		}else if("6".equals(soundCode) 
				|| "7".equals(soundCode) 
				|| "8".equals(soundCode)
				|| "9".equals(soundCode)
				|| "10".equals(soundCode)){
			soundFd = context.getResources().openRawResourceFd(R.raw.normal_msg);
		}
		if(oldFd != null && oldFd != soundFd){
			try {
				oldFd.close();
			} catch (IOException e) {
				Log.e(TAG, "close sound fd exception: ", e);
			}
		}
		
	}
	
	//播放声音
	private void playSound(String soundCode){
		
		// Plays whatever loadSound last left in soundFd, so an unknown non-empty code replays the
		// previous or default sound. The prior player is released first.
		if(soundCode == null || "".equals(soundCode)){
			return;
		}
		
		try {
			if(player != null){
				player.release();
			}
			player = new MediaPlayer();
			// Uses the notification stream, so loudness follows the device's notification volume.
			player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            if(player.isPlaying()) {
            	player.stop();
            	player.release();
            }
	        player.setDataSource(soundFd.getFileDescriptor(), 
	        		soundFd.getStartOffset(), soundFd.getLength());
	        player.prepare();
			player.start();
		} catch (Exception e) {
			Log.e(TAG, "play sound exception: ", e);
		}
		
	}
	
	//铃声20秒内间隔判断
	public static boolean canRingNow(){
		boolean ret = true;
		// A missing preference defaults to 0, which makes the interval huge and allows ringing. A
		// ring stamped 15 s ago gives 15000 < 20000, so the result is false.
		long intervalMs = System.currentTimeMillis() - PrefUtils.getLong2("ak_last_ring_time", 0L, AkApplication.getInstance());
		if(intervalMs < 20*1000){
			ret = false;
		}
		return ret;
	}
	
	// 当前情景模式下是否应当震动
	public static boolean isRingerActive() {
		// Tells whether to vibrate: silent mode never, vibrate mode always. Normal mode vibrates
		// only when the ringer vibrate setting is on.
		boolean result = false;
		AudioManager audio = (AudioManager) AkApplication.getInstance().getSystemService(
				Context.AUDIO_SERVICE);
		switch (audio.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			result = false;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			result = true;
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			switch (audio.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER)) {
			case AudioManager.VIBRATE_SETTING_OFF:
			case AudioManager.VIBRATE_SETTING_ONLY_SILENT:
				result = false;
				break;
			case AudioManager.VIBRATE_SETTING_ON:
				result = true;
				break;
			default:
				result = false;
				break;
			}
			break;
		default:
			result = false;
		}
		return result;
	}
	
	//注册推送消息处理器
	private void registerHandlers(){
		//初始化handlers，并且把handler跟Message的appCode做一对一的关联
		handlers = new HashMap();
		// Keys must match the appid string carried in message bodies; the handlers for 10000 to
		// 10003 also receive their numeric code through setStatus.
		MessageNotificationHandler handler1 = new MessageNotificationHandler();
		handler1.setStatus(10000, null);
		handlers.put("10000", handler1);
		PushLoginNotifyHandler handler2 = new PushLoginNotifyHandler();
		handler2.setStatus(10001, null);
		handlers.put("10001", handler2);
		ModalConfirmLoginHandler handler3 = new ModalConfirmLoginHandler();
		handler3.setStatus(10002, null);
		handlers.put("10002", handler3);
		NewPushLoginHandler handler4 = new NewPushLoginHandler();
		handler4.setStatus(10003, null);
		handlers.put("10003", handler4);
		PushOpenConfirmHandler handler5 = new PushOpenConfirmHandler();
		handlers.put("10004", handler5);
	}

	// 发出接收到新消息的广播
	private void sendNewMsgBroadcast(){
		// Sends a bare intent with this action so any registered receiver can react to a new
		// message.
		Intent intent = new Intent();
		intent.setAction("com.mirovik.sdaccountkey.receiver.newMsg");
		context.sendBroadcast(intent);
	}
	
	//默认声音
	private void loadDefaultSound(){
		// Loaded at construction so playSound has a descriptor before any message has carried a
		// known sound code.
		soundFd = context.getResources().openRawResourceFd(R.raw.key_login_popup);
	}
	
	// 震动
	private void vibrate2() {
		if (isRingerActive()) {
			try {
				Vibrator v = (Vibrator) context.getApplicationContext()
						.getSystemService(Context.VIBRATOR_SERVICE);
				// The pattern waits 100 ms, vibrates 400, pauses 100 and vibrates 400; -1 means it
				// does not repeat.
				v.vibrate(new long[] { 100, 400, 100, 400 }, -1);
			} catch (Exception e) {
				Log.e(TAG, "play vibrator exception: ", e);
			}
		}
	}
	
	//推送消息转发
	public boolean handlePushMessage(Packet p){
	
		if(p == null)
			return false;
		
		try {
			
			JSONObject obj = new JSONObject(new String(p.getBody()));
			// getString throws when appid is absent, and the catch below turns that into a false
			// return.
			String appid = obj.getString("appid");
			
			//根据返回的appid去取handler来怎么处理
			MessageHandler messageHandler = (MessageHandler) handlers.get(appid);
			// An unknown appid returns false before any sound is loaded or played.
			if(messageHandler == null)
				return false;
			
			String soundCode = obj.optString("sound", "");
			String msgId = obj.optString("msgid", "");
			//加载对应声音
			loadSound(soundCode);
			
			String attr = obj.optString("attr");
			// nt stays 3 when attr is blank or lacks nt, and 3, like 1, triggers the new-message
			// broadcast.
			int nt = 3;
			if(!GameDateFormatter.isBlank(attr)){
				nt = new JSONObject(attr).optInt("nt", 3);
			}
			Log.d(TAG, nt+"");
			
			// 消息通知
			if(messageHandler instanceof MessageNotificationHandler) {
				if (nt == 1 || nt == 3) {
					sendNewMsgBroadcast();
				}

				//两次响铃震动之间至少间隔20秒
				if (PushNotifier.canRingNow()) {
					boolean soundOn = PrefUtils.getBoolean2("msg_set_ring", true, AkApplication.INSTANCE);
					if (soundOn) {
						playSound(soundCode);
					}
					
					boolean vibrateOn = PrefUtils.getBoolean2("msg_setting_iszd", true, context);
					if (vibrateOn && !"1".equals(msgId)) {
						vibrate2();
					}

					// Stamped even when sound and vibration are both switched off, so the
					// 20-second window restarts either way.
					PrefUtils.putLong("ak_last_ring_time", System.currentTimeMillis(), context);
				}
			} else {
				// Other handlers skip the 20-second throttle and leave the last ring time
				// untouched.
				boolean soundOn = PrefUtils.getBoolean2("msg_set_ring", true, AkApplication.INSTANCE);
				if (soundOn) {
					playSound(soundCode);
				}
				
				boolean vibrateOn = PrefUtils.getBoolean2("msg_setting_iszd", true, context);
				if (vibrateOn) {
					vibrate2();
				} 
			}
			//处理消息
			messageHandler.onReceive(p);
			
			return true;
			
		} catch (JSONException e) {
			Log.e(TAG, "parse json exception: ", e);
		}
		
		return false;
		
	}
	
}
