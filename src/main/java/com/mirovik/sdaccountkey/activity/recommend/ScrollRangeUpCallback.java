/*
 * Turns a finger lift inside the scroll view's disabled range into full-screen toggling on the
 * detail activity.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.util.view.RecommendScrollView;

class ScrollRangeUpCallback implements RecommendScrollView.ScrollInDisableRangeUpActionCallback {

    final RecommendDetailActivity activity;

    ScrollRangeUpCallback(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleScrollInDisableRangeUpAction(float tanY, float tanX) {

        // With tanY 50 and tanX 10, 50 is greater than 30, so the gesture is ignored.
        if (Math.abs(tanY) > Math.abs(tanX) + 20) {
            // 屏蔽左右滑动触发
            return;
        }
        // A non-negative tanX toggles full screen either way, while a negative tanX can only exit
        // it.
        if (tanX >= 0f) {
            if (activity.isFullScreen) {
                activity.exitFullScreen();
            } else {
                activity.enterFullScreen();
            }
        } else {
            if (activity.isFullScreen) {
                activity.exitFullScreen();
            }
        }

    }

}
