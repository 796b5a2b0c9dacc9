/*
 * A ViewPager that logs touch events and tracks how far each gesture has travelled along each axis
 * during interception, while every intercept and touch decision is still made by ViewPager. The
 * totals reset on DOWN and grow by the absolute delta of each MOVE. Nothing in this class reads
 * them except the log line.
 */
package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class RecommendViewPager extends ViewPager {
    private static final String TAG = RecommendViewPager.class.getSimpleName();

    private float xDistance, yDistance, xLast, yLast;

    public RecommendViewPager(Context context) {
        super(context);
    }

    public RecommendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onInterceptTouchEvent(ACTION_DOWN), getY: " + ev.getY() + ", getX: " + ev.getX());
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onInterceptTouchEvent(ACTION_UP), getY: " + ev.getY() + ", getX: " + ev.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // These sum absolute deltas, so they measure path length, not net displacement;
                // moving 20 px right then 20 px left gives xDistance 40.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                Log.d(TAG, "onInterceptTouchEvent(ACTION_MOVE), getY: " + ev.getY() + ", getX: " + ev.getX() +
                        ", xDistance: " + xDistance + ", yDistance: " + yDistance);
                break;
        }
        // The tracking does not change the result; the return value is whatever ViewPager decides.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent(ACTION_UP), getY: " + event.getY() + ", getX: " + event.getX());
                break;
        }
        return super.onTouchEvent(event);
    }
}
