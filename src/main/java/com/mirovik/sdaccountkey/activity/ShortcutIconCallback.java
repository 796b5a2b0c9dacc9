/*
 * Callback for the shortcut icon download: once the bitmap arrives it broadcasts an
 * install-shortcut request whose launch intent opens AkSplashActivity_ with the plugin's pid,
 * account type, URL and name.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.quararex.whq.android.util.ToastUtil;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;

class ShortcutIconCallback extends com.androidquery.callback.AjaxCallback {

    final BaseWebviewActivity activity;
    /**
     * Name shown under the shortcut, also passed to the splash screen as plugin_name.
     */
    final String shortcutName;
    final int pluginPid;
    final int pluginAccountType;
    final String pluginUrl;

    ShortcutIconCallback(BaseWebviewActivity baseWebviewActivity, String name, int pid, int accountType, String url)
    {
        super();
        activity = baseWebviewActivity;
        shortcutName = name;
        pluginPid = pid;
        pluginAccountType = accountType;
        pluginUrl = url;
    }

    /**
     * Builds the outer install intent and the inner launch intent, then hands both to the launcher
     * in one broadcast.
     */
    public void callback(String url, Bitmap bitmap, com.androidquery.callback.AjaxStatus status)
    {
        // Runs before the null check, so the progress dialog closes whether or not an icon was
        // fetched.
        activity.hideProgressDialog();
        if (bitmap != null)
        {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", shortcutName);
            // duplicate set to true lets the launcher add a shortcut even when one with the same
            // name already exists.
            shortcutIntent.putExtra("duplicate", true);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setClassName(activity, AkSplashActivity_.class.getName());
            intent.addCategory("android.intent.category.LAUNCHER");
            // nameUI carries ONE_GZHAN_UI so the splash screen knows which screen to open with the
            // plugin extras that follow.
            intent.putExtra("nameUI", AkSplashActivity.ONE_GZHAN_UI);
            intent.putExtra("plugin_pid", pluginPid);
            intent.putExtra("plugin_account_type", pluginAccountType);
            intent.putExtra("plugin_url", pluginUrl);
            intent.putExtra("plugin_name", shortcutName);
            // The launcher starts this intent from outside the app's task, so it needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
            shortcutIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
            // The launcher receives this as a broadcast; this code gets no result back, and the
            // toast that follows is shown once the broadcast is sent.
            activity.sendBroadcast(shortcutIntent);
            ToastUtil.showToast(activity, "\u6DFB\u52A0\u5230\u684C\u9762\u6210\u529F");
            return;
        } else
        {
            // A null bitmap means the icon download failed, so no broadcast is sent and a
            // different toast is shown.
            ToastUtil.showToast(activity, "\u83B7\u53D6\u56FE\u6807\u5931\u8D25");
            return;
        }
    }

    @Override
    public void callback(String url, Object result, com.androidquery.callback.AjaxStatus status)
    {
        // The generic callback casts the result to Bitmap and hands it to the typed overload
        // above.
        callback(url, (Bitmap) result, status);
    }
}
