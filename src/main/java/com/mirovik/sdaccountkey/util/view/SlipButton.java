package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 开关按钮：点击或拖动滑块切换开/关，由用户切换时通知OnChangedListener。
 * setNowChoose只改变显示，不通知。
 */
public class SlipButton extends View {

	public interface OnChangedListener {
		public void OnChanged(boolean checkState);
	}

	private static final int COLOR_ON = 0xff4cb84c;
	private static final int COLOR_OFF = 0xffc8c8c8;
	private static final int COLOR_DISABLED = 0xffe6e6e6;

	private boolean nowChoose = false;
	private boolean onSlip = false;    // 正在拖动滑块
	private float downX, nowX;
	private OnChangedListener onChangedListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SlipButton(Context context) {
		super(context);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNowChoose(boolean nowChoose) {
		this.nowChoose = nowChoose;
		invalidate();
	}

	public boolean isNowChoose() {
		return nowChoose;
	}

	public void SetOnChangedListener(OnChangedListener listener) {
		onChangedListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		float r = h / 2;
		rect.set(0, 0, w, h);
		boolean on = onSlip ? nowX >= w / 2 : nowChoose;
		paint.setColor(!isEnabled() ? COLOR_DISABLED : on ? COLOR_ON : COLOR_OFF);
		canvas.drawRoundRect(rect, r, r, paint);

		float knobX = onSlip ? Math.max(r, Math.min(w - r, nowX)) : (nowChoose ? w - r : r);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(knobX, r, r - 2 * getResources().getDisplayMetrics().density, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = nowX = event.getX();
			onSlip = false;
			break;
		case MotionEvent.ACTION_MOVE:
			nowX = event.getX();
			if (Math.abs(nowX - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				onSlip = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// 拖动时按松开位置决定，点击时切换
			boolean choose = onSlip ? event.getX() >= getWidth() / 2 : !nowChoose;
			onSlip = false;
			if (choose != nowChoose) {
				nowChoose = choose;
				if (onChangedListener != null) {
					onChangedListener.OnChanged(choose);
				}
			}
			performClick();
			break;
		case MotionEvent.ACTION_CANCEL:
			onSlip = false;
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}
}
