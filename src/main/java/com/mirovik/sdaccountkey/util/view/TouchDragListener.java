/*
 * Lets the user drag a TouchLinearLayout vertically between 0 and titleHeight, then snaps it open
 * or closed with a 200 ms translate animation on release. DOWN records where the finger sits on
 * the view. MOVE places the view directly through layout(). UP or CANCEL flips isShowTitle, sets
 * margins and the intercept flag, and calls the slide callback. The fields top, left, right and
 * bottom carry the last MOVE position into the UP handling.
 */
package com.mirovik.sdaccountkey.util.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

class TouchDragListener implements View.OnTouchListener {
    final TouchLinearLayout layout;
    RelativeLayout.LayoutParams layoutParams;
    int left = 0;
    int top = 0;
    int right = 0;
    int bottom = 0;
    int[] touchOffset = {0, 0};

    TouchDragListener(TouchLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // before() runs on every touch event, not only on DOWN.
        if (layout.slideCallback != null) {
            layout.slideCallback.before();
        }
        int action = event.getAction();
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        final int x1 = (int) event.getX();
        final int y1 = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                // Which way it snaps depends only on the state before the gesture, not on how far
                // the view was dragged.
                if (!layout.isShowTitle) {
                    //显示控制栏
                    layout.isShowTitle = true;
                    layout.setIntercept(true);
                    // Starts the animation at top minus titleHeight when that is negative, else at
                    // 0. Example: titleHeight 100, released at top 40, so the animation runs from
                    // -60 to 0 and the view continues from where the finger left it under its new
                    // margin.
                    layout.showAction = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.ABSOLUTE, top - layout.titleHeight > 0 ? 0f : (top - layout.titleHeight),
                            Animation.ABSOLUTE, 0.0f);
                    layout.showAction.setDuration(200);// duration in ms;
                    layout.startAnimation(layout.showAction);
                    // A top margin of titleHeight with a matching negative bottom margin moves the
                    // layout down without shrinking it.
                    layoutParams.setMargins(0, layout.titleHeight, 0, 0 - layout.titleHeight);
                    layout.isMoving = false;
                    if (layout.slideCallback != null) {
                        layout.slideCallback.onOpen();
                    }
                } else {
                    //隐藏控制栏
                    layout.isShowTitle = false;
                    layout.setIntercept(false);
                    // Starts at the released top, clamped to zero or more, and ends at 0. Example:
                    // top 70 slides up from 70.
                    layout.hideAction = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.ABSOLUTE, top < 0 ? 0.0f : top,
                            Animation.RELATIVE_TO_PARENT, 0.0f);
                    layout.hideAction.setDuration(200);// duration in ms;
                    layout.startAnimation(layout.hideAction);
                    layoutParams.setMargins(0, 0, 0, 0);
                    layout.isMoving = false;
                    if (layout.slideCallback != null) {
                        layout.slideCallback.onClose();
                    }
                }
                // Applies the new margins. The drag only moved the view through layout(), which
                // the next layout pass replaces.
                layout.requestLayout();
                break;
            case MotionEvent.ACTION_DOWN:
                layout.isMoving = true;
                touchOffset[0] = (int) event.getX();
                // The raw y minus the view's top is the finger's offset inside the view, so MOVE
                // can keep that same point under the finger.
                touchOffset[1] = y - v.getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                left = 0;
                top = y - touchOffset[1];
                // Clamps the new top to the range 0 to titleHeight. Example: titleHeight 100, so
                // -20 becomes 0 and 150 becomes 100.
                if (top < 0 || top > layout.titleHeight) {
                    if (top > layout.titleHeight) {
                        top = layout.titleHeight;
                    }else{
                        top = 0;
                    }
                }
                right = v.getWidth();
                bottom = top + v.getHeight();
                // While the title is shown, the bounds passed to layout() are titleHeight taller.
                if (layout.isShowTitle) {
                    bottom += layout.titleHeight;
                }
                v.layout(left, top, right, bottom);
                v.postInvalidate();
                break;
        }
        // Returns true for every event so this listener keeps receiving the MOVE and UP events of
        // the gesture.
        return true;
    }
}
