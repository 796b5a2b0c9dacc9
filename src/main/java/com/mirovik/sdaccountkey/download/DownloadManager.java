/*
 * Coordinates package downloads and their progress notification. startDownload either hands an
 * existing file straight to the installer, or creates a DownloadTask, registers the AppInfo under
 * its URL and runs the task. Task callbacks flow into updateProgressNotification and
 * handleDownloadStatus, which draw a custom notification with pause and cancel buttons. Those
 * buttons send broadcasts whose action embeds the URL; per-URL PauseReceiver and CancelReceiver
 * instances are registered lazily to catch them. Completion and cancellation call
 * releaseDownloadTask, which removes the URL from all three maps. All state is static and shared
 * by every caller.
 */
package com.mirovik.sdaccountkey.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.service.DownloadService;
import com.quararex.whq.android.download.DownloadInfo;
import com.quararex.whq.android.util.download.DownloadTask;
import com.quararex.whq.android.util.NetworkInfoUtils;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    static final String TAG = DownloadManager.class.getSimpleName();

    /**
     * Maps download URL to AppInfo. pauseDownload, cancelDownload and updateProgressNotification
     * only act on URLs present here, so an AppInfo that startDownload never registered is ignored
     * by them.
     */
    private static final Map downloadTasks = new ConcurrentHashMap(0);
    /**
     * Pre-incremented by nextNotifyId, so the first id handed out is 900001.
     */
    private static int notifyIdCounter = 900000;
    /**
     * URL to registered receiver. Keeping them here means each URL registers at most once, and
     * releaseDownloadTask can find them to unregister.
     */
    private static final Map pauseReceivers = new ConcurrentHashMap(0);
    private static final Map cancelReceivers = new ConcurrentHashMap(0);

    public static int nextNotifyId() {
        notifyIdCounter++;
        return notifyIdCounter;
    }

    private static void init() {}



    public static AppInfo getAppInfo(String downloadUrl) {
        return (AppInfo) downloadTasks.get(downloadUrl);
    }


    /**
     * Passes the AppInfo to DownloadService as a serialized extra under "appInfo". The service
     * gets a copy whose download task is null, because that field is transient.
     */
    public static void startDownloadService(Context context,AppInfo appInfo){
        Intent startServiceIntent = new Intent(context, DownloadService.class);
        startServiceIntent.putExtra("appInfo",appInfo);
        context.startService(startServiceIntent);
    }

    /**
     * 开始下载，若安装包已存在则直接安装
     */
    public static void startDownload(Context context, AppInfo appInfo, boolean alertWhenMobile) {
        init();
        if ((context == null) || (appInfo == null)) {
            return;
        }
        if (StringUtil.isEmpty(appInfo.getDownloadUrl()))
            return;
        // An already existing save file takes the status 0 path with no DownloadInfo: the
        // installer is launched, the notification is cancelled and the URL is released, with no
        // network activity.
        File savePackageFile = new File(appInfo.getLocalSaveFilePath());
        if (savePackageFile.exists()) {
            handleDownloadStatus(context, appInfo, 0, null);
            return;
        }
        String info = "亲，您正在使用移动网络";
        // The non-WIFI toast is only a warning; the download proceeds whatever the network type.
        if (alertWhenMobile) {
            if (!"WIFI".equals(NetworkInfoUtils.getNetworkType(context))) {
                ToastUtil.showToast(context, info);
            }
        }
        DownloadTask task = appInfo.getDownloadFileTask();
        // A new task is created when there is none or the current one is not paused. A paused task
        // is left untouched here; pauseDownload resumes it by clearing its paused flag.
        if ((task == null) || (!task.isPaused())) {
            task = new DownloadTask(context, new DownloadCallback(context, appInfo),
                    appInfo.getDownloadUrl(), appInfo.getLocalSaveFilePath(),appInfo.getAppDownloadingFileName());
            appInfo.setDownloadFileTask(task);
            // Registered before execute, so callbacks arriving from the task can already find the
            // AppInfo by URL.
            downloadTasks.put(appInfo.getDownloadUrl(), appInfo);
            task.execute(new String[0]);
        }
    }

    /**
     * Called from the notification's pause button. A paused task has its flag cleared; otherwise
     * startDownload runs with no network warning. Either way the notification is then
     * force-redrawn with the stored percent, so the button label follows the new state.
     */
    public static void pauseDownload(Context context, String downloadUrl) {
        AppInfo appInfo = (AppInfo) downloadTasks.get(downloadUrl);
        if (appInfo == null) {
            Log.d(TAG, "pauseDownloadOneAppTask, appinfo[" + downloadUrl + "] is null");
            return;
        }
        DownloadTask downloadTask = appInfo.getDownloadFileTask();

        // A cancelled task gets no action at all, not even a notification refresh.
        if ((downloadTask == null || !downloadTask.isCancelled())) {
            if ((downloadTask == null) || (!downloadTask.isPaused()))  {
                startDownload(context, appInfo, false);
            } else {
                downloadTask.setPaused(false);
            }
            updateProgressNotification(context, appInfo.getDownloadUrl(),
                    Integer.valueOf(appInfo.getDownloadPercent()), null, true);
        }
    }

    /**
     * Only statuses 0, 1 and 2 are handled; any other value just logs. Status 0 installs and
     * releases. Statuses 1 and 2 show a toast and force a notification redraw.
     */
    static void handleDownloadStatus(Context context, AppInfo appInfo, int status, DownloadInfo info) {
        Log.d(TAG, "sendDownloadStatusChangeBroadcast:" + status);
        if ((context == null) || (appInfo == null))
            return;
        switch (status) {
            case 0:
                if (appInfo.getLocalSaveFilePath() != null) {
                    File file = new File(appInfo.getLocalSaveFilePath());
                    // FLAG_ACTIVITY_NEW_TASK is required because the context may be a service or
                    // application rather than an Activity. The installer is opened through a file
                    // Uri.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    NotificationManager notificationManager = (NotificationManager) context
                            .getSystemService("notification");
                    notificationManager.cancel(appInfo.getNotifyId());
                }
                // Runs even when the save path is null, so the URL's map entries and receivers are
                // still dropped.
                releaseDownloadTask(context, appInfo.getDownloadUrl());
                break;
            case 1:
                ToastUtil.showToast(context, "下载失败");
                // The paused flag is cleared before the forced redraw, so the button label is
                // drawn for a non-paused task.
                appInfo.getDownloadFileTask().setPaused(false);
                updateProgressNotification(context, appInfo.getDownloadUrl(),
                        Integer.valueOf(appInfo.getDownloadPercent()), info, true);
                break;
            case 2:
                ToastUtil.showToast(context, "下载停止");
                updateProgressNotification(context, appInfo.getDownloadUrl(),
                        Integer.valueOf(appInfo.getDownloadPercent()), info, true);
                break;
        }

    }

    /**
     * Acts only when a task exists and is not already cancelled. Otherwise the AppInfo stays
     * registered and only the completion log line is written.
     */
    public static void cancelDownload(Context context, String downloadUrl) {
        AppInfo appInfo = (AppInfo) downloadTasks.get(downloadUrl);
        if (appInfo == null) {
            Log.d(TAG, "cancelDownloadOneAppTask, appinfo[" + downloadUrl + "] is null");
            return;
        }
        DownloadTask downloadTask = appInfo.getDownloadFileTask();
        if ((downloadTask != null) && (!downloadTask.isCancelled())) {
            downloadTask.setPaused(false);
            downloadTask.cancelTask();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService("notification");
            // The notification is removed before release, since later redraws for this URL find no
            // AppInfo and return early.
            notificationManager.cancel(appInfo.getNotifyId());
            releaseDownloadTask(context, appInfo.getDownloadUrl());
        }
        Log.d(TAG, "cancelDownloadOneAppTask complete!");
    }

    /**
     * 刷新下载通知栏
     */
    static void updateProgressNotification(Context context, String downloadUrl, Integer percent, DownloadInfo info, boolean forceNotify) {
        // The AppInfo is looked up by URL rather than passed in, so progress for a released or
        // never-registered URL is dropped.
        Log.d(TAG, "sendDownloadProgressChangeBroadcast notify");
        AppInfo appInfo = (AppInfo) downloadTasks.get(downloadUrl);

        if (appInfo == null) {
            Log.d(TAG, "sendDownloadProgressChangeBroadcast, appinfo["
                    + downloadUrl + "] is null");
            return;
        }
        Log.d(TAG,
                "sendDownloadProgressChangeBroadcast appName: "
                        + appInfo.getAppName() + ", downloadUrl: " + downloadUrl);
        if (context == null) {
            return;
        }
        try {
            boolean notify;
            // Redraw rule: stored 42 and callback 42 means no redraw unless forced; callback 43
            // stores 43 and redraws. The new percent is stored before the forceNotify check.
            if (appInfo.getDownloadPercent() != percent.intValue()) {
                appInfo.setDownloadPercent(percent.intValue());
                notify = true;
            } else {
                notify = false;
            }
            if (forceNotify) {
                notify = true;
            }

            if (notify) {//强制通知或者进程增加
                int notifyId = appInfo.getNotifyId();
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService("notification");
                // Once a task is cancelled, any later progress callback removes the notification
                // instead of posting it again.
                if ((appInfo.getDownloadFileTask() != null)
                        && (appInfo.getDownloadFileTask().isCancelled())) {
                    notificationManager.cancel(appInfo.getNotifyId());
                    return;
                }
                // Only the displayed value is clamped. A forced refresh before any progress
                // (stored -1) shows "0% ", and the stored -1 is left as is.
                if (percent.intValue() < 0)
                    percent = Integer.valueOf(0);
                String percentString = percent.intValue() + "% ";
                String message = "App下载中";
                if (appInfo != null) {
                    message = appInfo.getAppName() + " " + appInfo.getVersionName();
                }
                Notification notification = new Notification(R.drawable.icon_logo,
                        message, System.currentTimeMillis());
                RemoteViews contentView = new RemoteViews(
                        context.getPackageName(),R.layout.txz_donwload_notification);
                contentView.setTextViewText(R.id.tvTitle, "极管家-" + message);
                contentView.setProgressBar(R.id.pbDownloadProgress, 100,
                        percent.intValue(), false);
                contentView
                        .setTextViewText(R.id.tvProgressPercent, percentString);
                // The label text depends on the task's paused state. This reads the task without a
                // null check, and an exception here is caught and logged below.
                contentView.setCharSequence(R.id.btnDNotificationPause, "setText",
                        !appInfo.getDownloadFileTask().isPaused() ? "继续" : "暂停");

                // 生成暂停和取消按钮监听
                if (!pauseReceivers.containsKey(appInfo.getDownloadUrl())) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("pauseButtonListener-" + appInfo.getDownloadUrl());
                    PauseReceiver pauseReceiver = new PauseReceiver(appInfo);
                    context.registerReceiver(pauseReceiver, filter);
                    pauseReceivers.put(appInfo.getDownloadUrl(), pauseReceiver);
                }
                if (!cancelReceivers.containsKey(appInfo.getDownloadUrl())) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("cancelButtonListener-" + appInfo.getDownloadUrl());
                    CancelReceiver cancelReceiver = new CancelReceiver(appInfo);
                    context.registerReceiver(cancelReceiver, filter);
                    cancelReceivers.put(appInfo.getDownloadUrl(), cancelReceiver);
                }
                // Every PendingIntent uses request code 0 and flags 0. They stay distinct because
                // their Intent actions differ by URL.
                contentView.setOnClickPendingIntent(R.id.btnDNotificationPause, PendingIntent
                        .getBroadcast(context, 0, new Intent("pauseButtonListener-" + appInfo.getDownloadUrl()), 0));
                contentView.setOnClickPendingIntent(R.id.btnDNotificationCancle, PendingIntent
                        .getBroadcast(context, 0, new Intent("cancelButtonListener-" + appInfo.getDownloadUrl()), 0));

                notification.contentView = contentView;
                notificationManager.notify(notifyId, notification);
            }
        } catch (Exception ex) {
            // Any failure while building or posting the notification is logged, and that update is
            // skipped.
            Log.e(TAG, "generate notification exception:", ex);
        }
    }

    /**
     * 释放下载任务
     */
    private static void releaseDownloadTask(Context context, String downloadUrl) {
        // With a null context nothing is removed, and the URL stays registered in all maps.
        if (context == null)
            return;
        downloadTasks.remove(downloadUrl);
        BroadcastReceiver receiver = (BroadcastReceiver) pauseReceivers
                .get(downloadUrl);
        if (receiver != null) {
            try {
                // An unregister failure is logged, and the map entry is still removed below, so a
                // later redraw for the same URL would register a fresh receiver.
                context.unregisterReceiver(receiver);
            } catch (Exception ex) {
                Log.e(TAG, "unregisterReceiver pauseButtonListener["
                        + downloadUrl + "] exception: ", ex);
            }
        }
        pauseReceivers.remove(downloadUrl);
        receiver = (BroadcastReceiver) cancelReceivers
                .get(downloadUrl);
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception ex) {
                Log.e(TAG, "unregisterReceiver cancelButtonListener["
                        + downloadUrl + "] exception: ", ex);
            }
        }
        cancelReceivers.remove(downloadUrl);
    }


}
