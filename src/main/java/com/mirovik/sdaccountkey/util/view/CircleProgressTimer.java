/*
 * Turns a CircleProgress into a countdown. start(second) saves the view's maximum and replaces it
 * with a tick count, and a daemon Timer runs a ProgressTask every interval milliseconds. Each task
 * posts a message to a ProgressHandler, which advances the main progress and calls stop once the
 * maximum is reached. stop restores the saved maximum and zeroes both progress values. Both start
 * and stop are synchronized on this object.
 */
package com.mirovik.sdaccountkey.util.view;

import android.os.Handler;

import java.util.Timer;

class CircleProgressTimer {
    final CircleProgress progress;

    public int savedMaxProgress;
    public float progressValue;
    public Handler handler;
    public ProgressTask task;
    public boolean running;
    public Timer timer;
    public int interval;

    public CircleProgressTimer(final CircleProgress progress) {
        this.progress = progress;
        handler = new ProgressHandler(this, progress);
        running = false;
        // The Timer and its thread are made in start() and cancelled in stop().
        timer = null;
        savedMaxProgress = 0;
        interval = 50;
        progressValue = 0;
    }

    public synchronized void stop() {
        if (running) {
            running = false;
            // Puts back the maximum that start swapped out before the progress values are reset.
            progress.mMaxProgress = savedMaxProgress;
            progress.setMainProgress(0);
            progress.setSubProgress(0);
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    public synchronized void start(int second) {
        // A non-positive duration, or a call while already running, is ignored, so a second start
        // does not restart the count.
        if (second > 0 && !running) {
            running = true;
            progress.setMainProgress(0);
            progress.setSubProgress(0);
            savedMaxProgress = progress.mMaxProgress;
            // Ticks equal 1000 / interval * second. With interval 50 and 3 seconds this is 20 * 3
            // = 60 ticks. Integer division gives 0 if interval exceeds 1000.
            progress.mMaxProgress = 1000 / interval * second;
            this.progressValue = 0;
            task = new ProgressTask(this);
            if (timer == null) {
                // A daemon Timer thread does not keep the JVM alive on its own.
                timer = new Timer(true);
            }
            timer.schedule(task, interval, interval);
        }
    }
}
