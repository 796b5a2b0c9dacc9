package com.mirovik.sdaccountkey.logs;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.CrashHandler;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.common.db.LogStorage;
import com.mirovik.sdaccountkey.logupload.LogUploadTask;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;
import com.mirovik.sdaccountkey.service.SendLogService;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StandInServer;

/**
 * Crash and event logs stored in the log database, and sent by SendLogService (from the
 * splash and hourly), removed once the stand-in server accepted them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class LogsTest {
	private StandInServer server;
	private String logDb;

	/** The log database as the app holds it (kept from an earlier test's start), emptied. */
	@Before
	public void emptyLogs() {
		SQLiteDatabase db = AkApplication.getDataStore().getWritableDatabase();
		logDb = db.getPath();
		db.delete("tbl_log", null, null);
		db.close();
	}

	/** Stored logs as "type|tries|content", in id order, read on a connection of its own. */
	private List<String> stored() {
		List<String> out = new ArrayList<String>();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(logDb, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT log_tag, try_upload_times, log_content FROM tbl_log ORDER BY id", null);
		while (c.moveToNext()) {
			out.add(c.getString(0) + "|" + c.getInt(1) + "|" + c.getString(2));
		}
		c.close();
		db.close();
		return out;
	}

	private static void upload() throws Exception {
		LogUploadTask task = new LogUploadTask(RuntimeEnvironment.getApplication());
		task.execute(new String[0]);
		idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
	}

	private static String md5(String s) throws Exception {
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}

	@Test
	public void crashIsStoredInTheLogDatabase() throws Exception {
		// installed once per process, as the app's start does (the test runner keeps it between tests)
		Thread.setDefaultUncaughtExceptionHandler(null);
		CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
		// away from a second's edge, so the stamp's milliseconds tell them from its seconds
		while (Instant.now().toEpochMilli() % 1000 < 100 || Instant.now().toEpochMilli() % 1000 > 800) {
			Thread.sleep(5);
		}
		long before = Instant.now().toEpochMilli();
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("boom$here");
		});
		crashing.start();
		crashing.join();
		long after = Instant.now().toEpochMilli();
		idleUntil(() -> stored().size() == 1);
		String log = stored().get(0);
		assertTrue(log, log.startsWith("900|0|android|"));
		long stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(log.split("\\|")[6]).getTime();
		assertTrue(log, stamp >= before && stamp <= after);
		assertTrue(log, log.contains("java.lang.IllegalStateException: boom here"));
	}

	@Test
	public void rechargePageOpeningIsLogged() throws Exception {
		JsBridgeUrl nav = new JsBridgeUrl();
		nav.setPath("ghome_openPage_rechargeDianquan");
		nav.getParams().put("sndaId", "100000001");
		open(new Intent(RuntimeEnvironment.getApplication(), CommonNavigationActivity_.class).putExtra("navigationModel", nav))
				.onWindowFocusChanged(true);
		assertEquals(CommonHtmlContainerActivity_.class.getName(), nextScreen().getComponent().getClassName());
		idleUntil(() -> stored().size() == 1);
		assertTrue(stored().get(0), stored().get(0).startsWith("230|0|android|"));
		assertTrue(stored().get(0), stored().get(0).endsWith("|点券宝"));
	}

	@Test
	public void splashStartsTheSendingWhichUploadsAndRemovesStoredLogs() throws Exception {
		server = startServer();
		online();
		loggedIn();
		LogStorage.save("900", "first");
		LogStorage.save("900", "sec$ond");
		open(AkSplashActivity_.class);
		Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(SendLogService.class.getName(), send.getComponent().getClassName());
		SendLogService service = Robolectric.buildService(SendLogService.class, send).create().startCommand(0, 1).get();
		idleUntil(() -> shadowOf(service).isStoppedBySelf());
		assertTrue(stored().isEmpty());
		assertEquals("[{\"type\":\"900\",\"content\":\"" + md5("first$sec ond") + "$first$sec ond\"}]",
				server.data("uploadedLogs"));

		// and again every hour
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm hourly = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, hourly.getIntervalMs());
		assertEquals(SendLogService.class.getName(),
				shadowOf(hourly.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void logsAreSentInBatchesOfTwenty() throws Exception {
		server = startServer();
		online();
		loggedIn();
		for (int i = 1; i <= 21; i++) {
			LogStorage.save("230", "log" + i);
		}
		upload();
		assertTrue(stored().isEmpty());
		String sent = server.data("uploadedLogs");
		assertTrue(sent, sent.contains("$log1$log2$") && sent.contains("$log19$log20\"}"));
		assertTrue(sent, sent.endsWith(",{\"type\":\"230\",\"content\":\"" + md5("log21") + "$log21\"}]"));
	}

	@Test
	public void logsStayWhenTheyCannotBeSent() throws Exception {
		server = startServer();
		online();
		loggedIn();
		LogStorage.save("802", "refused");
		server.stop();
		upload();
		assertEquals("[802|1|refused]", stored().toString());

		// without a network nothing is tried
		offline();
		upload();
		assertEquals("[802|1|refused]", stored().toString());
	}
}
