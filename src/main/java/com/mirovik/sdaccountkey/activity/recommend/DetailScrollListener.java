/*
 * Turns gestures reported by RecommendNewScrollView into expand or collapse calls on the detail
 * activity. It uses isExpanded to choose between them and ignores plain scroll-up actions.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.util.view.RecommendNewScrollView;

class DetailScrollListener implements RecommendNewScrollView.ScrollDownOrUpActionCallback {

	final RecommendNewDetailActivity activity;

	DetailScrollListener(RecommendNewDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleScrollDownAction() {
        // A scroll-down action always expands, whatever isExpanded holds.
        activity.expand();
    }

    @Override
    public void handleScrollUpAction(float moveX, float moveY) {
    }

    @Override
    public void handleScrollInDisableRangeUpAction(float moveX, float moveY) {
        // A move counts as horizontal, and is dropped, when abs(moveX) exceeds abs(moveY) by more
        // than 20. For example, moveX 50 with moveY 25 is dropped (50 > 45), while moveX 40 with
        // moveY 25 is handled.
        if (Math.abs(moveX) > Math.abs(moveY) + 20) {
            // 不处理水平方向的滑动
        } else {
            // A moveY of zero or more toggles the state; a negative moveY can only collapse, never
            // expand.
            if (moveY >= 0) {
                if (activity.isExpanded) {
                    activity.collapse();
                } else {
                    activity.expand();
                }
            } else {
                if (activity.isExpanded) {
                    activity.collapse();
                }
            }
        }
    }
}
