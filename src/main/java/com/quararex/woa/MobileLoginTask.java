package com.quararex.woa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.MobileLoginCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Runs a mobile login in the background and posts the outcome to the main thread. Records built
 * along the way are saved only in handleResult.
 */
public class MobileLoginTask extends BaseLoginTask {

	private Handler mainHandler;
	private Context context;
	MobileLoginCallBack callBack;
	private String username;
	private boolean useEncryption;
	private LoginRecord mobileRecord = null;
	private LoginRecord fallbackRecord = null;
	private LoginRecord reportRecord = null;
	private LoginRecord loginRecord = null;
	private LoginRecord retryRecord = null;
	private LoginRecord pendingRecord = null;
	private LoginRecord cancelRecord = null;
	private LoginRecord timeoutRecord = null;
	private LoginRecord finalRecord = null;
	private String appId;
	private boolean retryFlag;

	public MobileLoginTask(Context context, MobileLoginCallBack callBack, String username, boolean useEncryption, String appId) {
		Logger.debug("MobileLoginTask", "public MobileLoginTask");
		this.context = context;
		this.callBack = callBack;
		this.username = username;
		this.useEncryption = useEncryption;
		this.appId = appId;
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Posts exactly one runnable to the main looper: a ResultRunnable when statusCode is 0,
	 * otherwise an ErrorRunnable. On 0 a session is requested first, and its code and text replace
	 * the ones passed in.
	 */
	private void reportResult(Context context, int statusCode, String mobile, String msg, String dStatusMsg) {
		String statusMsg = "";
		if (StringUtils.isEmpty(dStatusMsg)) {
			statusMsg = OpenAPI.getStatusText(statusCode);
		} else {
			statusMsg = dStatusMsg;
		}

		String token = null;
		NetworkUtils.reset();
		if (statusCode == 0) {
			// The session key joins mobile and appId with "|", e.g. mobile "m1" and appId "a1"
			// give "m1|a1".
			LoginResult loginResult = LoginClient.requestSession(context, mobile + "|" + this.appId, msg, true);
			int status = loginResult.code;
			statusMsg = OpenAPI.getStatusText(status);
			if (status == 0) {
				token = loginResult.data;
			}
			this.mainHandler.post(new ResultRunnable(this, status, statusMsg, token));
		} else {
			this.mainHandler.post(new ErrorRunnable(this, statusCode, statusMsg));
		}

		// No timing record is made when loginType is 15. retryFlag chooses record type 35 over 30.
		if (LoginState.loginType != 15) {
			Date endTime = new Date();
			long executionTime = endTime.getTime() - LoginState.startTime.getTime();
			if (this.retryFlag) {
				this.retryRecord = new LoginRecord(this.context, 35, "0", LoginState.startTime.getTime(), statusCode, executionTime, 0, StringUtils.toRecordValue(token));
			} else {
				this.mobileRecord = new LoginRecord(this.context, 30, "0", LoginState.startTime.getTime(), statusCode, executionTime, 0, StringUtils.toRecordValue(token));
			}
		}
	}

	/**
	 * Only acts when loginType is 15. It appends "03" to type-30 codes and "05" to all others,
	 * then retypes the record as 15.
	 */
	private void finishRecord(LoginRecord lr) {
		if (lr != null && LoginState.loginType == 15) {
			if (lr.getType() == 30) {
				lr.setCode(lr.getCode() + "03");
			} else {
				lr.setCode(lr.getCode() + "05");
			}

			lr.setType(15);
		}

	}

	/**
	 * Retries while the code is in RETRYABLE_CODES and maxRetryTime has not passed, sleeping
	 * retryInterval between tries. Interrupted sleeps are ignored. The initial -10801001 is never
	 * returned, because the first pass always calls login.
	 */
	private int loginWithRetry() {
		// with the early callback the result is reported before the login runs
		boolean isLoggedIn = true;
		if (AppUtils.isEarlyCallback(this.context)) {
			this.reportResult(this.context, 0, this.username, (String)null, (String)null);
			// Stops the report after the loop, so the callback fires only once.
			isLoggedIn = false;
		}

		int status = -10801001;
		StepTimer session = StepTimer.create().start();
		long startTime = System.currentTimeMillis();
		Logger.debug("MobileLoginTask", "准备登录");
		int loginCount = 1;
		String responseCodes = "";
		String errorMsg = "";
		long maxRetryTime = TimingConfig.getMaxRetryTime(this.context);
		long retryInterval = TimingConfig.getRetryInterval(this.context);
		long initialDelay = TimingConfig.getInitialDelay(this.context);
		List responseTimes = new ArrayList(0);

		try {
			Thread.sleep(initialDelay);
		} catch (InterruptedException var18) {
		}

		do {
			if (status == 0) {
				break;
			}

			long retryStartTime = System.currentTimeMillis();
			LoginResult loginResult = LoginClient.login(this.context, this.username, "", "", false, this.useEncryption);
			responseTimes.add(System.currentTimeMillis() - retryStartTime);
			// Codes from every attempt accumulate with a trailing comma, e.g. two attempts give
			// "a,b,".
			responseCodes = responseCodes + loginResult.data + ",";
			status = loginResult.code;
			errorMsg = loginResult.message;
			if (status == 0) {
				break;
			}

			if (!RetryCodes.RETRYABLE_CODES.contains(loginResult.code)) {
				break;
			}

			// Elapsed time includes the initial delay, since startTime is taken before it. A slow
			// last attempt can push the total past maxRetryTime.
			if (System.currentTimeMillis() - startTime > maxRetryTime) {
				AppUtils.saveTimeoutState(this.context, AppUtils.getTimeoutState(this.context));
				errorMsg = "超时";
				break;
			}

			// Counts attempts, including the first.
			++loginCount;

			try {
				Thread.sleep(retryInterval);
			} catch (InterruptedException var19) {
			}
		} while(true);

		session.stop();
		this.loginRecord = new LoginRecord(this.context, 30, "150", session.getStartTime(), status, session.getTotalTime(), loginCount, responseTimes, StringUtils.toRecordValue(responseCodes));
		if (isLoggedIn) {
			this.reportResult(this.context, status, this.username, (String)null, errorMsg);
		}

		return status;
	}

	/**
	 * Null records are skipped, so fields that were never set are harmless here.
	 */
	private void submitRecord(LoginRecord lr) {
		if (lr != null) {
			finishRecord(lr);
			RecordStore.save(this.context, lr);
		}

	}

	/**
	 * Without a network, it reports -10801019 and never calls LoginCompleter.
	 */
	protected Integer runLogin(String... arg0) {
		Logger.debug("MobileLoginTask", "doInBackground");
		Integer result;
		if (!NetworkUtils.isNetworkAvailable()) {
			this.reportResult(this.context, -10801019, (String)null, (String)null, (String)null);
			result = -10801019;
		} else {
			result = this.loginWithRetry();
			if (result != 0) {
				LoginCompleter.fail();
			} else {
				LoginCompleter.succeed(true);
			}
		}
		return result;
	}

	/**
	 * Each record is saved in this fixed order, then flushed once at the end.
	 */
	protected void handleResult(Integer result) {
		super.onPostExecute(result);
		NetworkUtils.reset();
		Logger.debug("MobileLoginTask", "mobilelogin onPostExecute code " + result);
		this.submitRecord(this.mobileRecord);
		this.submitRecord(this.fallbackRecord);
		this.submitRecord(this.reportRecord);
		this.submitRecord(this.loginRecord);
		this.submitRecord(this.retryRecord);
		this.submitRecord(this.pendingRecord);
		this.submitRecord(this.cancelRecord);
		this.submitRecord(this.timeoutRecord);
		this.submitRecord(this.finalRecord);
		RecordStore.flush(this.context, null);
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		return runLogin((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Logger.debug("MobileLoginTask", "onPreExecute");
	}
}
