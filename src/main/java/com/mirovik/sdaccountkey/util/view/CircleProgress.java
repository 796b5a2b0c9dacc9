package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：底色整圆，副进度与主进度按比例画扇形（或圆弧）
 */
public class CircleProgress extends View {
    int mMaxProgress = 100;
    private int mMainProgress = 0;
    private int mSubProgress = 0;
    private final CircleDrawParams mParams = new CircleDrawParams(this);

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mParams.setBounds(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mParams.rect, 0, 360, mParams.fill, mParams.backPaint);
        canvas.drawArc(mParams.rect, mParams.startAngle, 360f * mSubProgress / mMaxProgress, mParams.fill,
                mParams.subPaint);
        canvas.drawArc(mParams.rect, mParams.startAngle, 360f * mMainProgress / mMaxProgress, mParams.fill,
                mParams.mainPaint);
    }

    public void setMainProgress(int progress) {
        mMainProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public void setSubProgress(int progress) {
        mSubProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }
}
