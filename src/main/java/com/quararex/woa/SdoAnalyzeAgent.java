/*
 * Collects analytics events and uploads them to the data-collection endpoint. Custom events and
 * flush markers are built as JSON and posted to one background HandlerThread owned by the
 * singleton. uploadCachedEvents stores a log in LogStore and, on Wi-Fi, replays stored records in
 * batches grouped by type under a common header. Records the server accepts are deleted and the
 * rest are marked failed. shouldSend gates batch and real-time uploads on network state, event
 * type and payload size, and sendLog encodes a payload and reports whether the server answered
 * resultCode 0.
 */
package com.quararex.woa;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SdoAnalyzeAgent {
    /**
     * Created eagerly. Its constructor starts the handler thread, so every queued event runs on
     * that one thread in posting order.
     */
    public static final SdoAnalyzeAgent INSTANCE = new SdoAnalyzeAgent();
    protected static String batchUploadUrl = ServerConfig.serverUrl
            + "/datacollect/sendBase64.shtm";
    protected static String uploadUrl = ServerConfig.serverUrl
            + "/datacollect/sendBase64.shtm";
    
    private static int uploadMode = 0;
    private static boolean enabled = true;
    /**
     * Source of the header attached to every batch in uploadCachedEvents.
     */
    private static HeaderProvider delegate = new DefaultHeaderProvider();

    /**
     * Bound to the agent's own HandlerThread looper, so posted EventTasks run off the caller's
     * thread.
     */
    private final Handler handler;

    private SdoAnalyzeAgent() {
        HandlerThread thread = new HandlerThread("SDOAnalyzeAgent");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static HeaderProvider getDelegate() {
        return delegate;
    }

    /**
     * Queues a flush event so that locally stored events get sent.
     *
     * @param ctx
     */
    protected static void flush(Context ctx) {
        // A null context is logged, but the flush event is still queued with it; any exception is
        // logged and swallowed.
        try {
            if (null == ctx) {
                AgentLog.error("SDOAnalyzeAgent",
                        "unexpected null context");
            }
            INSTANCE.flushPending(ctx);
        } catch (Exception e) {
            AgentLog.error("SDOAnalyzeAgent",
                    "Exception occurred in SDO.flush(). ");
        }
    }

    /**
     * Builds a custom event stamped with the current time and the acc count. If any JSON put
     * fails, the event is dropped without being queued.
     */
    private void queueEvent(final Context context, SharedPreferences prefs,
            final String tag, final String labels, final int counter) {
        final JSONObject event = new JSONObject();

        try {
            event.put(LogKeys.TYPE, LogKeys.EVENT_CUSTOM);
            event.put(LogKeys.TIMESTAMP, System.currentTimeMillis());
            event.put(LogKeys.TAG, tag);
            event.put(LogKeys.LABEL, labels);
            event.put(LogKeys.ACC, counter);
        } catch (JSONException e) {
            return;
        }

        handler.post(new EventTask(this, context, event));
    }

    protected static void logEvent(final Context context, final String tag,
            final String labels) {
        logEventWithAcc(context, tag, labels, 1);
    }

    /**
     * Rejects a null context, an empty tag or label, and a counter below 1, logging each case, so
     * only complete events reach the queue. logEvent uses counter 1.
     */
    protected static void logEventWithAcc(final Context ctx, final String tag,
            final String labels, final int counter) {
        if (ctx == null) {
            AgentLog.error("SDOAnalyzeAgent",
                    "unexpected null context");
            return;
        }

        if(tag == null || tag.length() == 0){
        	AgentLog.error("SDOAnalyzeAgent",
                    "tag is null or empty");
        	return;
        }
        
        if(labels == null || labels.length() == 0){
        	AgentLog.error("SDOAnalyzeAgent",
                    "label is null or empty");
        	return;
        }
        
        if (counter <= 0) {
            AgentLog.error("SDOAnalyzeAgent",
                    "Illegal value of acc");
            return;
        }

        INSTANCE.persistEvent(ctx, tag, labels, counter);
    }

    /**
     * Sends the payload as msg= followed by the URL-encoded Base64 of the LogEncoder output taken
     * as ISO-8859-1 bytes, posted in GB2312. Returns true only for a JSON reply with resultCode 0.
     * An empty body, a missing resultCode (read as -999) or any exception gives false. Being
     * synchronized, calls on the singleton run one at a time.
     */
    private synchronized boolean sendLog(Context ctx, JSONObject log, String url) {
    	boolean result = false;
        try {
            String logStr = log.toString();
            AgentLog.info("SDOAnalyzeAgent","Log is "+logStr);
            byte[] logBytes = LogEncoder.encode(logStr).getBytes("ISO-8859-1");
    		HttpResult resp = HttpHelper.post(ctx, ServerConfig.hosts[ServerConfig.hostIndex], url, "msg="
    				+ URLEncoder.encode(Base64Coder.encode(logBytes,
    						logBytes.length), "UTF-8"),
    				"GB2312");
    			AgentLog.info("SDOAnalyzeAgent", "数据采集 resp："+resp);
    			if(resp != null)
    			{
    				String jsonStr = resp.getBody();
    	            if (jsonStr != null && jsonStr.length() > 0) {
    	                JSONObject jo = new JSONObject(jsonStr);
    	                int code = jo.optInt("resultCode", -999);
    	                
    	                switch (code) {
    	                    case 0:
    	                    	result = true;
    	                        break;
    	                    default:
    	                        break;
    	                }
    	            }
    			}
        } catch (Exception e) {
        	result = false;
            AgentLog.debug("SDOAnalyzeAgent","数据采集 error:", e);
        }
        return result;
    }

    /**
     * Returns true only when the network condition holds and either the event is realtime,
     * instant, urgent or flush, or the payload is at least 1000 characters. For example, on Wi-Fi
     * a 400-character custom batch gives false, a 1200-character one gives true, and a
     * 400-character flush gives true.
     */
    private static boolean shouldSend(String event, Context ctx, int larger){
    	boolean result = false;
    	
        AgentLog.info("SDOAnalyzeAgent","Log Message Lenth is "+larger + " event type="+event);
        
        // Without ACCESS_NETWORK_STATE, the Wi-Fi state is not checked and sending is allowed on
        // any network.
        if (ctx.getPackageManager()
                .checkPermission("android.permission.ACCESS_NETWORK_STATE",
                        ctx.getPackageName()) != PackageManager.PERMISSION_GRANTED
                || NetworkState.isWifiConnected(ctx)) {
           if(larger < 1000 && !LogKeys.EVENT_REALTIME.equals(event) && !LogKeys.EVENT_INSTANT.equals(event) && !LogKeys.EVENT_URGENT.equals(event) && !LogKeys.EVENT_FLUSH.equals(event)){
        	   if(uploadMode == 1 && LogKeys.EVENT_LOGIN.equals(event)){//只有登录统计的信息达到数据量时才上报
        		   if(larger >= 1000){
        		   	result = true;
        		   }
        	   }else if(uploadMode == 2 && LogKeys.EVENT_LOGIN_FAILURE.equals(event)){//只有登录失败统计的信息达到数据量时才上报
        		   if(larger >= 1000){
        		   	result = true;
        		   }
        	   }else if(uploadMode == 3 &&(LogKeys.EVENT_LOGIN_FAILURE.equals(event) ||  LogKeys.EVENT_LOGIN.equals(event))){ 	 //只有登录失败统计和登录统计的信息达到数据量时才上报
        		   if(larger >= 1000){
        		   	result = true;
        		   }
        	   }else if(uploadMode == 0){
        		   if(larger >= 1000){
        		   	result = true;
        		   }
        	   }
           }else{ 
        	   result = true;
           }
        }
            	
    	return result;
    } 	  
    
    /**
     * Only queues a flush-type event on the handler thread.
     */
    private synchronized void flushPending(final Context ctx) {
        sendFlushEvent(ctx);
    }

    /**
     * The event is queued only when the agent's state preferences can be opened.
     */
    private synchronized void persistEvent(final Context ctx,
            final String tag, final String labels, final int counter) {
        SharedPreferences prefs = getStatePrefs(ctx);
        if (prefs != null){
            queueEvent(ctx, prefs, tag, labels, counter);
        }
    }

    private void sendFlushEvent(final Context context) {
        final JSONObject event = new JSONObject();

        try {
            event.put(LogKeys.TYPE, LogKeys.EVENT_FLUSH);
        } catch (JSONException e) {
            return;
        }

        handler.post(new EventTask(this, context, event));
    }

    /**
     * Private preferences file named per package for the agent's state.
     */
    private static SharedPreferences getStatePrefs(Context context) {
        return context.getSharedPreferences("SDO_agent_state_"
                + context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Realtime events always pass the size test, so only the network condition decides whether
     * this send happens.
     */
    public void sendEvent(Context context, JSONObject log){
    	if(shouldSend(LogKeys.EVENT_REALTIME, context, log.toString().length())){
    		sendLog(context, log, uploadUrl);
    	}
    }

    /**
     * Skips shouldSend entirely.
     */
    public void sendImmediately(Context context, JSONObject log){
    	sendLog(context, log, uploadUrl);
    }
    
    /**
     * Stores the log first, then on Wi-Fi walks every stored record. Empty records are skipped;
     * records of another version or without a JSON type are deleted; the rest are added to the
     * current batch.
     */
    public void uploadCachedEvents(Context context, JSONObject log) {
    	LogStore.save(context, log.toString());
        // When not on Wi-Fi, the new log stays stored and is picked up by a later call.
        if (NetworkState.isWifiConnected(context)) {
            final JSONObject messageHeader;
            messageHeader = delegate.buildHeader(context);
            if (null == messageHeader) {
                AgentLog.error("SDOAnalyzeAgent",
                        "Fail to construct message header");
                return;
            }

            List<LogRecord> localRecords = LogStore.loadAll(context);
            if(localRecords == null || localRecords.isEmpty()){
                return;
            }
            JSONObject reqJo = new JSONObject();
            JSONObject msgBody = new JSONObject();
            List<Integer> sentIds = new ArrayList<Integer>(0);
            // 构造JsonObject
            for (Iterator<LogRecord> localIt = localRecords.iterator(); localIt
                    .hasNext();) {
                String recordStr = null;
                LogRecord localRecord = localIt.next();
                JSONObject singleRecord = null;
            	String tyStr = null;
                if(localRecord == null || StringHelper.isEmpty(localRecord.getContent())){//去掉空记录
                	continue;
                }
            	if(!localRecord.isCurrentVersion()){//去掉版本不相符的记录
            		LogStore.delete(context, localRecord.getId());	
					continue;
				}
            	recordStr = localRecord.getContent();
                //获取记录的类型
                try{
                	singleRecord = new JSONObject(recordStr);
                	tyStr = singleRecord.getString(LogKeys.TYPE);
                }catch (Exception e) {
                	AgentLog.debug("SDOAnalyzeAgent","记录: "+recordStr+" 非json格式", e);
                	tyStr = "";
                }
                if (singleRecord == null||StringHelper.isEmpty(tyStr)) {//去掉非json格式的记录
                    LogStore.delete(context, localRecord.getId());
                    continue;
                }
                //记录记录的id,发送失败时要保存这些记录
                sentIds.add(localRecord.getId());  
                // Flush markers add no body entry, but their ids still join the batch, so they are
                // deleted or marked failed along with it.
                try{
                	if (!LogKeys.EVENT_FLUSH.equals(tyStr)) {
                		if (msgBody.isNull(tyStr)) {
                			JSONArray logArrays = new JSONArray();
                			logArrays.put(singleRecord);
                			msgBody.put(tyStr, logArrays);
                		} else {
                			JSONArray logArrays = msgBody
                					.getJSONArray(tyStr);
                			logArrays.put(singleRecord);
                			msgBody.put(tyStr, logArrays);
                		}
                	}

                	// reqJo is rebuilt on each pass, so its size covers every record gathered
                	// since the last send.
                	reqJo.put(LogKeys.HEADER, messageHeader)
                			.put(LogKeys.BODY, msgBody);
                }catch (Exception e) {
                	AgentLog.debug("SDOAnalyzeAgent","组装json串出错", e);
                }
                if(msgBody.length() >0 ){
                	// A flush record followed by more records is judged by size as a custom event;
                	// only a flush record at the end forces the pending batch out. A batch refused
                	// here stays open and keeps growing. Records still unsent when the loop ends
                	// remain in LogStore for a later call.
                	if(!shouldSend(LogKeys.EVENT_FLUSH.equals(tyStr) && localIt.hasNext()?LogKeys.EVENT_CUSTOM:tyStr,context, reqJo.toString().length())){
                		continue;
                	}
                    // Ids are deleted only after the server returns resultCode 0; otherwise each
                    // is marked failed through LogStore.
                    if (sendLog(context, reqJo, batchUploadUrl)) {                        	
                        for (Integer id : sentIds) {
                            LogStore.delete(context, id.intValue());
                        }
                    } else {// 发送失败
                        for (Integer id : sentIds) {
                            LogStore.markFailed(context, id);
                        }
                    }
                    // A new batch starts after each send attempt, whether it succeeded or not.
                    msgBody = new JSONObject();
                    reqJo = new JSONObject();
                    sentIds.clear();
                }
            }
        }
    }
   
}
