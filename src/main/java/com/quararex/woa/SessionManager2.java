package com.quararex.woa;

/**
 * Times one step of a login. getInstance, begin, end and getDuration are other names of create,
 * start, stop and getTotalTime.
 */
class SessionManager2 {

    private long startTime;

    private long endTime;

    static SessionManager2 create() {
        return new SessionManager2();
    }

    static SessionManager2 getInstance() {
        return create();
    }

    SessionManager2 start() {
        startTime = System.currentTimeMillis();
        return this;
    }

    SessionManager2 begin() {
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
