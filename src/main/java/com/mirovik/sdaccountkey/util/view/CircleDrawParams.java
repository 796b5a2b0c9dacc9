/*
 * Holds the drawing rectangle and three anti-aliased Paint objects for a CircleProgress view: a
 * main paint, a sub paint whose colour is derived from the main colour, and a grey background
 * paint. The view calls setBounds with its current size to fit the rectangle, and setFill switches
 * all three paints between filled shapes and stroked outlines at once. The constructor starts
 * every paint in FILL style with width 0.
 */
package com.mirovik.sdaccountkey.util.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

/**
 * 圆形控件绘制依赖数据
 *
 */
class CircleDrawParams {
    final CircleProgress progress;

    public RectF rect;
    public boolean fill;
    public int padding;
    public int color;
    public int strokeWidth;
    public int startAngle;

    public Paint mainPaint;
    public Paint subPaint;
    public Paint backPaint;

    public CircleDrawParams(final CircleProgress progress) {
        this.progress = progress;
        rect = new RectF();
        fill = true;
        padding = 0;
        color = 0xFFFFCC00;
        strokeWidth = 0;
        startAngle = -90;

        mainPaint = new Paint();
        mainPaint.setAntiAlias(true); // 抗锯齿
        mainPaint.setStyle(Style.FILL);
        mainPaint.setStrokeWidth(strokeWidth);
        mainPaint.setColor(color);

        subPaint = new Paint();
        subPaint.setAntiAlias(true); // 抗锯齿
        subPaint.setStyle(Style.FILL);
        subPaint.setStrokeWidth(strokeWidth);
        subPaint.setColor(color);

        backPaint = new Paint();
        backPaint.setAntiAlias(true); // 抗锯齿
        backPaint.setStyle(Style.FILL);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.GRAY);
    }

    /**
     * Sets the width on all three paints only. The strokeWidth field, which setBounds reads for
     * its inset, keeps its own value.
     */
    public void setStrokeWidth(int width) {
        mainPaint.setStrokeWidth(width);
        subPaint.setStrokeWidth(width);
        backPaint.setStrokeWidth(width);
    }

    /**
     * Insets the rectangle by half the stroke width so that a stroke centred on the oval's edge
     * stays inside the view. Example: right 200, bottom 200, strokeWidth 10, padding 5 gives rect
     * (10, 10, 190, 190). Integer division rounds down, so a width of 9 insets by 4.
     */
    public void setBounds(int right, int bottom) {
        // A nonzero padding field replaces the view's own four paddings with one value on every
        // side. Zero means the view's left, top, right and bottom paddings are used.
        if (padding != 0) {
            rect.set(strokeWidth / 2 + padding, strokeWidth / 2 + padding, right
                    - strokeWidth / 2 - padding, bottom - strokeWidth / 2
                    - padding);
        } else {
            int paddingLeft = progress.getPaddingLeft();
            int paddingRight = progress.getPaddingRight();
            int paddingTop = progress.getPaddingTop();
            int paddingBottom = progress.getPaddingBottom();
            rect.set(paddingLeft + strokeWidth / 2, paddingTop + strokeWidth
                            / 2, right - paddingRight - strokeWidth / 2, bottom
                            - paddingBottom - strokeWidth / 2
            );
        }
    }

    public void setFill(boolean fill) {
        this.fill = fill;
        // All three paints change together, so the background ring and the progress shapes always
        // share one style.
        if (fill) {
            mainPaint.setStyle(Style.FILL);
            subPaint.setStyle(Style.FILL);
            backPaint.setStyle(Style.FILL);
        } else {
            mainPaint.setStyle(Style.STROKE);
            subPaint.setStyle(Style.STROKE);
            backPaint.setStyle(Style.STROKE);
        }
    }

    public void setColor(int color) {
        mainPaint.setColor(color);
        // Since & binds tighter than |, this keeps the RGB bits and forces alpha to 0x66. Example:
        // 0xFFFFCC00 becomes 0x66FFCC00. The background paint and the color field are not changed.
        subPaint.setColor(0x00FFFFFF & color | 0x66000000);
    }
}
