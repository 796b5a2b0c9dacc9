/*
 * Runs the banner's auto-advance loop. Every 5000 ms it sends message 0 to loopHandler, which
 * moves the pager on the handler's thread. isLoop is checked before each sleep; once it is false,
 * the loop clears loopThread and returns.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.os.SystemClock;
import android.util.Log;

// 自动循环切换
class HomeBannerAutoScrollRunnable implements Runnable {
	final RecommendNewHomeFragment fragment;

	HomeBannerAutoScrollRunnable(RecommendNewHomeFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void run() {
        Log.i(RecommendNewHomeFragment.TAG, "isLoop:" + fragment.isLoop);
        try {
            do {
                if (!fragment.isLoop) {
                    if (fragment.loopThread != null) {
                        fragment.loopThread = null;
                    }
                    return;
                }
                // The sleep comes before the send, so the first advance happens 5 seconds after
                // start. A stop that arrives during a sleep still lets one more message through.
                SystemClock.sleep(5000);
                fragment.loopHandler.sendEmptyMessage(0);
            } while (true);
        } catch (Exception e) {
            // Any exception ends the loop after logging, without clearing loopThread.
            Log.e(RecommendNewHomeFragment.TAG, "runable:" + e.toString());
        }
    }
}
