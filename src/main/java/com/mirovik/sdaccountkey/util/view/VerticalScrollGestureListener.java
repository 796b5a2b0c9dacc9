/*
 * onScroll returns true only when the step is more vertical than horizontal. VerticalScrollView
 * combines this result with its own intercept decision, so mostly horizontal drags stay with its
 * children. Example: distanceX 10, distanceY 4 returns false.
 */
package com.mirovik.sdaccountkey.util.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollGestureListener extends
        GestureDetector.SimpleOnGestureListener {
    final VerticalScrollView view;

    VerticalScrollGestureListener(VerticalScrollView view) {
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
