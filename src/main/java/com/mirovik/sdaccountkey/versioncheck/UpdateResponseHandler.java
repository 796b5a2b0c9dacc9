/*
 * Turns the update-check JSON reply into an UpdateInfo, stores a clock offset, and hands exactly
 * one UpdateInfo to the listener on every path, including error codes and parse failures.
 */
package com.mirovik.sdaccountkey.versioncheck;

import android.util.Log;

import com.mirovik.sdaccountkey.activity.update.UpdateInfo;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.net.URLDecoder;

import org.json.JSONObject;

class UpdateResponseHandler implements JsonObjectCallback {

	final UpdateChecker outer;
	final UpdateListener listener;

	UpdateResponseHandler(UpdateChecker outer, UpdateListener l) {
		this.outer = outer;
		this.listener = l;
	}

	@Override
	public void onResponse(int code, String message, JSONObject jo) {
		int updateFlag = 0;
		String title = "";
		String description = "";
		String downloadUrl = "";
		String changeLog = "";
		String updateTips = "";
		long curTime = 0L;
		UpdateInfo info = new UpdateInfo();
		info.setForceUpdate(false);

		// A nonzero code gives the listener an empty UpdateInfo with forceUpdate false.
		if (0 != code) {
			listener.onUpdateInfo(info);
			return;

		}

		try {
			updateFlag = jo.getInt("UpdateFlag");
			// CurTime is read as seconds and scaled to milliseconds; the stored offset is local
			// minus that value, so CurTime 1000 with a local clock of 1000500 ms stores 500.
			curTime = Long.parseLong((jo.getString("CurTime"))) * 1000L;
			long timeD = System.currentTimeMillis() - curTime;
			CommonUtils.setTimeDistance(timeD);
			info.setVersionCode(code);
			info.setTargetVersionCode(updateFlag);

			// Further fields are read only when UpdateFlag is nonzero; a null title falls back to
			// a default text, but any other missing field throws and skips the remaining setters.
			if (updateFlag != 0) {
				// 保存版本信息
				if (!jo.isNull("title")) {
					title = jo.getString("title");
				} else {
					title = "更新提示";
				}
				info.setTitle(title);
				String sd = jo.getString("UpdateNote2");
				try {
					// A malformed escape leaves the description empty instead of failing the whole
					// parse.
					sd = URLDecoder.decode(sd, "UTF-8");
				} catch (Exception e) {
					Log.e(UpdateChecker.tag, "UrlDecoder(" + sd + ") exception :", e);
					sd = "";
				}
				description = sd;
				info.setDescription(description);
				downloadUrl = jo.getString("NewVersion");
				info.setDownloadUrl(downloadUrl);
				changeLog = jo.getString("NewVersionURL");
				info.setChangeLog(changeLog);
				updateTips = jo.getString("AnnouceWebUrl");
				info.setUpdateTips(updateTips);
			}
			// Reached only when parsing finished without an exception; otherwise forceUpdate stays
			// false, while fields set before the failure and the stored time offset remain.
			info.setForceUpdate(true);
		} catch (Exception e) {
			Log.e(UpdateChecker.tag, "parse json [" + jo + "] exception", e);
		}
		listener.onUpdateInfo(info);
	}

}
