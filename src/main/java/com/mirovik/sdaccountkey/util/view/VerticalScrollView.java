package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes touches from its children only for gestures that are mostly vertical.
 */
public class VerticalScrollView extends ScrollView {
    private GestureDetector mGestureDetector;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new VerticalScrollGestureListener(
                this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept only when the scroll view wants to and the gesture detector accepts the event
        return super.onInterceptTouchEvent(ev)
                && mGestureDetector.onTouchEvent(ev);
    }
}
