/*
 * Draws a looping ring animation on the view's surface from its own thread, one frame about every
 * 20 ms until running is cleared. Eight FadingCircle rings are created with start times staggered
 * by ringDelay, so they begin one after another. Each frame clears to white, draws every ring for
 * the current time, then the centre dot from RingDrawer, then a light grey outline circle of the
 * view's radius.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

class RingAnimationThread extends Thread {

    final GaskAnimationView view;

    private SurfaceHolder surfaceHolder;
    private RingDrawer centerDot;
    private FadingCircle[] rings;
    private int ringCount;
    private long ringDelay;

    Paint strokePaint;
    private Paint circlePaint;
    /**
     * Volatile so that clearing it from another thread is seen by the loop in run, which then ends
     * after its current frame and sleep.
     */
    volatile boolean running;
    final float radius;
    final float centerX;
    final float centerY;
    final float displayScale;
    private final float speed;
    private final float step;

    public RingAnimationThread(GaskAnimationView view) {
        this.view = view;

        speed = 2.0f;
        step = 0.2f;
        ringCount = 8;
        running = true;
        surfaceHolder = view.getHolder();

        radius = view.radius;
        centerX = view.size / 2.0f;
        centerY = view.size / 2.0f;
        displayScale = view.getDisplayScale();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are 2 px times the display scale, so 2.0 scale gives 4 px.
        strokePaint.setStrokeWidth(2.0f * displayScale);

        rings = new FadingCircle[ringCount];
        // Diameter divided by ring count and by step, truncated to long: radius 100 gives 200 / 8
        // = 25, then 25 / 0.2 = 125 ms between ring starts.
        ringDelay = (long) (((radius * 2) / ringCount) / step);
        for (int i = 0; i < rings.length; i++) {
            // Ring i starts i times ringDelay after now, so with 125 ms the last of eight rings
            // starts 875 ms later.
            rings[i] = new FadingCircle(this, System.currentTimeMillis() + i * ringDelay, 0xFFAFD6F1);
        }

        centerDot = new RingDrawer(this);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(0xFFEEEEEE);
        circlePaint.setStrokeWidth(2.0f * displayScale);
    }


    private void drawFrame(Canvas canvas, long millis) {
        if (canvas != null) {
            // The whole canvas is cleared to opaque white each frame before drawing.
            canvas.drawARGB(255, 255, 255, 255);

            for (FadingCircle ring : rings) {
                ring.draw(canvas, millis);
            }

            centerDot.draw(canvas);

            // The outline uses view.radius read on every frame, not the radius field copied at
            // construction.
            canvas.drawCircle(centerX, centerY, view.radius, circlePaint);
        }
    }

    @Override
    public void run() {
        Canvas canvas;

        while (running) {
            // lockCanvas returns null while the surface is not available; that frame is skipped,
            // but the sleep still runs.
            canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                drawFrame(canvas, System.currentTimeMillis());
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
            try {
                // An interrupt is only printed; the loop keeps running until running is false.
                sleep(20);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
