/*
 * Answers a phone-ticket request broadcast by replying on a broadcast action that the requester
 * names in the extras. onReceive reads responseReceiverAction and ignores the request when it is
 * empty. With no login token, requestTicket replies at once with code 3001 and an empty ticket and
 * phone number. Otherwise it initializes OpenAPI and calls mobileAutoLogin, whose
 * PhoneTicketCallback sends the reply.
 */
package com.mirovik.sdaccountkey.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginManager;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;

public class GetPhoneTicketReceiver extends BroadcastReceiver {
    protected static final String TAG = GetPhoneTicketReceiver.class.getSimpleName();

	public GetPhoneTicketReceiver() {
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context != null && intent != null) {
			String action= intent.getAction();
			if (action != null && action.equals("com.mirovik.akaccountkey.RECEIVER.GET_PHONE_TICKET_REQUEST")) {
				String responseAction = "";
				try {
					Bundle bd = intent.getExtras();
					if (bd != null) {
						responseAction = bd.getString("responseReceiverAction");
					}
				} catch (Exception e) {
					// If reading the extras fails, responseAction stays empty, so no reply is
					// sent.
					Log.e(TAG, "try get param [responseReceiverAction] exception: ", e);
				}
				
				if (!StringUtil.isEmpty(responseAction)) {
					requestTicket(context, responseAction);
				}
			}
		}
	}

	private void requestTicket(Context context, final String responseAction) {
		if (StringUtil.isEmpty(LoginManager.getToken())) {
			Intent intent = new Intent();
			intent.setAction(responseAction);
			// 3001 marks the reply for the case where no token is held.
			int returnCode = 3001;
			String returnMsg = "\u6781\u7ba1\u5bb6App\u6ca1\u6709\u767b\u5f55";
			intent.putExtra("returnCode", returnCode);
			intent.putExtra("returnMsg", returnMsg);
			// Empty ticket and phone extras keep this reply the same shape as the one the callback
			// sends.
			intent.putExtra("ticket", "");
			intent.putExtra("phoneNum", "");
			context.sendBroadcast(intent);
		} else {
			OpenAPI.init(context);

			OpenAPI.mobileAutoLogin(new PhoneTicketCallback(this, responseAction, context),
							false, context, null);
		}
	}

}
