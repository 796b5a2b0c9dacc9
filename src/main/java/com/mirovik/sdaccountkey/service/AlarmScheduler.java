/*
 * Schedules SendLogService to start every hour through AlarmManager. register checks a static
 * flag, so only the first call in a process schedules the alarm and later calls do nothing. The
 * first run fires one hour after scheduling. It uses RTC, which does not wake a sleeping device.
 */
package com.mirovik.sdaccountkey.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;

import java.util.Calendar;

public class AlarmScheduler {
	private static final String TAG = AlarmScheduler.class.getSimpleName();
	private static boolean registered = false;
	private static PendingIntent alarmIntent = null;
	public static void register() {
		if (!registered) {
			registered = true;
			scheduleAlarm();
		}
	}
    
	private static void scheduleAlarm() {
		Log.d(TAG, "regiterAlarmNotification");
		AlarmManager alarmManager = (AlarmManager)AkApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
		Intent intent= new Intent(AkApplication.getInstance(), SendLogService.class);
		// With request code 0 and no flags, getService returns the existing PendingIntent if an
		// equal one already exists.
		alarmIntent = PendingIntent.getService(AkApplication.getInstance(),0, intent,0);  
		
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 60*60 seconds is 3600, so the first trigger is one hour away, matching the repeat
        // interval of 3,600,000 ms.
        calendar.add(Calendar.SECOND, 60*60);
        // Repeat every hour.
        alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),
			60*60*1000, alarmIntent);
	}
	
	
}
