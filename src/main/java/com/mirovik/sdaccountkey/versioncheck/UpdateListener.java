/*
 * Callback through which update checks deliver their parsed UpdateInfo.
 */
package com.mirovik.sdaccountkey.versioncheck;

import com.mirovik.sdaccountkey.activity.update.UpdateInfo;

public interface UpdateListener {

	public void onUpdateInfo(UpdateInfo updateInfo);
}
