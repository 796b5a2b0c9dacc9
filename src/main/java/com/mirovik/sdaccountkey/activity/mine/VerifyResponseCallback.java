/*
 * Handles the verification response for CRM_Tel_Calling: a JSON body whose status is "0" marks the
 * caller verified, lights all three step views and offers dialing; any other outcome marks it
 * unverified, clears the steps and offers a retry or a direct dial. Both paths stop the
 * step-cycling timer and make the dial button report to CRM_Tel_Calling.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class VerifyResponseCallback extends AjaxCallback<String> {

    final CRM_Tel_Calling owner;

    VerifyResponseCallback(CRM_Tel_Calling owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, String msg, AjaxStatus status) {
        try {
            Log.i("IVR", msg);
            // A body that is not JSON or lacks a status key throws here and ends in the failure
            // state below.
            final JSONObject jsonObject = new JSONObject(msg);
            final String statusCode = jsonObject.getString("status");
            if (statusCode.equals("0")) {
                owner.verified = true;
                owner.dialButton.setOnClickListener(owner);
                owner.timer.cancel();
                owner.stepOneView.setBackgroundDrawable(owner.activeDrawable);
                owner.stepTwoView.setBackgroundDrawable(owner.activeDrawable);
                owner.stepThreeView.setBackgroundDrawable(owner.activeDrawable);
                owner.statusText.setText("VIP身份验证成功,请点击拨号");
                owner.dialButton.setText("拨号");
                owner.cancelButton.setText("取消");
                return;
            }
        } catch (Exception e) {
            // an unparsable response counts as a failed verification
        }

        // Reached for a non-zero status or any exception above; the success branch returns before
        // this point.
        owner.verified = false;
        owner.dialButton.setOnClickListener(owner);
        owner.timer.cancel();
        owner.stepOneView.setBackgroundDrawable(owner.inactiveDrawable);
        owner.stepTwoView.setBackgroundDrawable(owner.inactiveDrawable);
        owner.stepThreeView.setBackgroundDrawable(owner.inactiveDrawable);
        owner.statusText.setText("VIP身份验证失败,请稍候再试");
        owner.dialButton.setText("重新验证");
        owner.cancelButton.setText("直接拨号");
    }



}
