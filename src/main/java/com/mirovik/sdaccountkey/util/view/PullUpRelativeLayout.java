/*
 * Lets vertical drags slide a header in and out by changing the top margin of a layout held in a
 * FrameLayout. The margin runs from 0, where the title is shown, to minus 80% of the header
 * height, where it is hidden. init must run first, after the header is measured, because every
 * later step uses the header height and the FrameLayout.LayoutParams it caches. Interception takes
 * over a mostly vertical move that goes up while the title is shown or down while it is hidden.
 * onTouchEvent then follows the finger and on release snaps to the nearer end, animating the jump
 * and telling the callback.
 */
package com.mirovik.sdaccountkey.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class PullUpRelativeLayout extends RelativeLayout{
	
	/** 标题隐藏(true)或显示(false)时的通知 */
	public interface UDNotifyCallBack {
		/**
		 * Receives true when the title becomes hidden and false when it becomes shown.
		 */
		public void ud(boolean hidden);
	}
	
	private View headerLayout;
	
	private boolean isShowTitle = false;
	private boolean isSlideUp = false;
	private int titleHeight;
	private float lastRawX, lastRawY;
	private float currentRawX, currentRawY;
	private float xDistances, yDistances;
	private int currentTopMargin;
	private int tempTopMargin;
	private FrameLayout.LayoutParams params;
	private PullUpRelativeLayout parentLayout;
	private boolean headViewAnimationDone = false;
	private UDNotifyCallBack callBack;
	
	public PullUpRelativeLayout(Context context) {
		super(context);
	}
	
	public PullUpRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Sets the margin to the hidden position at once, then plays a 200 ms translation from
	 * currentMargin pixels down to zero, so the layout seems to slide from where it was; the
	 * caller passes the old margin's distance below the hidden position.
	 */
	private void hideHeadViewAnimation(int currentMargin) {
		AnimationSet mAnimationSet =new AnimationSet(true);
		TranslateAnimation mTranslateAnimation = 
				new TranslateAnimation(0,
									   0,
									   currentMargin,
									   0);
		mTranslateAnimation.setDuration(200);
		mAnimationSet.addAnimation(mTranslateAnimation);
		mAnimationSet.setFillAfter(true);
		params.topMargin = -(int) (titleHeight * 0.8f);
		parentLayout.setLayoutParams(params);
		parentLayout.startAnimation(mAnimationSet);
	}

	/**
	 * Same as hiding but with a target margin of 0; currentMargin is the old, negative margin, so
	 * the animation starts at the old visual position and rises to it.
	 */
	private void showHeadViewAnimation(int currentMargin) {
		AnimationSet mAnimationSet =new AnimationSet(true);
		TranslateAnimation mTranslateAnimation = 
				new TranslateAnimation(0,
									   0,
									   currentMargin,
									   0);
		mTranslateAnimation.setDuration(200);
		mAnimationSet.addAnimation(mTranslateAnimation);
		mAnimationSet.setFillAfter(true);
		params.topMargin = 0;
		parentLayout.setLayoutParams(params);
		parentLayout.startAnimation(mAnimationSet);
	}
	
	public void init(View header, PullUpRelativeLayout parentLayout) {
		params = 
				(FrameLayout.LayoutParams) parentLayout.getLayoutParams();
		this.parentLayout = parentLayout;
		headerLayout = header;
		// getHeight is 0 before the header is laid out, and then every threshold in this class is
		// zero.
		titleHeight = headerLayout.getHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawX = ev.getRawX();
			lastRawY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			currentRawX = ev.getRawX();
			currentRawY = ev.getRawY();
			xDistances = lastRawX- currentRawX;
			yDistances = lastRawY - currentRawY;
			// Snapshot of the margin that onTouchEvent adds the drag since DOWN to.
			tempTopMargin = params.topMargin;
			currentTopMargin = params.topMargin;
			// Only moves that are more vertical than horizontal and exceed a 1 px dead zone are
			// taken over; everything else stays with the children.
			if (Math.abs(yDistances) > Math.abs(xDistances)) {
				//>0向上滑动
				if ((lastRawY - currentRawY) > 1f && isShowTitle) {
					return true;
				} else if ((lastRawY - currentRawY) < -1f && !isShowTitle){
					return true;
				}
			} 
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@SuppressLint("ClickableViewAccessibility") 
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawX = event.getRawX();
			lastRawY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			//向上抬起
			if (Math.abs(params.topMargin) >= titleHeight*0.8f || params.topMargin == 0) {
				//保持不动
				headViewAnimationDone = true;
			} else {
				headViewAnimationDone = false;
			}
			if (params.topMargin < -(titleHeight*0.4f) && !headViewAnimationDone) {
				// 自动隐藏标题
				hideHeadViewAnimation(params.topMargin + (int)(titleHeight * 0.8f));
				isShowTitle = false;
				if (callBack != null) {
					callBack.ud(true);
				}
			} else if (params.topMargin >= -(titleHeight*0.4f) && !headViewAnimationDone) {
				// 自动显示标题
				showHeadViewAnimation(params.topMargin);
				isShowTitle = true;
				if (callBack != null) {
					callBack.ud(false);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE : {
			currentRawX = event.getRawX();
			currentRawY = event.getRawY();
			// The drag is measured from the DOWN point and added to the margin captured during
			// interception, with the downward part capped at 80% of the header; e.g. header 100,
			// margin -80, finger 50 px down gives -30.
			float tempDistances = currentRawY - lastRawY;
			if (tempDistances >= titleHeight * 0.8f) {
				tempDistances = titleHeight * 0.8f;
			}
			if (currentRawY - lastRawY < 0) {
				isSlideUp = true;
				isShowTitle = false;
				currentTopMargin = (int) (tempTopMargin + tempDistances);
				// Clamps at the hidden end; the callback fires again on every move that stays at
				// this limit.
				if (currentTopMargin <= -(titleHeight*0.8f)) {
					currentTopMargin = -(int) (titleHeight*0.8f);
					isShowTitle = false;
					if (callBack != null) {
						callBack.ud(true);
					}
				}
				params.topMargin = currentTopMargin;
			} else {
				isSlideUp = false;
				isShowTitle = true;
				currentTopMargin = (int) (tempTopMargin + tempDistances);
				if (currentTopMargin >= 0) {
					currentTopMargin = 0;
					isShowTitle = true;
					if (callBack != null) {
						callBack.ud(false);
					}
				}
				params.topMargin = currentTopMargin;
			}
			
			setLayoutParams(params);
			requestLayout();
		}
			
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
	
	public void setCallBack(UDNotifyCallBack callBack) {
		this.callBack = callBack;
	}
	
	public void setShowTitle(boolean isShowTitle) {
		this.isShowTitle = isShowTitle;
	}
}
