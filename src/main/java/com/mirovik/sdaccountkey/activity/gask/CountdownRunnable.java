/*
 * Self-reposting tick that shows a rising seconds counter on the animation screen once per second
 * and closes the screen once the count passes 30.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.AkApplication;

class CountdownRunnable
        implements Runnable {

    final GAskAnimationActivity activity;

    CountdownRunnable(final GAskAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // At 31 an event is sent and the activity finishes without reposting, which ends the loop.
        if (activity.seconds > 30) {
            AkApplication.getAccountStore()
                    .sendEvent("发送成功页",
                            "超过30秒仍未点“完成”");
            activity.finish();
        } else {
            // The post-increment shows the old count, so a count starting at 0 reads 0, 1, … 30
            // before the finish branch runs.
            activity.countdownText.setText((new StringBuilder()).append(activity.seconds++)
                    .append("").toString());
            activity.handler.postDelayed(activity.countdownRunnable, 1000L);
        }
    }

}
