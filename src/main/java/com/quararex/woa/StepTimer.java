package com.quararex.woa;

/**
 * Times one step of a login. getInstance, begin, end and getDuration are other names of create,
 * start, stop and getTotalTime.
 */
class StepTimer {

    private long startTime;

    private long endTime;

    static StepTimer create() {
        return new StepTimer();
    }

    static StepTimer getInstance() {
        return create();
    }

    StepTimer start() {
        startTime = System.currentTimeMillis();
        return this;
    }

    StepTimer begin() {
        return start();
    }

    void stop() {
        endTime = System.currentTimeMillis();
    }

    void end() {
        stop();
    }

    long getStartTime() {
        return startTime;
    }

    long getTotalTime() {
        return endTime - startTime;
    }

    long getElapsedTime() {
        return getTotalTime();
    }

    long getDuration() {
        return getTotalTime();
    }
}
