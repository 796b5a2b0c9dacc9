/*
 * A ScrollView that, while scrolled to the top, turns vertical drags into shifts of the
 * RelativeLayout margins of two children looked up by id after inflation: a RecommendViewPager and
 * a LinearLayout touch area. Dragging down at the top lowers the pager's negative top margin
 * toward zero and moves the touch area toward offsetTopMargin. Dragging up moves both up while the
 * touch area is below the distance given to setTopDistance. Interception leaves mostly horizontal
 * moves to the children. A release whose last recorded Y lies in the band from
 * setScrollDisableYRange is reported to the callback with the drag since DOWN.
 */
package com.mirovik.sdaccountkey.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dloiajdoiefr.wiuqw.R;

@SuppressLint("NewApi")
public class RecommendNewScrollView extends ScrollView implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	private static final String TAG = RecommendScrollView.class.getSimpleName();

	private float xDistance, yDistance, xLast, yLast, offsetY;
	private float xDownLast, yDownLast;
	/**
	 * Until setScrollDisableYRange is called, the band holds only the value -1000.
	 */
	private float scrollDisableMinY = -1000, scrollDisableMaxY = -1000;
	private ScrollDownOrUpActionCallback mScrollDownOrUpActionCallback = null;
	private RecommendViewPager viewpager;
	private LinearLayout touchLayout;
	/**
	 * Public and static, so setScrollSpeed changes it for every instance. At the top, each move's
	 * distance is scaled by it; e.g. a 50 px move at 0.6 shifts the margins by 30 px.
	 */
	public static float SCROLL_SPEED = 0.6f;
	private float yMove;
	private int distance, offsetTopMargin = 0;
	private static final int SCROLLY_BY_ZORE_OR_UP_STATUS = 1;
	private static final int SCROLLY_BY_NO_ZORE_OR_UP_STATUS = 2;
	private boolean isFullScreen = true;
	private static boolean mIsUseOverScroll = true;
	private int viewPagerTopMagin = 0;
	private int fullHeight = 0;
	private boolean isClickScreen = false;
	private int result;
	
	public RecommendNewScrollView(Context context) {
		super(context);
		// Only this constructor reads the status bar height; instances built with the other
		// constructors keep result at 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");  
		if (resourceId > 0) {  
		    result = getResources().getDimensionPixelSize(resourceId);  
		}  
	}

	public RecommendNewScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecommendNewScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Runs on downward moves at scroll top. While the pager's top margin is negative, both pager
	 * margins and the touch area's top margin move by offsetY. When the touch area reaches
	 * offsetTopMargin while visible, isFullScreen is set and the callback is told. Otherwise the
	 * resting layout is restored: pager margins 0 and touch area at offsetTopMargin.
	 */
	private void doAmplificationFull() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
		RelativeLayout.LayoutParams linearLayoutParams = (android.widget.RelativeLayout.LayoutParams) touchLayout.getLayoutParams();
		if (params.topMargin < 0) {
			params.topMargin = params.topMargin + (int) offsetY;
			params.bottomMargin = params.bottomMargin - (int) offsetY;
			linearLayoutParams.topMargin = linearLayoutParams.topMargin + (int) offsetY;
			if (linearLayoutParams.topMargin >= offsetTopMargin && touchLayout.getVisibility() == View.VISIBLE) {
				isFullScreen = true;
				if (mScrollDownOrUpActionCallback != null) {
					mScrollDownOrUpActionCallback.handleScrollDownAction();
				}
			}
		} else {
			params.topMargin = 0;
			params.bottomMargin = 0;
			linearLayoutParams.topMargin = offsetTopMargin;
		}
		
		viewpager.setLayoutParams(params);
		touchLayout.setLayoutParams(linearLayoutParams);
		requestLayout();
	}
	
	/**
	 * With SCROLLY_BY_NO_ZORE_OR_UP_STATUS, pager and touch area move up by offsetY only while the
	 * touch area's top margin is greater than distance. With SCROLLY_BY_ZORE_OR_UP_STATUS no
	 * margin changes. It only checks for a touch area that is at or below offsetTopMargin and not
	 * visible, then clears isFullScreen and calls handleScrollUpAction(0, 0).
	 */
	private void doFullNarrowLocal(int type) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
		RelativeLayout.LayoutParams linearLayoutParams = (android.widget.RelativeLayout.LayoutParams) touchLayout.getLayoutParams();
		switch (type) {
		case SCROLLY_BY_NO_ZORE_OR_UP_STATUS:
			if (linearLayoutParams.topMargin > distance) {
				params.topMargin = params.topMargin - (int) offsetY;
				params.bottomMargin = params.bottomMargin + (int) offsetY;
				linearLayoutParams.topMargin = linearLayoutParams.topMargin - (int) offsetY;
			}
			break;
		case SCROLLY_BY_ZORE_OR_UP_STATUS:
			if (linearLayoutParams.topMargin >= offsetTopMargin && touchLayout.getVisibility() != View.VISIBLE) {
				isFullScreen = false;
				if (mScrollDownOrUpActionCallback != null) {
					mScrollDownOrUpActionCallback.handleScrollUpAction(0, 0);
				}
			}
			break;

		default:
			break;
		}
		viewpager.setLayoutParams(params);
		touchLayout.setLayoutParams(linearLayoutParams);
		requestLayout();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		viewpager = (RecommendViewPager) findViewById(R.id.viewpager);
		touchLayout = (LinearLayout) findViewById(R.id.touchLayout);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isClickScreen = true;
			xDistance = yDistance = 0f;
			yLast = ev.getRawY();
			xLast = ev.getRawX();
			xDownLast = ev.getX();
			yDownLast = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// The band test uses the raw Y last stored on DOWN or MOVE, not the release point,
			// while the reported vector uses this view's local coordinates since DOWN; returning
			// false leaves the release with the child.
			final float y = yLast;
			if (y >= scrollDisableMinY && y <= scrollDisableMaxY) {
				if (mScrollDownOrUpActionCallback != null) {
					float distanceX = ev.getX() - xDownLast;
					float distanceY = ev.getY() - yDownLast;
					mScrollDownOrUpActionCallback.handleScrollInDisableRangeUpAction(distanceX, distanceY);
				}
				return false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getRawX();
			final float curY = ev.getRawY();
			// offsetY is the movement in this one event; more than 30 px in a single event marks
			// the gesture as a drag rather than a click.
			offsetY = Math.abs(curY - yLast);
			if (offsetY > 30) {
				isClickScreen = false;
			}
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;
			// Compares total path lengths since DOWN; e.g. moves adding up to 40 px across and 25
			// px down are left to the children.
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
		if (!mIsUseOverScroll) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			yLast = event.getRawY();
			xLast = event.getRawX();
			break;
		case MotionEvent.ACTION_UP:
			final float y = yLast;
			if (y >= scrollDisableMinY && y <= scrollDisableMaxY) {
				// xDownLast and yDownLast are set only by the DOWN branch of interception.
				if (mScrollDownOrUpActionCallback != null) {
					float distanceX = event.getX() - xDownLast;
					float distanceY = event.getY() - yDownLast;
					mScrollDownOrUpActionCallback.handleScrollInDisableRangeUpAction(distanceX, distanceY);
				}
			}
			//重置点击标记
			if (!isClickScreen) {
				isClickScreen = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			yMove = event.getRawY();
			offsetY = Math.abs(yMove - yLast);
			if (offsetY > 30) {
				isClickScreen = false;
			}
			// Only at scroll position 0 can a downward drag enlarge the pager; otherwise only
			// upward drags shrink it, and super still performs the normal scroll either way.
			if (getScrollY() == 0) {
				offsetY = offsetY * SCROLL_SPEED;
				if (yLast < event.getRawY()) {
					//下拉放大界面
					doAmplificationFull();
				} else if (yLast > event.getRawY()) {
					//上拉缩小界面
					doFullNarrowLocal(SCROLLY_BY_ZORE_OR_UP_STATUS);
				}
			} else {
				if (yLast > event.getRawY()) {
					//上拉缩小界面
					doFullNarrowLocal(SCROLLY_BY_NO_ZORE_OR_UP_STATUS);
				}
			}
			// Updated after the margin step so the next move measures only its own delta.
			yLast = event.getRawY();
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	public void setScrollDisableYRange(float min, float max) {
		scrollDisableMinY = min;
		scrollDisableMaxY = max;
	}
	
	public void setFullHeight(int height) {
		fullHeight = height;
	}

	public void setScrollDownOrUpActionCallback(ScrollDownOrUpActionCallback callback) {
		mScrollDownOrUpActionCallback = callback;
	}
	
	public void setOffsetTopMargin(int number) {
		offsetTopMargin = number;
	}
	
	@Override
	public void onGlobalLayout() {
	}
	
	public void setScrollSpeed(float speed) {
		SCROLL_SPEED = speed;
	}
	
	public void setTopDistance(int number) {
		distance = number;
	}
	
	public void setViewPagerTopMagin(int number) {
		viewPagerTopMagin = number;
	}

	public interface ScrollDownOrUpActionCallback {
		public abstract void handleScrollInDisableRangeUpAction(float disX, float disY);
		public abstract void handleScrollDownAction();
		public abstract void handleScrollUpAction(float disX, float disY);
	}
}
