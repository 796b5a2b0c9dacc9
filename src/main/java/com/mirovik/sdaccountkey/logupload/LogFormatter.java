/*
 * Builds the pipe-separated text records that logs are uploaded as, and zlib-compresses record
 * bytes for upload. Every formatter starts with the fields android, OS release and device model.
 * Depending on the method, it then adds the active network type, a local timestamp with
 * millisecond precision, the machine id, and either the body or a stack trace. Stack traces have
 * each "$" replaced by a space, because the upload joins records with "$" as the separator.
 */
package com.mirovik.sdaccountkey.logupload;

import android.util.Log;

import com.compress.zlib.ZlibOutputStream;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.quararex.whq.android.util.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.Deflater;

/**
 * <p>
 * 日志格式化。所有的日志上传统一采用“|”分隔的字符串
 * 
 */
public class LogFormatter {

	/**
	 * Used as the log tag and as the prefix of the compression error message.
	 */
	private static final String TAG = LogFormatter.class.getSimpleName();

	/**
	 * 格式化头部，不包含堆栈
	 */
	public static String formatHeader(String body) {
		// Only this formatter replaces "|" in the body with a space, so the body cannot add
		// fields; a null body is appended as the text "null", giving
		// "android|<release>|<model>|null".
		return new StringBuffer().append("android") // 设备类型
				.append("|" + android.os.Build.VERSION.RELEASE) // 操作系统版本
				.append("|" + android.os.Build.MODEL) // 手机型号
				.append("|" + (body == null ? body : body.replaceAll("\\|", " ")))
				.toString();
	}

	/**
	 * 格式化头部，带堆栈
	 */
	public static String formatHeaderWithTrace(Throwable e) {
		// Fields in order are android, release, model, network type, timestamp, then the trace;
		// the trailing "|" is always added, so a null Throwable leaves the record ending in "|".
		StringBuffer sb = new StringBuffer();
		sb.append("android");
		sb.append("|" + android.os.Build.VERSION.RELEASE);
		sb.append("|" + android.os.Build.MODEL); // 手机型号
		sb.append("|" + CommonUtils.getActiveNetworkType());
		sb.append("|" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
		sb.append("|");
		if (e != null) {
			sb.append(stackTraceToString(e));
		}
		return sb.toString();
	}

	/**
	 * 压缩处理。返回压缩后的字节数据
	 */
	public static byte[] compress(final byte[] body) {
		byte[] data = null;
		try {
			// The compressed output collects in memory; the DataOutputStream only forwards the raw
			// bytes to the zlib stream.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ZlibOutputStream zipOut = new ZlibOutputStream(bos, Deflater.DEFAULT_COMPRESSION);
			DataOutputStream dos = new DataOutputStream(zipOut);
			dos.write(body);
			dos.flush();
			// Closing the zlib stream before reading bos makes it write out its remaining
			// compressed data, so bos holds the whole stream when toByteArray is called.
			zipOut.close();
			data = bos.toByteArray();
			bos.close();
		} catch (Exception e) {
			// On any failure, including a null body, the error is logged and null is returned, so
			// callers receive null instead of bytes.
			Log.e(TAG, TAG + " zlib 压缩出错: ", e);
		}
		return data;
	}

	/**
	 * 格式化日志，并在里面加上当前手机上的网络信息
	 */
	public static String formatWithNetwork(final String body) {
		// Record fields are android|release|model|network type|timestamp|machine id|body; the body
		// is appended unchanged, so a "|" inside it shifts the fields a parser sees.
		return new StringBuffer().append("android") // 设备类型
				.append("|" + android.os.Build.VERSION.RELEASE) // 操作系统版本
				.append("|" + android.os.Build.MODEL) // 手机型号
				.append("|" + CommonUtils.getActiveNetworkType()) // 网络类型
				.append("|" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())) // 时间
				.append("|" + String.valueOf(DeviceUtils.getMachineId(AkApplication.getInstance()))) // 手机唯一标识
				.append("|" + body) // 日志内容
				.toString();
	}

	/** 
	 * 将堆栈信息转换字符串。如果堆栈中含有“$”，则转换为“ ”。 
	 */
	private static String stackTraceToString(Throwable e) {
		String msg = null;
		StringWriter writer = new StringWriter();
		PrintWriter pringWriter = new PrintWriter(writer);
		// Prints the full trace, including any causes, into the in-memory writer.
		e.printStackTrace(pringWriter);
		// 拆包时以 “$” 分隔日志。此处要保证不存在这个字符
		pringWriter.close();
		msg = writer.toString();
		if (msg != null) {
			// replaceAll takes a regex, so "$" must be escaped; for example "Outer$Inner.run"
			// becomes "Outer Inner.run".
			msg = msg.replaceAll("\\$", " ");
		}

		return msg;
	}

	/**
	 * Produces the same field layout as formatWithNetwork, ending with the machine id and the
	 * unmodified body.
	 */
	public static String formatWithNetworkInfo(String body) {
		return new StringBuffer().append("android") // 设备类型
				.append("|" + android.os.Build.VERSION.RELEASE) // 操作系统版本
				.append("|" + android.os.Build.MODEL) // 手机型号
				.append("|" + CommonUtils.getActiveNetworkType()) // 网络类型
				.append("|" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())) // 时间
				.append("|" + String.valueOf(DeviceUtils.getMachineId(AkApplication.getInstance()))) // 手机唯一标识
				.append("|" + body) // 日志内容
				.toString();
	}

	/**
	 * Like formatWithNetworkInfo but without the machine id: android|release|model|network
	 * type|timestamp|body.
	 */
	public static String formatWithTimestamp(final String body) {
		return new StringBuffer().append("android") // 设备类型
				.append("|" + android.os.Build.VERSION.RELEASE) // 操作系统版本
				.append("|" + android.os.Build.MODEL) // 手机型号
				.append("|" + CommonUtils.getActiveNetworkType()) // 网络类型
				.append("|" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())) // 时间
				.append("|" + body) // 日志内容
				.toString();
	}

	/**
	 * Builds exactly the same fields as formatWithTimestamp.
	 */
	public static String formatWithTimestampAndType(final String body) {
		return new StringBuffer().append("android") // 设备类型
				.append("|" + android.os.Build.VERSION.RELEASE) // 操作系统版本
				.append("|" + android.os.Build.MODEL) // 手机型号
				.append("|" + CommonUtils.getActiveNetworkType()) // 网络类型
				.append("|" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())) // 时间
				.append("|" + body) // 日志内容
				.toString();
	}
}
