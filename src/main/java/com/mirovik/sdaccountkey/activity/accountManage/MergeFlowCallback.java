/*
 * Applies the post-verification step chosen from the session response, after the user confirms the
 * bind. The step is one of three: finish, change the password first, or verify by SMS. It reads
 * the activity's accountId only at this point, so an empty id at confirm time aborts with a toast.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.widget.Toast;

class MergeFlowCallback implements ActionCallback {

    final VerifySessionCallback session;

    final int needSendSms;

    final int needChangePwd;

    final String oldPhone;

    MergeFlowCallback(VerifySessionCallback session, int needSendSms, int needChangePwd, String oldPhone) {
        this.session = session;
        this.needSendSms = needSendSms;
        this.needChangePwd = needChangePwd;
        this.oldPhone = oldPhone;
    }

    @Override
    public void onComplete() {
        if (session.activity.accountId.length() <= 0) {
            Toast.makeText(session.activity, "绑定账号出现异常，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // A flag of 0 or -1 means that step is not needed. The password change is checked before
        // SMS verification.
        if (((needSendSms == 0) || (needSendSms == -1)) && ((needChangePwd == 0) || (needChangePwd == -1))) {
            session.activity.notifyBindSuccess(session.bindCallback);
        } else if (needChangePwd == 1) {
            session.activity.showChangeStaticKeyDialog(session.bindCallback, needSendSms, oldPhone);
        } else if (needSendSms == 1) {
            session.activity.showBindVerifyDialog(session.bindCallback, oldPhone);
        }
    }
}
