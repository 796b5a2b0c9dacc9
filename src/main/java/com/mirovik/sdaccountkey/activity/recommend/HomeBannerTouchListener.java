/*
 * Pauses banner auto-scroll while a finger is down or moving on the banner and resumes it on
 * release, by setting isLoop and calling updateLoopState.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

// 图册触摸事件
class HomeBannerTouchListener implements View.OnTouchListener {
	final RecommendNewHomeFragment fragment;

	HomeBannerTouchListener(RecommendNewHomeFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.i(RecommendNewHomeFragment.TAG, "" + event.getAction());

        switch (event.getAction()) {
            // Actions other than up, down and move, such as cancel, leave isLoop unchanged.
            case MotionEvent.ACTION_UP: // 触屏松开时,继续滚动
                fragment.isLoop = true;
                fragment.updateLoopState();
                break;
            case MotionEvent.ACTION_DOWN: // 触屏点下时,暂停滚动
            case MotionEvent.ACTION_MOVE:
                fragment.isLoop = false;
                fragment.updateLoopState();
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
