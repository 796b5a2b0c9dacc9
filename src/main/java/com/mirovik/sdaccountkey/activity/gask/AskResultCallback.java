/*
 * Handles the reply to a friend-list request. It always dismisses the progress dialog first. On
 * code 0 it shows a success toast, opens the animation screen with the returned counts and users,
 * and finishes the calling activity. Any other code shows a toast with the message and its code.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.ask.FriendListListener;

import java.util.ArrayList;
import java.util.List;

class AskResultCallback implements FriendListListener {
    final GaskGiveBenefitsActivity activity;

    AskResultCallback(GaskGiveBenefitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFriendList(int errcode, String errmsg, int friendCount, int doctorCount, List users) {
        activity.hideProgressDialog();
        if (errcode == 0) {
            GaskHelper.showShortToast(this.activity, "提问成功");
            GAskAnimationActivity_.intent(this.activity)
                    .setDoctorCount(doctorCount)
                    .setFriendCount(friendCount)
                    .setUserList(new ArrayList(users))
                    .start();
            this.activity.finish();
        } else {
            GaskHelper.showShortToast(this.activity, errmsg + "(错误码: " + errcode + ")");
        }
    }
}
