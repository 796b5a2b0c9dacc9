/*
 * A ScrollView that logs its touch events, passes mostly horizontal drags to its children and
 * reports releases inside a set Y band. Interception adds up the absolute X and Y movement since
 * DOWN and declines to intercept once the horizontal total is larger. On UP, if the last recorded
 * Y lies in the band set by setScrollDisableYRange, the callback gets the X and Y displacement
 * since DOWN. Interception then declines the event, and onTouchEvent sends the same report when
 * the ScrollView already owns the gesture.
 */
package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class RecommendScrollView extends ScrollView {
    private static final String TAG = RecommendScrollView.class.getSimpleName();

    private float xDistance, yDistance, xLast, yLast;
    private float xDownLast, yDownLast;
    /**
     * Until set, the band holds only the value -1000.
     */
    private float scrollDisableMinY = -1000, scrollDisableMaxY = -1000;
    private ScrollInDisableRangeUpActionCallback mScrollInDisableRangeUpActionCallback = null;

    public RecommendScrollView(Context context) {
        super(context);
    }

    public RecommendScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(TAG, "onInterceptTouchEvent(), scrollDisableMinY: " + scrollDisableMinY + ", scrollDisableMaxY: " + scrollDisableMaxY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onInterceptTouchEvent(ACTION_DOWN), getY: " + ev.getY() + ", getX: " + ev.getX());
                xDistance = yDistance = 0f;
                // These are local coordinates, so the band given to setScrollDisableYRange is
                // compared in this view's own Y space.
                xLast = ev.getX();
                yLast = ev.getY();

                xDownLast = ev.getX();
                yDownLast = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onInterceptTouchEvent(ACTION_UP), getY: " + ev.getY() + ", getX: " + ev.getX());
                // Tests the Y stored on the last DOWN or MOVE seen here, not the Y of the release
                // itself.
                final float y = yLast;
                if (y >= scrollDisableMinY && y <= scrollDisableMaxY) {
                    if (mScrollInDisableRangeUpActionCallback != null) {
                        float distanceX = ev.getX() - xDownLast;
                        float distanceY = ev.getY() - yDownLast;
                        mScrollInDisableRangeUpActionCallback.handleScrollInDisableRangeUpAction(distanceX, distanceY);
                    }
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent(ACTION_MOVE), getY: " + ev.getY() + ", getX: " + ev.getX());
                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                Log.d(TAG, "move distance, xDistance: " + xDistance + ", yDistance: " + yDistance);
                xLast = curX;
                yLast = curY;

                // E.g. moves totaling 30 px across and 10 px down return false, so the child keeps
                // the gesture; otherwise control falls through to super, which may start a scroll.
                if (xDistance > yDistance) {
                    return false;
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouchEvent(ACTION_DOWN), getY: " + event.getY() + ", getX: " + event.getX());
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onTouchEvent(ACTION_UP), getY: " + event.getY() + ", getX: " + event.getX());
                // yLast changes only during interception, and once this view owns the gesture
                // interception stops being called, so this tests the last Y seen before capture.
                final float y = yLast;
                if (y >= scrollDisableMinY && y <= scrollDisableMaxY) {
                    if (mScrollInDisableRangeUpActionCallback != null) {
                        float distanceX = event.getX() - xDownLast;
                        float distanceY = event.getY() - yDownLast;
                        mScrollInDisableRangeUpActionCallback.handleScrollInDisableRangeUpAction(distanceX, distanceY);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onTouchEvent(ACTION_MOVE), getY: " + event.getY() + ", getX: " + event.getX());
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setScrollDisableYRange(float min, float max) {
        scrollDisableMinY = min;
        scrollDisableMaxY = max;
    }

    public void setScrollInDisableRangeUpActionCallback(ScrollInDisableRangeUpActionCallback callback) {
        mScrollInDisableRangeUpActionCallback = callback;
    }

    public interface ScrollInDisableRangeUpActionCallback {
        public abstract void handleScrollInDisableRangeUpAction(float disX, float disY);
    }
}
