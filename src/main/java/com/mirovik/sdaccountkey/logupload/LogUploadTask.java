/*
 * Uploads the logs stored on disk to the server, one type at a time, from an AsyncTask background
 * thread. uploadAllLogs first checks that a network type is reported, then hands each stored type
 * to uploadLogsOfType. That method reads entries in pages of up to 20 and joins each page with
 * buildLogBatch into a "$"-separated batch headed by its MD5. sendLog then compresses,
 * Base64-encodes and posts the batch. Entries are removed from storage when the server replies
 * with return_code 0, and marked failed otherwise.
 */
package com.mirovik.sdaccountkey.logupload;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.common.db.LogStorage;
import com.mirovik.sdaccountkey.model.LogEntry;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;
import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.quararex.whq.android.util.DeviceUtils;
import com.quararex.whq.android.util.NetworkInfoUtils;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.codec.Base64;
import com.quararex.whq.android.net.ApiResponse;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * <p>
 * 日志上传任务，负责将本地磁盘的日志上传至服务器
 * 
 */
public class LogUploadTask extends AsyncTask {
	private final static String tag = LogUploadTask.class.getSimpleName();
	/**
	 * Used for the network checks and to build the API client.
	 */
	private Context context = null;

	public LogUploadTask(Context context) {
		this.context = context;
	}

	/**
	 * 将日志发送给服务器
	 * 
	 * @param type
	 *          日志类型
	 * @param log
	 *          要上传的日志
	 * @return 服务器响应
	 */
	private ApiResponse sendLog(String type, String log) {
		Log.i(tag, "orig str: " + log);
		Map<String, String> kvParams = new HashMap<String, String>();
		// Bytes use the platform default charset; they are zlib-compressed and Base64-encoded, so
		// only the encoded form goes into the content parameter.
		byte[] orig = log.getBytes();
		orig = LogFormatter.compress(orig);
		log = Base64.encodeToString(orig);
		Log.i(tag, "base64 str: " + log);
		kvParams.put("type", type);
		kvParams.put("content", log); // 不传递原始内容
		// ImFlag carries the machine id encrypted by LoginCrypto.
		kvParams.put("ImFlag", LoginCrypto
				.encrypt(DeviceUtils.getMachineId(AkApplication.getInstance())));

		BaseApiClient client = new BaseApiClient(context);
		String url = "https://service.example/fk/app/mobileLogServer/sendZipLog";

		int cmdId = 936; // 命令字
		return client.postSync(url, cmdId, kvParams); // 同步请求服务器
	}

	/**
	 * 将一些日志整理成一次提交的批次
	 * 
	 * @param logs
	 *          日志记录
	 * @return 格式化好的汇聚日志
	 */
	private String buildLogBatch(List<String> logs) {
		// The result layout is md5$log1$log2 and so on; null or empty entries are skipped and "$"
		// inside an entry becomes a space, so the batch can be split on "$". For example, ["a",
		// "", "b$c"] joins to "a$b c" and returns "<md5 of a$b c>$a$b c", while a list with no
		// non-empty entries returns "".
		String integrateLog = "";
		if (logs != null && !logs.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			boolean isNotFirst = false;
			for (String l : logs) {
				if (StringUtil.isNotEmpty(l)) {
					if (isNotFirst) {
						sb.append("$");
					}
					isNotFirst = true;
					sb.append(l.replaceAll("\\$", " ")); // 拆包时以 “$” 分隔日志。此处要保证不存在这个字符
				}
			}
			integrateLog = sb.toString();
			// 在内容前加上md5
			if (StringUtil.isEmpty(integrateLog)) {
				integrateLog = "";
			} else {
				Log.i(tag, "before md5: " + integrateLog);
				String md5Str = md5(integrateLog);
				Log.i(tag, "md5: " + md5Str);
				integrateLog = md5Str + "$" + integrateLog;
			}
		}
		return integrateLog;
	}

	/**
	 * 上传本地磁盘上某种类型的所有日志记录
	 * 
	 * @param type
	 *          类型
	 */
	private void uploadLogsOfType(String type) {
		// 批量上传。每次上传20条记录
		long startId = 0;
		while (true) {
			// startId is the highest id seen so far and is passed as the start of the next query;
			// the page size 20 also drives the loop exit below.
			List<LogEntry> list = LogStorage.query(type, startId, 20);
			List<String> logs = new ArrayList<String>(0);
			if (list != null && !list.isEmpty()) {
				for (LogEntry e : list) {
					if (e != null) {
						if (e.getId() > startId) {
							startId = e.getId();
						}
						logs.add(e.getContent());
					}
				}
				// 将日志合并处理
				String log = buildLogBatch(logs);

				// 如果网络不可用，则直接跳过
				if (StringUtil.isEmpty(NetworkInfoUtils.getNetworkType(context))) {
					break;
				}

				ApiResponse res = sendLog(type, log);
				// 分析响应结果
				boolean isSucc = false;

				if (res != null && res.isSuccess()) {
					try {
						JSONObject jo = new JSONObject(res.getBody());
						// Success needs both a successful response and return_code 0 in the JSON
						// body; a missing return_code defaults to -1 and counts as failure.
						isSucc = jo.optInt("return_code", -1) == 0;
					} catch (Exception e) {
						Log.e(tag, "parse json[" + res.getBody() + "] error: ", e);
						isSucc = false;
					}
				}
				if (isSucc) {
					for (LogEntry e : list) {
						if (e != null) {
							LogStorage.remove(e.getId());
						}
					}
				} else {
					// Failed entries stay in storage, marked through LogStorage.markFailed.
					for (LogEntry e : list) {
						if (e != null) {
							LogStorage.markFailed(e.getId());
						}
					}
				}
			}
			// A null or short page ends the loop. For example, pages of 20, 20 and 5 rows stop
			// after the third, while exactly 40 rows need a fourth, empty query to stop.
			if ((list == null || list.size() < 20)) {
				break;
			}
		}
	}

	/**
	 * 对String进行md5
	 * 
	 * @param src
	 *          源字符串
	 * @return 如果运算出错，则返回null
	 * 
	 */
	private static String md5(String src) {
		// Returns the digest as 32 lowercase hex digits, or null if hashing throws.
		char HEX_STR[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
				'e', 'f' };
		String resultStr = null;
		try {
			byte[] resByte = src.getBytes();
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(resByte);
			byte[] data = md5.digest();
			char str[] = new char[2 * data.length];
			int k = 0;
			for (int i = 0; i < data.length; i++) { // 将结果转化为字符串
				byte byte0 = data[i];
				// byte0 is sign-extended to int, but the mask keeps only the high nibble; for
				// example byte 0xA3 (-93) yields 'a' and then '3'.
				str[k++] = HEX_STR[byte0 >>> 4 & 0xf];
				str[k++] = HEX_STR[byte0 & 0xf];
			}
			resultStr = new String(str);
			return resultStr;
		} catch (Exception e) {
		}
		return resultStr;
	}

	/**
	 * Always returns null; when no network type is reported nothing is read from storage,
	 * otherwise each non-null type is uploaded in turn.
	 */
	protected String uploadAllLogs(String... data) {
		// 1. 按类型查找
		Log.i(tag, "----- begin upload logs -----");
		// 如果网络不可用，则直接跳过
		if (StringUtil.isEmpty(NetworkInfoUtils.getNetworkType(context))) {
			Log.i(tag, "----- end upload logs: network is invalid -----");
			return null;
		}

		Set<String> types = LogStorage.getTypes();
		if (types != null && !types.isEmpty()) {
			Iterator<String> it = types.iterator();
			while (it.hasNext()) {
				String type = it.next();
				if (type != null) {
					// 针对某种类型进行数据上传
					uploadLogsOfType(type);
				}
			}
		}
		Log.i(tag, "----- end upload logs -----");
		return null;
	}

	@Override
	protected Object doInBackground(Object[] data) {
		return uploadAllLogs((String[]) data);
	}
}
