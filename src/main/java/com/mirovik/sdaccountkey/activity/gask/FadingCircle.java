/*
 * Draws one expanding ring for RingAnimationThread that fades as it grows and then starts over
 * from the centre. Its radius and alpha come from the time elapsed since its own start time. It
 * draws with the owner's shared stroke paint, centre and radius.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.graphics.Canvas;
import android.graphics.Paint;

class FadingCircle {

    FadingCircle(RingAnimationThread ringAnimationThread, long l, int i) {
        owner = ringAnimationThread;
        radius = 0.0F;
        startTime = l;
        color = i;
    }

    void draw(Canvas canvas, long l)
    {
        long l1 = l - startTime;
        // Before its start time the circle draws nothing, which lets several circles start at
        // staggered times.
        if (l1 < 0L)
            return;
        if (canvas != null)
        {
            // The radius grows by 0.2 per millisecond and wraps at twice the owner's radius. For
            // example, 250 ms with an owner radius of 100 gives a radius of 50 and an alpha of 255
            // * 50 / 100 = 127.
            radius = 0.2F * (float) l1 % (2.0F * owner.radius);
            float f = 255F * (owner.radius - radius) / owner.radius;
            int i = (int) f;
            // Past the owner's radius the computed alpha is negative, so it is clamped to 0 and
            // the ring is invisible until it wraps.
            if (i < 0)
                i = 0;
            // Keeps the RGB bits of the colour and replaces only its alpha byte.
            int j = 0xffffff & color | i << 24;
            color = j;
            // The paint is shared with the owner, so its colour must be set just before each draw.
            owner.strokePaint.setColor(j);
            float f1 = owner.centerX;
            float f2 = owner.centerY;
            float f3 = radius;
            Paint paint = owner.strokePaint;
            canvas.drawCircle(f1, f2, f3, paint);
        }
    }

    final RingAnimationThread owner;
    private int color;
    private long startTime;
    private float radius;
}
