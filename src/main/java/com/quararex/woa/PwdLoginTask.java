package com.quararex.woa;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.PwdLoginCallBack;

import java.util.Date;

/**
 * Runs a password login through a PtLoginService, records the result, then routes it to a callback
 * by code.
 */
public class PwdLoginTask extends AsyncTask {

	private Context context;
	private PtLoginService loginExecutor = null;
	private PwdLoginCallBack callBack;
	private boolean isECard;
	private boolean isVerify;
	private LoginRecord mainRecord = null;
	private LoginRecord pwdRecord = null;
	private LoginRecord eCardRecord = null;
	private LoginRecord verifyRecord = null;

	public PwdLoginTask(Context context, boolean isGuideLogin,
			PwdLoginCallBack callBack, boolean isECard, boolean isVerify,
			boolean isSmsLogin, PtLoginService loginExector) {
		this.context = context;
		loginExecutor = loginExector;
		this.callBack = callBack;
		this.isECard = isECard;
		this.isVerify = isVerify;
	}

	/**
	 * Only acts when loginType is 15. It appends "01".
	 */
	private void markRecordRetry(LoginRecord lr) {
		if (lr != null && LoginState.loginType == 15) {
			lr.setCode(lr.getCode() + "01");
		}
	}

	protected PwdLoginResult runLogin(String... arg0) {
		if (!NetworkUtils.isNetworkAvailable()) {
			return new PwdLoginResult(-10801019);
		}
		else
		{
			return loginExecutor.login();
		}
	}

	protected void handleResult(PwdLoginResult result) {
		super.onPostExecute(result);
		NetworkUtils.reset();
		Date endTime = new Date();
		long executionTime = endTime.getTime() - LoginState.startTime.getTime();
		// Exactly one detail record is built, and eCard wins over verify. They are tagged "130",
		// "120" or "110". A "0" summary record is always added.
		if(isECard){
			this.eCardRecord = new LoginRecord(this.context,LoginState.loginType, "130",
					LoginState.startTime.getTime(), result.code, executionTime, 1,
					result.guid, result.sessionId, result.sndaId);
		}else if(isVerify){
			this.verifyRecord = new LoginRecord(this.context, LoginState.loginType,
					"120", LoginState.startTime.getTime(), result.code,
					executionTime, 1, result.guid, result.sessionId, result.sndaId);
		}else{
			this.pwdRecord = new LoginRecord(context, LoginState.loginType, "110",
					LoginState.startTime.getTime(), result.code, executionTime, 1,
					result.guid, result.sessionId, result.sndaId);
		}

		this.mainRecord = new LoginRecord(context, LoginState.loginType, "0",
				LoginState.startTime.getTime(), result.code, executionTime, 1,
				result.guid, result.sessionId, result.sndaId);

		// The summary record is saved without a suffix.
		if (mainRecord != null) {
			RecordStore.save(context, mainRecord);
		}
		if (pwdRecord != null) {
			markRecordRetry(pwdRecord);
			RecordStore.save(context, pwdRecord);
		}

		if (eCardRecord != null) {
			markRecordRetry(eCardRecord);
			RecordStore.save(context, eCardRecord);
		}

		if (verifyRecord != null) {
			markRecordRetry(verifyRecord);
			RecordStore.save(context, verifyRecord);
		}
		RecordStore.flush(context, null);

		try{
			if (result.code == 0) {
				// On success the ticket is exchanged for a session. Its data is passed on only if
				// that exchange returns 0.
				LoginResult loginResult = LoginClient.requestSessionByTicket(context, result.sessionId);
				callBack.callBack(loginResult.code,
						OpenAPI.getStatusText(loginResult.code), (loginResult.code == 0 ? loginResult.data : null));
			} else if (result.code == -10801030){
				// When the server sent a message, the code is shifted by -900, e.g. -10801030
				// becomes -10801930. Without one, the status text is used and the code is kept.
				if(result.message == null){
					result.message = OpenAPI.getStatusText(result.code);
				}else{
					result.code -= 900;
				}
				callBack.eCardCallBack(result.code, result.message, result.guid, result.ecardPositions);
			} else if (result.code == -10801020 || result.code == -10801010) {
				// -10801020 passes the challenge, while -10801010 passes the random number.
				String mobile= result.code == -10801020 ? result.challenge : result.randomNum;
				if(result.message == null){
					result.message = OpenAPI.getStatusText(result.code);
				}else{
					result.code -= 900;
				}
				callBack.eKeyCallBack(result.code, result.message, result.guid, mobile);
			} else if (result.code == -10801040) {
				if(result.message == null){
					result.message = OpenAPI.getStatusText(result.code);
				}else{
					result.code -= 900;
				}
				this.callBack.verifyCodeCallBack(result.code, result.message, result.guid,
						result.checkCodeUrl);
			}else {
				// Here an empty message also falls back to the status text, and the code is never
				// shifted.
				if (TextUtils.isEmpty(result.message)) {
					result.message = OpenAPI.getStatusText(result.code);
				}

				callBack.callBack(result.code, result.message, null);
			}
		}
		catch (Exception e) {
			// Any exception from the session exchange or a callback becomes -10801002 with its
			// status text.
			Logger.error("PtLoginTask", "error", e);
			callBack.callBack(
					-10801002, OpenAPI.getStatusText(-10801002), null);
		}

	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		return runLogin((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((PwdLoginResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
