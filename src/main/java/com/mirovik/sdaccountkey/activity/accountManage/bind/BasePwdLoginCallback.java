/*
 * Turns each result of a password login into the next screen. Success is reported through
 * OpenAPI.loginFeedBack and then the activity's onLoginSuccess. A plain failure becomes a
 * one-button dialog. Each of the three challenge callbacks starts a follow-up activity that
 * carries the guid. Every path hides the activity's progress dialog.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Intent;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.PwdLoginCallBack;

class BasePwdLoginCallback implements PwdLoginCallBack {
    final BasePwdLoginActivity activity;

    BasePwdLoginCallback(BasePwdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(int error, String msg, String token) {
        activity.hideProgressDialog();
        // Only code 0 counts as success, and the token goes both to loginFeedBack and, with the
        // message, to the activity.
        if (error == 0) {
            OpenAPI.loginFeedBack(activity, true, error, token);
            activity.onLoginSuccess(msg, token);
        }
        else {
            // An empty message falls back to a fixed text, and the code is always appended; for
            // example, an empty msg with error -5 gives "登录失败, 错误码: -5".
            String tipsMsg = msg;
            if (StringUtil.isEmpty(msg)) {
                tipsMsg = "登录失败";
            }
            tipsMsg = tipsMsg + ", 错误码: " + error;
            activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), tipsMsg);
        }
    }

    @Override
    public void eCardCallBack(int error, String msg, String guid, String ekCards[]) {
        Intent intent=new Intent();
        intent.setClass(activity,TXZEcardLoginActivity_.class);
        intent.putExtra("guid", guid);
        // The three card values are copied only when the array has at least three entries;
        // otherwise the started activity gets the guid alone.
        if(ekCards!=null&&ekCards.length>=3){
            intent.putExtra("ecard1", ekCards[0]);
            intent.putExtra("ecard2", ekCards[1]);
            intent.putExtra("ecard3", ekCards[2]);
        }
        // All three challenge activities use request code 10, so a result for that code can come
        // from any of them.
        activity.startActivityForResult(intent, 10);
        activity.hideProgressDialog();
    }

    @Override
    public void eKeyCallBack(int error, String msg, String guid, String ekey)
    {
        Intent intent=new Intent();
        // These two codes pick the A8 key screen, and any other code opens the regular key screen.
        if((error == -10801020)||(error == -10801920)){
            intent.setClass(activity,TXZEkeyA8LoginActivity_.class);
        }else{
            intent.setClass(activity,TXZEkeyLoginActivity_.class);
        }
        intent.putExtra("guid", guid);
        intent.putExtra("ekey", ekey);
        activity.startActivityForResult(intent, 10);
        activity.hideProgressDialog();
    }

    @Override
    public void verifyCodeCallBack(int error, String msg, String guid, String url) {
        Intent intent=new Intent();
        intent.setClass(activity,TXZVerifyCodeLoginActivity_.class);
        intent.putExtra("guid", guid);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, 10);
        activity.hideProgressDialog();
    }
}
