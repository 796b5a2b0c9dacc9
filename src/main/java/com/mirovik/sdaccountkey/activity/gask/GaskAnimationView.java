package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 雷达动画：RingAnimationThread 在这块画布上画向外扩散的圆环和中间跳动的圆。
 */
public class GaskAnimationView extends SurfaceView implements SurfaceHolder.Callback {

	// 画布边长（取宽高中较小者）
	float size;
	// 外圈半径
	float radius;
	// 中间圆的最大半径
	float outerRadius;

	private RingAnimationThread thread;

	public GaskAnimationView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public GaskAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	float getDisplayScale() {
		return getResources().getDisplayMetrics().density;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * 尺寸确定后（重新）开始画
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		stopAnimation();
		size = Math.min(width, height);
		radius = size / 2.0f - 2.0f * getDisplayScale();
		outerRadius = radius / 3.0f;
		thread = new RingAnimationThread(this);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAnimation();
		super.onDetachedFromWindow();
	}

	private void stopAnimation() {
		if (thread != null) {
			thread.running = false;
			thread = null;
		}
	}
}
