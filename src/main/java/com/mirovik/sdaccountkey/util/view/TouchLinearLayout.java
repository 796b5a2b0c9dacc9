/*
 * A LinearLayout inside a RelativeLayout that slides down by the height of a header view to reveal
 * it, or back up to cover it. init must run after the header has been laid out and installs the
 * drag listener. slideDown, slideUp and slideToggle do the same change from code. isShowTitle,
 * titleHeight, isMoving, the animations and the callback are shared with TouchDragListener. While
 * the header is shown, the layout takes all touches from its children.
 */
package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TouchLinearLayout extends LinearLayout {

    /**
     * before is called on each touch through the drag listener. onOpen and onClose follow each
     * state change, including the one made in init.
     */
    public interface SlideCallback {
        public void before();
        public void onOpen();
        public void onClose();
    }

    private boolean isIntercept = false;
    boolean isMoving = false;
    int titleHeight;
    SlideCallback slideCallback = null;
    boolean isShowTitle = true;
    private View headerLayout;
    Animation showAction;
    Animation hideAction;

    /**
     * Returning true sends every touch to this layout's own touch listener instead of its
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //是否拦截子控件的点击
        return isIntercept;
    }

    private View.OnTouchListener floatTouchListener = new TouchDragListener(
            this);

    public TouchLinearLayout(Context context) {
        super(context);
    }

    public TouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(View headerLayout, SlideCallback callback, boolean showTitleBar) {
        isShowTitle = showTitleBar;
        this.headerLayout = headerLayout;
        slideCallback = callback;
        // Read once here. A header that has not been laid out yet reports 0, and the slides then
        // move nothing.
        titleHeight = this.headerLayout.getHeight();
        // Throws ClassCastException unless the parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (showTitleBar) {
            setIntercept(true);
            // Example: a header of height 120 gives margins (0, 120, 0, -120), shifting the layout
            // down by 120 without changing its height.
            layoutParams.setMargins(0, titleHeight, 0, 0 - titleHeight);
            if (slideCallback != null) {
                slideCallback.onOpen();
            }
        } else {
            setIntercept(false);
            layoutParams.setMargins(0, 0, 0, 0);
            if (slideCallback != null) {
                slideCallback.onClose();
            }
        }
        requestLayout();
        // The drag listener is attached only here, so touches do not slide the layout before init.
        setOnTouchListener(floatTouchListener);
    }

    public boolean isIntercept() {
        return isIntercept;
    }

    public boolean isMoving() {
        return isMoving;
    }

    public void setIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }

    public void setMoving(boolean isMoving) {
        this.isMoving = isMoving;
    }

    /**
     * Acts only when the header is hidden, so repeated calls do nothing.
     */
    public void slideDown() {
        if (!isShowTitle) {
            slideToggle();
        }
    }

    public void slideToggle() {
        // isMoving is set back to false before this method returns.
        isMoving = true;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (!isShowTitle) {
            //显示控制栏
            isShowTitle = true;
            setIntercept(true);
            // The margin change moves the layout down by titleHeight. Starting the animation at
            // -titleHeight makes it appear to slide from its old place.
            showAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.ABSOLUTE, 0 - titleHeight,
                    Animation.ABSOLUTE, 0.0f);
            showAction.setDuration(200);// duration in ms;

            startAnimation(showAction);
            layoutParams.setMargins(0, titleHeight, 0, 0 - titleHeight);
            isMoving = false;
            if (slideCallback != null) {
                slideCallback.onOpen();
            }
        } else {
            //隐藏控制栏
            isShowTitle = false;
            setIntercept(false);
            hideAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.ABSOLUTE, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            hideAction.setDuration(200);// duration in ms;
            startAnimation(hideAction);
            layoutParams.setMargins(0, 0, 0, 0);
            isMoving = false;
            if (slideCallback != null) {
                slideCallback.onClose();
            }
        }
        requestLayout();
    }

    /**
     * Acts only when the header is shown, so calling it on a hidden header is a no-op.
     */
    public void slideUp() {
        if (isShowTitle) {
            slideToggle();
        }
    }
}
