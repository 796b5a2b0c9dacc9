/*
 * Runnable that animates the friend-ask screen. It first fills six avatar slots, then rotates
 * later users into them one by one. It shows the current counts and raises them by random amounts.
 * It then reposts activity.ticker on the activity's handler every 3 seconds.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.community.UserInfo;

class GAskAnimationTicker implements Runnable {

    final GAskAnimationActivity activity;

    GAskAnimationTicker(GAskAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no users it returns before reposting, so the ticking stops.
        if (activity.userList == null || activity.userList.isEmpty()) {
            return;
        }
        // 先填满前6个头像，之后逐个轮换
        if (activity.shownCount < 6) {
            for (int j = 0; j < 6; j++) {
                if (j < activity.userList.size()) {
                    activity.avatarViews[j].setImageUrl(((UserInfo) activity.userList.get(j)).getPhotoHead());
                }
            }
            activity.shownCount = 6;

        } else {
            if (activity.shownCount < activity.userList.size()) {
                // The slot is shownCount mod 6, so the eighth user (index 7) replaces slot 1. Past
                // the end of the list no avatar changes, but counting and reposting continue.
                activity.avatarViews[activity.shownCount % 6].
                        setImageUrl(((UserInfo) activity.userList.get(activity.shownCount)).getPhotoHead());
            }
            activity.shownCount++;
        }

        activity.friendCountView.setText("" + activity.friendCount);
        activity.doctorCountView.setText("" + activity.doctorCount);

        // The displayed values are the old ones. After display, friendCount grows by 1 to 5 and
        // doctorCount by 5 to 10.
        activity.friendCount += activity.random.nextInt(5) + 1;
        activity.doctorCount += activity.random.nextInt(6) + 5;

        activity.handler.postDelayed(activity.ticker, 3000L);
    }
}
