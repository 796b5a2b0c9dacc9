/*
 * Draws a filled disc with an outline whose radius swings between half the view's outer radius and
 * the full outer radius. Each draw moves the radius by the current speed, and a new random speed
 * is picked in the opposite direction after a bound is passed. The centre and display scale come
 * from the owning RingAnimationThread.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

class RingDrawer {

    RingDrawer(RingAnimationThread ringAnimationThread) {
        owner = ringAnimationThread;
        // For example, an outer radius of 100 gives a range of 50 to 100 and a starting radius of
        // 75.
        maxRadius = (int) ringAnimationThread.view.outerRadius;
        minRadius = (int) (ringAnimationThread.view.outerRadius / 2.0F);
        fillColor = 0xFFC2E0F4;
        strokeColor = 0xFF3699DC;
        random = new Random();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1 * ringAnimationThread.displayScale);
        strokePaint.setColor(strokeColor);
        radius = minRadius + (maxRadius - minRadius) / 2;
        speed = randomSpeed();
    }

    private int randomSpeed()
    {
        float f = owner.displayScale;
        // The speed is 2 to 4 times the display scale, truncated. For example, a scale of 2 and a
        // factor of 3.5 give 7.
        float f1 = 2.0F + random.nextFloat() * 2.0F;
        return (int) (f * f1);
    }

    void draw(Canvas canvas)
    {
        radius += speed;
        // The direction reverses only after a bound has been crossed, so the radius can overshoot
        // a bound by up to one step.
        if (radius < minRadius && speed < 0)
            speed = randomSpeed();
        else
        if (radius > maxRadius && speed > 0) {
            int i = randomSpeed();
            speed = -i;
        }
        float f = owner.centerX;
        float f1 = owner.centerY;
        int j = radius;
        // The fill is drawn first so the outline stays visible on top of it.
        canvas.drawCircle(f, f1, j, fillPaint);
        float f3 = owner.centerX;
        float f4 = owner.centerY;
        int k = radius;
        Paint paint = strokePaint;
        canvas.drawCircle(f3, f4, k, paint);
    }

    final RingAnimationThread owner;
    private int maxRadius;
    private int minRadius;
    private Random random;
    private int radius;
    private int speed;
    private Paint fillPaint;
    private Paint strokePaint;
    private int fillColor;
    private int strokeColor;
}
