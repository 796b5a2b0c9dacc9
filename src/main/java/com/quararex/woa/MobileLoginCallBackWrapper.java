package com.quararex.woa;

import com.quararex.woa.android.callback.MobileLoginCallBack;

/**
 * Reports every callback before forwarding it to the delegate.
 */
public class MobileLoginCallBackWrapper implements MobileLoginCallBack {

	private MobileLoginCallBack delegate;

	public MobileLoginCallBackWrapper(MobileLoginCallBack delegate) {
		// Unwrapping keeps nesting to one level, so each callback is reported once.
		if(delegate instanceof MobileLoginCallBackWrapper){
			this.delegate = ((MobileLoginCallBackWrapper)delegate).delegate;
		}
		else{
			this.delegate = delegate;
		}
	}

	@Override
	public void callBack(int status, String msg, String sessionID) {
		ReportManager.report(ReportManager.TYPE_CALLBACK, ReportManager.ACTION_MOBILE_LOGIN, false,
				new String[] { ReportManager.KEY_CODE, "message", "sessionId" },
				new Object[] { Integer.valueOf(status), msg, sessionID });
		delegate.callBack(status, msg, sessionID);
	}

}
