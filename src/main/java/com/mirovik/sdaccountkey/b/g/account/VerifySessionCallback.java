/*
 * Handles the session-verification reply and reports one result to the LoginListener. A null body
 * maps to HTTP_NO_RESPONSE, and a non-zero code is logged and reported with a readable message. On
 * success, the data object supplies the phone number, the token and stored settings, the connect
 * service is started, and the listener is told. Server login feedback is sent from a finally
 * block, so it follows every path through the success branch.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Intent;
import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.logupload.LogFormatter;
import com.mirovik.sdaccountkey.logupload.SaveLogTask;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.mirovik.sdaccountkey.service.AkConnectService;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;

import org.json.JSONObject;

class VerifySessionCallback implements JsonCallback {
    final VerifySessionApi api;
    final LoginListener listener;
    /**
     * When hasPhone is false, a previously stored phone number that differs from the one in the
     * reply blocks the login.
     */
    final boolean hasPhone;
    /**
     * Any type other than 300 clears earlier login data before the new token is saved.
     */
    final int type;

    VerifySessionCallback(VerifySessionApi api, LoginListener listener, boolean hasPhone, int type) {
        this.api = api;
        this.listener = listener;
        this.hasPhone = hasPhone;
        this.type = type;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject response, AjaxStatus httpResponse) {
        Log.d(VerifySessionApi.TAG, "verifySession, response received");
        // Checked first because every later path reads fields from response or calls its toString.
        if (response == null) {
            listener.onLoginResult(ErrorCodes.HTTP_NO_RESPONSE, (String) ErrorCodes.MESSAGES.get(ErrorCodes.HTTP_NO_RESPONSE), "", "");
            return;
        }
        String errInfo = message;
        // When a body arrived (transport code 0), its own return_code replaces the transport code.
        // ErrHint is preferred as the shown text, and return_message is the fallback.
        if (returnCode == 0) {
            try {
                returnCode = response.getInt("return_code");
                message = response.optString("return_message");
                errInfo = response.optString("ErrHint");
                if (StringUtil.isEmpty(errInfo)) {
                    errInfo = message;
                }
            } catch (Exception e) {
                errInfo = message;
                Log.e(VerifySessionApi.TAG, "parse json [" + response + "] exception: ", e);
            }
        }

        if (returnCode != 0) {
            // The failed body is saved in a log task tagged 802 before the listener is told.
            new SaveLogTask("802", LogFormatter.formatWithNetworkInfo(response.toString())).execute();
            if (StringUtil.isEmpty(errInfo)) {
                // A fixed fallback text is used when ErrHint, return_message and the transport
                // message all lack content.
                errInfo = "登录失败";
            }
            listener.onLoginResult(returnCode, errInfo, "", "");
        } else {
            try {
                JSONObject data = response.getJSONObject("data");
                String phoneNum = data.getString("Phone");
                // When the caller had no phone, a different number stored earlier ends the login
                // with ERROR_CODE_2040 and an empty message. This return still runs the finally
                // block, which sends feedback with code 0.
                if (!hasPhone) {
                    String oldPhoneNum = PrefUtils.getString2("ak_main_phonenum", null, AkApplication.getInstance());
                    if (StringUtil.isNotEmpty(oldPhoneNum) && !oldPhoneNum.equals(phoneNum)) {
                        listener.onLoginResult(ErrorCodes.ERROR_CODE_2040, "" , "", "");
                        return;
                    }
                }

                if (type != 300) {
                    LoginManager.clearLoginData(false);
                }
                // Key and Attachment are required. A missing one throws into the catch, possibly
                // after login data has already been cleared.
                String token = data.getString("Key");
                String reserved = data.getString("Attachment");

                // save prompt bit.
                if (data.has("Prompt") && data.getString("Prompt").equals("1")) {
                    // This check must run before the phone number is saved below. Otherwise the
                    // key would always exist and ak_not_comm would never be set.
                    if (!PrefUtils.containsKey("ak_main_phonenum", AkApplication.getInstance())) {
                        PrefUtils.putString("ak_not_comm", "1", AkApplication.getInstance());
                    }
                }
                // save reserved push server ip.
                if (reserved != null && reserved.length() > 0) {
                    PrefUtils.putString("ak_main_push_ip", reserved, AkApplication.getInstance());
                }

                // save phone number.
                PrefUtils.putString("ak_main_phonenum", phoneNum, AkApplication.getInstance());
                // save token.
                LoginManager.setToken(token);

                if (data.has("RegisterFlag")) {
                    String registerFlag = data.getString("RegisterFlag");
                    PrefUtils.putString("ak_register", registerFlag, AkApplication.getInstance());
                    if (data.has("SndaIdList")) {
                        String sndaIdList = data.getString("SndaIdList");
                        // SndaIdList is only read when RegisterFlag is present, and the literal
                        // NULL is stored as an empty string.
                        PrefUtils.putString("ak_query_info_stub", "NULL".equals(sndaIdList) ? "" : sndaIdList, AkApplication.getInstance());
                    }
                }

                // 记录认证成功的时间
                PrefUtils.putLong("txz_last_author_time", System.currentTimeMillis(), AkApplication.getInstance());

                LoginManager.saveSimInfo(api.context);

                // start service after login in.
                Intent intent = new Intent(api.context, AkConnectService.class);
                // The connect service is started only after the token and phone number are stored.
                api.context.startService(intent);

                listener.onLoginResult(returnCode, errInfo, "", "");
                return;
            } catch (Exception e) {
                Log.e(VerifySessionApi.TAG, "parse json[" + response + "] error: ", e);
                new SaveLogTask("802", LogFormatter.formatWithNetworkInfo(response.toString())).execute();
                // Any parse failure on the success path is reported as HTTP_NO_RESPONSE. The code
                // is set here so that the finally block sends the same code.
                returnCode = ErrorCodes.HTTP_NO_RESPONSE;
                errInfo = (String) ErrorCodes.MESSAGES.get(ErrorCodes.HTTP_NO_RESPONSE);
            } finally {
                // add server login feed back.
                OpenAPI.loginFeedBack(api.context, true, returnCode, null);
            }
            // Reached only after the catch, because the success path and the phone-mismatch path
            // both return inside the try.
            listener.onLoginResult(returnCode, errInfo, "", "");

        }
    }
}
