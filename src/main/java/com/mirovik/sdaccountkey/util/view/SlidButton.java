package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动确认：把左端的滑块拖到右端后通知onSlipListener.open()，滑块停在右端直到resetBtn()。
 * 未拖到头就松开时滑块回到左端。
 */
public class SlidButton extends View {

	public interface onSlipListener {
		public void open();
	}

	private static final int COLOR_TRACK = 0xffe4e4e4;
	private static final int COLOR_TIP = 0xff888888;
	private static final int COLOR_HANDLE = 0xff2e8ae6;
	private static final int COLOR_HANDLE_DISABLED = 0xffb4b4b4;

	private String tip = "";
	private float handleX = 0;         // 滑块左边的位置
	private float touchOffset;
	private boolean dragging = false;
	private boolean opened = false;
	private onSlipListener slipListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SlidButton(Context context) {
		super(context);
	}

	public SlidButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSlipListener(onSlipListener listener) {
		slipListener = listener;
	}

	/**
	 * 轨道上的提示文字
	 */
	public void setTip(String tip) {
		this.tip = tip == null ? "" : tip;
		invalidate();
	}

	/**
	 * 滑块回到左端，可再次滑动
	 */
	public void resetBtn() {
		handleX = 0;
		dragging = false;
		opened = false;
		invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		invalidate();
	}

	private float handleWidth() {
		return Math.min(getWidth(), getHeight() * 1.6f);
	}

	private float maxHandleX() {
		return getWidth() - handleWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (280 * density), widthMeasureSpec),
				resolveSize((int) (48 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		float r = h / 2;
		float density = getResources().getDisplayMetrics().density;

		paint.setColor(COLOR_TRACK);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, r, r, paint);

		paint.setColor(COLOR_TIP);
		paint.setTextSize(15 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		float textY = h / 2 - (paint.descent() + paint.ascent()) / 2;
		canvas.drawText(tip, (w + handleWidth()) / 2, textY, paint);

		float x = opened ? maxHandleX() : handleX;
		paint.setColor(isEnabled() ? COLOR_HANDLE : COLOR_HANDLE_DISABLED);
		rect.set(x, 0, x + handleWidth(), h);
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(Color.WHITE);
		canvas.drawText(">>", x + handleWidth() / 2, textY, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || opened) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 只能从滑块上开始拖动
			if (event.getX() < handleX || event.getX() > handleX + handleWidth()) {
				return false;
			}
			dragging = true;
			touchOffset = event.getX() - handleX;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				handleX = Math.max(0, Math.min(maxHandleX(), event.getX() - touchOffset));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging && handleX >= maxHandleX() * 0.9f) {
				opened = true;
				handleX = maxHandleX();
				dragging = false;
				invalidate();
				if (slipListener != null) {
					slipListener.open();
				}
				return true;
			}
			dragging = false;
			handleX = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			handleX = 0;
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}
}
