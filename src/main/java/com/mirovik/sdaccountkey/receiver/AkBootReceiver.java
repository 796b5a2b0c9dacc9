/*
 * Reacts to three broadcasts. After boot, it always starts AkConnectService and, if login info
 * exists, broadcasts a widget password request. On a connectivity change, it starts the service
 * only when login info exists. On the switch-account action, it opens the splash activity in a new
 * task. Each received broadcast stores the receiver in a static field.
 */
package com.mirovik.sdaccountkey.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.activity.guide.SplashIntentBuilder;
import com.mirovik.sdaccountkey.service.AkConnectService;

public class AkBootReceiver  extends BroadcastReceiver{
	
	private final static String LOG_TAG = "AkBootReceiver";	
	
	private static AkBootReceiver lastInstance;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        android.util.Log.d(LOG_TAG, action);
        
		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent ak_connect = new Intent(context,AkConnectService.class);
			context.startService(ak_connect);	
			
			if(LoginManager.hasLoginInfo()){			
				
				Intent aki_widget= new Intent("com.mirovik.akaccountkey.widget.REQUEST_PWD");
				context.sendBroadcast(aki_widget);
			}
			
			
		} else if (intent.getAction().equals(
				android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
			// 网络连接改变时执行操作
			Log.d(LOG_TAG,
					"receve android.net.conn.CONNECTIVITY_CHANGE"
							+ intent.getBooleanExtra(
									ConnectivityManager.EXTRA_NO_CONNECTIVITY,
									false));

			// Unlike the boot branch, this branch starts the service only when login info exists.
			if (LoginManager.hasLoginInfo()) {
				Intent ak_connect = new Intent(context, AkConnectService.class);
				context.startService(ak_connect);
			}
		}else if (intent.getAction().equals("com.mirovik.akaccountkey.switchaccount")) {
			// The new-task flag is needed because a receiver context is not an activity.
			SplashIntentBuilder intent1 = AkSplashActivity_.intentBuilder(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent1.start();
		}

		// This is set after every branch, including actions that match none of them.
		lastInstance = this;
	}
}
