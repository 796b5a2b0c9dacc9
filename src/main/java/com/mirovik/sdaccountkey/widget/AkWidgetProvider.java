/*
 * Shows a six-character one-time password as a row of letter images on a home-screen widget, with
 * three tap areas that each open AkWidgetStubActivity_. onEnabled starts a repeating alarm that
 * broadcasts the REQUEST_PWD action every 30 seconds, with the first tick at the next 30-second
 * boundary that PwdWidgetHelper computes. onReceive turns that action, and BLOCK_PWD, into a
 * redraw of every instance through updateAllWidgets and onUpdate, and onDisabled cancels the
 * alarm. onUpdate gets the password from a DynamicPwdKeyController that it shares statically with
 * DynamicPasswordFragment, and draws placeholder images whenever no six-character password is
 * available.
 */
package com.mirovik.sdaccountkey.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.home.DynamicPasswordFragment;
import com.mirovik.sdaccountkey.activity.widgit.AkWidgetStubActivity_;
import com.mirovik.sdaccountkey.keymanage.dynamickey.AkDkPwdSwapData;
import com.mirovik.sdaccountkey.keymanage.dynamickey.DynamicPwdKeyController;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.push.PushMonitor;

public class AkWidgetProvider extends AppWidgetProvider {

    private static final String TAG = AkWidgetProvider.class.getSimpleName();
    /**
     * Set only in the instance that ran onEnabled; the local of the same name in onUpdate shadows
     * it and leaves it untouched.
     */
    private PendingIntent refreshPendingIntent = null;

    /**
     * Looks up the ids of every placed instance of this provider and passes them straight to
     * onUpdate, so each alarm tick redraws all of them at once.
     */
    private void updateAllWidgets(Context context) {

        // 更新所有的部件
        Log.d(TAG, "OnRequestPwd start ...");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int ids[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, AkWidgetProvider.class));
        // An empty array still reaches onUpdate, which then generates a password but draws nothing
        // because its loops run zero times.
        if (null != ids) {
            onUpdate(context, appWidgetManager, ids);
        }
    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "onDisabled start ...");
        super.onDisabled(context);

        // 每次广播都是新的实例，需要重新构造同样的 PendingIntent 才能取消闹钟
        if (null == refreshPendingIntent) {
            // The action, request code 0 and flags 0 are the same as in onEnabled, so this
            // PendingIntent matches the registered one and AlarmManager.cancel removes that alarm.
            refreshPendingIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent("com.mirovik.akaccountkey.widget.REQUEST_PWD"), 0);
        }

        if (null != refreshPendingIntent) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(refreshPendingIntent);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "onEnabled start ...");
        super.onEnabled(context);

        // 每 30 秒发送一次广播，更新小部件里面的密码。
        Intent intent = new Intent("com.mirovik.akaccountkey.widget.REQUEST_PWD");
        refreshPendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        PwdWidgetHelper helper = PwdWidgetHelper.getInstance(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The RTC clock uses the same wall-clock base as the value getMillisToNextPeriod returns.
        // RTC alarms do not wake the device, so ticks that come due during sleep are delivered on
        // the next wake, and newer platforms may batch repeating alarms off the exact boundary.
        alarmManager.setRepeating(AlarmManager.RTC, helper.getMillisToNextPeriod(), 30 * 1000,
                refreshPendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(TAG, "onReceive start ...");

        // Both custom actions only trigger a redraw; every other action, and a null intent or
        // action, goes to super, which dispatches the standard widget broadcasts to onUpdate,
        // onEnabled and onDisabled.
        if (null != intent && null != intent.getAction()) {
            if (intent.getAction().equals("com.mirovik.akaccountkey.widget.REQUEST_PWD")) {
                updateAllWidgets(context);
            } else if (intent.getAction().equals("com.mirovik.akaccountkey.widget.BLOCK_PWD")) {
                updateAllWidgets(context);
            } else {
                super.onReceive(context, intent);
            }

        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this
        // provider
        Log.d(TAG, "onUpdate start ...");

        final PwdWidgetHelper helper = PwdWidgetHelper.getInstance(context);
        String newPwd;
        // Without login info the password stays empty, which routes drawing to the placeholder
        // branch below.
        if (LoginManager.hasLoginInfo()) {
            // Reuses the controller held statically by DynamicPasswordFragment; if none is held,
            // builds one, runs init() and stores it back, so later ticks and the fragment use the
            // same instance.
            DynamicPwdKeyController dynamickeyManager = DynamicPasswordFragment
                    .getDynamicKeyManager();
            if (dynamickeyManager == null) {
                dynamickeyManager = new DynamicPwdKeyController(context);
                dynamickeyManager.init();
                DynamicPasswordFragment.setDynamicKeyManager(dynamickeyManager);
            }

            // A null result leaves the password empty and leads to the placeholder images.
            final AkDkPwdSwapData mSwapData = dynamickeyManager.generatePassword();
            if (mSwapData != null) {
                newPwd = new String(mSwapData.danamicpwd);
            } else {
                newPwd = "";
            }
        } else {
            newPwd = "";
        }
        // Only a password of exactly six characters is drawn; an empty one, or any other length,
        // gets six placeholder images instead. For example, "ABCDEF" is drawn letter by letter,
        // while "" is not.
        if (null != newPwd && newPwd.length() == 6) {
            final int N = appWidgetIds.length;

            for (int i = 0; i < N; i++) {
                // A fresh RemoteViews is built for every widget id, and updateAppWidget then
                // replaces that widget's whole view with it.
                RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.dkwigetlayout);

                // Indexing bytes as characters relies on each of the six characters encoding to
                // one byte; for example, 'B' becomes byte 66, is cast back to 'B' and maps to
                // txz_dm_b.
                byte[] securityPwdInteger = newPwd.getBytes();
                for (int j = 0; j < 6; j++) {
                    int id = helper.getLetterDrawable((char) securityPwdInteger[j]);
                    views.setImageViewResource(helper.getAreaId(j), id);
                }

                // The login button image depends only on the push state here, because this branch
                // is reached only after a password was generated.
                if (PushMonitor.isLoggedIn()) {
                    views.setImageViewResource(R.id.widget_pushlogin,
                            R.drawable.txz_widget_btn_login2);
                } else {
                    views.setImageViewResource(R.id.widget_pushlogin,
                            R.drawable.txz_widget_btn_login);
                }

                // 点击动态密码部分，打开 AkWidgetStubActivity_。
                Intent refreshIntent = new Intent(AkApplication.INSTANCE.getApplicationContext(),
                        AkWidgetStubActivity_.class);
                refreshIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                refreshIntent.putExtra("gotoTarget", "dk");
                // This intent sets no action, and PendingIntent matching ignores extras, so it
                // reuses any earlier PendingIntent for this activity with request code 0;
                // FLAG_UPDATE_CURRENT rewrites that PendingIntent's gotoTarget to "dk".
                PendingIntent refreshPendingIntent = PendingIntent.getActivity(
                        AkApplication.INSTANCE.getApplicationContext(), 0, refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget_pwd_layout, refreshPendingIntent);
                Log.d(TAG, "set dk over.");

                Intent xcodeIntent = new Intent(AkApplication.INSTANCE.getApplicationContext(),
                        AkWidgetStubActivity_.class);
                xcodeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The time-based action makes this Intent differ from the dk one. Without it, the
                // two would match, FLAG_UPDATE_CURRENT would overwrite gotoTarget with "xcode",
                // and both areas would open the same target.
                xcodeIntent.setAction(System.currentTimeMillis() + "");
                xcodeIntent.putExtra("gotoTarget", "xcode");
                PendingIntent xcodePendingIntent = PendingIntent.getActivity(
                        AkApplication.INSTANCE.getApplicationContext(), 0, xcodeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget_xcode_layout, xcodePendingIntent);
                Log.d(TAG, "set xcode over.");

                Intent pushIntent = new Intent(AkApplication.INSTANCE.getApplicationContext(),
                        AkWidgetStubActivity_.class);
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The "push" suffix keeps this action different from the xcode action even when
                // currentTimeMillis returns the same value for both.
                pushIntent.setAction(System.currentTimeMillis() + "push");
                pushIntent.putExtra("gotoTarget", "push");
                PendingIntent pushPendingIntent = PendingIntent.getActivity(
                        AkApplication.INSTANCE.getApplicationContext(), 0, pushIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget_pushlogin_layout, pushPendingIntent);
                Log.d(TAG, "set push over.");

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetIds[i], views);
            }
        } else {
            // Fallback drawing: the same layout and the same three tap targets, but every position
            // shows v6_dm_dvi.
            final int N = appWidgetIds.length;

            for (int i = 0; i < N; i++) {
                RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.dkwigetlayout);

                for (int j = 0; j < 6; j++) {
                    int id = R.drawable.v6_dm_dvi;
                    views.setImageViewResource(helper.getAreaId(j), id);
                }

                // Here the login button also requires stored login info, because this branch is
                // taken both when logged out and when generation failed.
                if (LoginManager.hasLoginInfo() && PushMonitor.isLoggedIn()) {
                    views.setImageViewResource(R.id.widget_pushlogin,
                            R.drawable.txz_widget_btn_login2);
                } else {
                    views.setImageViewResource(R.id.widget_pushlogin,
                            R.drawable.txz_widget_btn_login);
                }

                // 点击动态密码部分，打开 AkWidgetStubActivity_。
                Intent dkintent = new Intent(AkApplication.INSTANCE.getApplicationContext(),
                        AkWidgetStubActivity_.class);
                dkintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dkintent.putExtra("gotoTarget", "dk");
                PendingIntent dkPendingIntent = PendingIntent.getActivity(
                        AkApplication.INSTANCE.getApplicationContext(), 0, dkintent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget_pwd_layout, dkPendingIntent);
                Log.d(TAG, "set dk over.");

                Intent xcodeIntent = new Intent(AkApplication.INSTANCE.getApplicationContext(),
                        AkWidgetStubActivity_.class);
                xcodeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                xcodeIntent.setAction(System.currentTimeMillis() + "");
                xcodeIntent.putExtra("gotoTarget", "xcode");
                PendingIntent xcodePendingIntent = PendingIntent.getActivity(
                        AkApplication.INSTANCE.getApplicationContext(), 0, xcodeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget_xcode_layout, xcodePendingIntent);
                Log.d(TAG, "set xcode over.");

                Intent pushIntent = new Intent(AkApplication.INSTANCE.getApplicationContext(),
                        AkWidgetStubActivity_.class);
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushIntent.setAction(System.currentTimeMillis() + "push");
                pushIntent.putExtra("gotoTarget", "push");
                PendingIntent pushPendingIntent = PendingIntent.getActivity(
                        AkApplication.INSTANCE.getApplicationContext(), 0, pushIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget_pushlogin_layout, pushPendingIntent);
                Log.d(TAG, "set push over.");

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetIds[i], views);
            }
        }
    }
}
