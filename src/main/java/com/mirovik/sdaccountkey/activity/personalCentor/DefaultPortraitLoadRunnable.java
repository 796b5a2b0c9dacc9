/*
 * Loads the current avatar URL into the choose-portrait activity. It then compares two stored
 * version strings to decide whether the system avatar list must be fetched again.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;

import com.mirovik.sdaccountkey.settings.PrefUtils;

class DefaultPortraitLoadRunnable implements Runnable {
  final TXZChooseDefaultPortraitActivity activity;

  DefaultPortraitLoadRunnable(TXZChooseDefaultPortraitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.avatarUrl = PrefUtils.getString2("txz_avatar_url", "", null);

    // 检查版本是否已变化，变化则进行刷新
    String originVersion = PrefUtils.getString2("txz_version_system_avatars_origin", "", null);
    String curVersion = PrefUtils.getString2("txz_version_system_avatars", "", null);
    Log.d(TXZChooseDefaultPortraitActivity.TAG,
        "originVersion[" + originVersion + "] curVersion[" + curVersion + "]");
    // Example: origin "3" and current "4" differ, so the avatars are refreshed and origin becomes
    // "4", and the next run skips the refresh. When neither value is stored, both default to ""
    // and count as unchanged.
    if (!originVersion.equals(curVersion)) {
      // 更新
      activity.refreshAvatars();

      PrefUtils.putString("txz_version_system_avatars_origin", curVersion, null);
    } else {
      // 缓存数据不存在，更新
      if (activity.getCachedAvatars() == null) {
        // With unchanged versions, a fetch still happens if the activity has no cached avatar
        // list.
        activity.refreshAvatars();
      }
    }
  }
}
