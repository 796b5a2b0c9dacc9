/*
 * Sends request packets over the push connection and matches replies to their callers by sequence
 * number. sendAndWait registers an empty response packet in pendingResponses and blocks on it.
 * Inbound packets are queued by onMessageReceived, drained by the PushMessageProcessor thread and
 * passed to dispatchResponse. dispatchResponse either fills and wakes the matching waiter or hands
 * type 4100 packets to PushNotifier. login and keepAlive build on sendAndWait under a partial wake
 * lock and update PushMonitor from the result.
 */
package com.mirovik.sdaccountkey.push;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.push.model.MessageType;
import com.mirovik.sdaccountkey.push.model.Packet;
import com.mirovik.sdaccountkey.push.model.PacketFactory;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的收发
 */
public class PushClient {
	
	static final String TAG = PushClient.class.getSimpleName();
	
	/** 等待响应包列表 */
	private static final List pendingResponses = Collections.synchronizedList(new ArrayList());
	/** 消息序列 */
	private static int sequence = 0;
	
	/** 推送消息列表 */
	static final List pushMessages = new ArrayList();
	/** 推送消息处理线程  */
	private static Thread processThread = null;
	
	/**
	 * 发送并等待推送消息响应
	 * @param type 消息类型
	 * @param body 消息体
	 * @param timeout 超时时间，单位：毫秒
	 * @return 响应消息，为null时表示超时；发送失败时返回请求消息
	 */
	public static Packet sendAndWait(MessageType type, String body, int timeout){
		
		//消息序列号
		int seqNo = nextSequence();
		
		//启动推送消息处理线程
		if(processThread == null){
			// Started lazily by the first sendAndWait and marked daemon so it does not keep the
			// process alive; queued packets reach dispatchResponse only through this thread.
			processThread = new Thread(new PushMessageProcessor());
			processThread.setDaemon(true);
			processThread.start();
		}
		
		//构建请求信息，发送Packet消息体
		Packet requestPacket = new Packet(type, body, seqNo);
		
		//构建响应信息
		Packet responsePacket = new Packet(seqNo);
		//补充pendingResponses信息（发送前登记：响应可能在发送返回前到达）
		pendingResponses.add(responsePacket);
		//Send if possible
		PushConnection pushClient = PushMonitor.getClient();
		// With no connection nothing is sent, but execution still falls through and waits the full
		// timeout unless a matching packet is dispatched.
		if(pushClient != null){
			boolean success = pushClient.send(requestPacket.toBytes());
			//send the request packet; the login body carries the ticket and is not logged
			Log.d(TAG, "send msg: type[" + type.getCode() + "], sequence[" + seqNo + "], body[" + (type == MessageType.MSG_TYPE_LOGIN ? "***" : body) + "], result[" + success + "]");
			// On send failure the request itself is returned, so callers can tell it from a reply
			// because its type still equals the request type, as login checks.
			if(!success){// send fail
				pendingResponses.remove(responsePacket);
				return requestPacket;
			}
		}
		
		// The version check and the wait both happen under responsePacket's monitor, which
		// dispatchResponse also takes before copyFrom and notify, so a reply that lands before
		// wait is seen and not lost.
		try {
			//synchronized的对象为responsePacket
			synchronized (responsePacket) {
				Log.d(TAG, "reponsemsg wait  " + responsePacket + "   start");
				//等待超时时间
				if (responsePacket.getVersion() == 0) // 响应已到达时不再等待
					responsePacket.wait(timeout);
				
				//在收到push消息之后会调用dispatchResponse这个方法
				//等待后这个值不变就是没有接收到消息，如果值变化，就是收到推送消息
				pendingResponses.remove(responsePacket);
				
				// The code treats a version still at 0 as no reply copied in, meaning a timeout.
				if (responsePacket.getVersion() == 0) {
					Log.d(TAG, "reponsemsg wait timeout");
					return null;
				} else {
					responsePacket.notifyAll();
					Log.d(TAG, "reponsemsg wait " + responsePacket + " end");
				}
			}
		} catch (Exception e) {
			
			Log.e(TAG, "wait reponse message exception: ", e);
			pendingResponses.remove(responsePacket);
			return null;
		}
		return responsePacket;
	}

	/**
	 * Sends one keep-alive with a 180000 ms (three-minute) timeout while a partial wake lock keeps
	 * the CPU running. A reply whose type is the keep-alive code plus one sets loggedIn. Any other
	 * reply, or a timeout, clears loggedIn and calls forwardSocketFlag.
	 */
	static void keepAlive() {
		PowerManager pm = (PowerManager) AkApplication.getInstance().getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
		try{
			wl.acquire();
			// Read before the wait, so the flag is forwarded for the socket the keep-alive went
			// out on.
			String currentSocket = PushMonitor.getSocketKey();
			//send keep alive message and wait for response
			Packet responsePacket = sendAndWait(MessageType.MSG_TYPE_KEEPALIVE, null, 180000);
			if(responsePacket != null){
				if(responsePacket.getType() == (MessageType.MSG_TYPE_KEEPALIVE.getCode() + 1 )){
					PushMonitor.loggedIn = true;
					Log.d(TAG, "keep live response success" + responsePacket.getSeqNo());
				}else{
					PushMonitor.loggedIn = false;
					Log.d(TAG, "keep live response fail");
					PushMonitor.forwardSocketFlag(currentSocket);
					if(CommonUtils.isDebugEnabled()){
						Log.d(TAG, "receive hello  wrong reply");
					}
				}
				
			}else{
				PushMonitor.loggedIn = false;
				Log.d(TAG, "keep live response fail");
				PushMonitor.forwardSocketFlag(currentSocket);
			}
		}catch(Exception e){
			Log.e(TAG, "push socket message exception: ", e);
		} finally {
			if (null != wl && wl.isHeld())
				wl.release(); 
		}
	}
	
	/**
	 * 推送消息转发
	 * @param msg
	 */
	public static void onMessageReceived(Packet msg){
		// Only queues the packet and wakes PushMessageProcessor, so dispatch runs on that thread
		// rather than the caller's.
		Log.d(TAG, "receive message: " + new String(msg.getBody()));
		synchronized (pushMessages) {
			pushMessages.add(msg);
			pushMessages.notifyAll();
		}
	}
	
	/**
	 * 发送响应消息
	 * @param requestPacket 请求消息
	 * @param body 响应消息体
	 * @return 发送结果
	 */
	public static boolean sendResponse(Packet requestPacket, String body){
		// Replies to a server-initiated packet without waiting. The reply is built from the
		// request with the new body and sent once. It returns false when there is no connection or
		// the send fails.
		PushConnection pushClient2 = PushMonitor.getClient();
		if(pushClient2 == null) {
			return false;
		}
		
		Packet responsePacket = PacketFactory.cloneWithBody(requestPacket, body);
		boolean success = pushClient2.send(responsePacket.toBytes());
		Log.d(TAG, "send response msg: type[" + requestPacket.getType() + "], body[" + body + "], result[" + success + "]");
		return success;
	}
	
	public static void startPushThread(){
		if(!PushMonitor.isSocketKeyMatched()) 
			return;
		
		new Thread(new KeepAliveTask()).start();
	}

	/**
	 * Any type other than 4100 is treated as a reply. It is found by sequence number and removed
	 * under the list lock, then filled and notified under its own lock, so the two locks are never
	 * held together.
	 */
	static void dispatchResponse(Packet receivePacket) {
		
		// 响应消息：唤醒对应的等待者
		if(receivePacket.getType() != 4100){
			//就是2步，一是复制包，二是移出列表
			Packet rPacketNo = null;
			synchronized (pendingResponses) {
				for (int index = 0; index < pendingResponses.size(); index++) {
					int rseqPacketNo = receivePacket.getSeqNo();
					Packet candidate = (Packet) pendingResponses.get(index);
					if (rseqPacketNo == candidate.getSeqNo()) {
						pendingResponses.remove(index);
						rPacketNo = candidate;
						break;
					}
				}
			}
			// A late reply whose waiter already timed out and removed itself finds no match and is
			// dropped.
			if (rPacketNo != null)
				synchronized (rPacketNo) {
					rPacketNo.copyFrom(receivePacket);
					rPacketNo.notify();
					Log.d(TAG, "response" + rPacketNo + "notify");
				}
		}else if(receivePacket.getType()==4100){
			//处理推送消息
			PushNotifier.getInstance().handlePushMessage(receivePacket);
		}
	}
	
	/**
	 * 连接推送服务器
	 * @return 是否收到登录响应
	 */
	public static boolean login(){
		// Makes up to three attempts, stopping once PushMonitor.pushEnabled is set, each sending
		// an encrypted ticket in a JSON body. The first reply whose type differs from the login
		// code returns true, even when its ret code causes the login data to be cleared. A missing
		// ticket, three failed or timed-out attempts, or an exception return false.
		PowerManager pm = (PowerManager) AkApplication.getInstance().getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
		try{
			wl.acquire();
			//最多尝试3次，未收到响应时重试
			for(int i = 0; i < 3 && !PushMonitor.pushEnabled; i++ ){
				JSONObject obj = new JSONObject();
				new LoginCrypto();
				String encryptLoginInfo = LoginCrypto.encryptLoginInfo(AkApplication.getInstance(), 935);
				if(encryptLoginInfo == null){
					return false;
				}
				try{
					obj.put("ticket", encryptLoginInfo);
				}catch(JSONException e){
					Log.e(TAG, "put json ticket field exception: ", e);
				}
				
				int errCode = 0;
				//发送登陆帐号的消息
				Packet responsePacket = PushClient.sendAndWait(MessageType.MSG_TYPE_LOGIN, obj.toString(), 180000);
				
				if(responsePacket != null && responsePacket.getType() != MessageType.MSG_TYPE_LOGIN.getCode()){
					
					try {
						String jsonString = new String(responsePacket.getBody());
						JSONObject jsonObject = new JSONObject(jsonString);
						errCode = jsonObject.optInt("ret");
					} catch (JSONException e) {
						Log.e(TAG, "get ret field from json exception: ", e);
					}
					
					
					if (ErrorCodes.ERROR_CODES.contains(Integer.valueOf(errCode))) {
						//返回这些错误码时清除登录数据
						LoginManager.clearLoginData(false);
					}
					
					Log.d(TAG, "login push server result " + i + new String(responsePacket.getBody()));
					return true;
				}
			}
			return false;
		}catch(Exception e){
			Log.e(TAG, "connect push server exception: ", e);
			return false;
		} finally {
			if (null != wl && wl.isHeld())
				wl.release(); 
		}
	}
	
	/**
	 * Synchronized so concurrent senders do not interleave the increment. Values run from 1 to
	 * 1000 and then wrap: after returning 1000, the next call reaches 1001, resets and returns 0.
	 */
	private static synchronized int nextSequence(){
		sequence++;
		if(sequence > 1000){
			sequence = 0;
		}
		return sequence;
	}
	
}
