package com.quararex.woa;

/**
 * One stored analytics entry.
 */
class LogRecord {

    private final int id;

    private final String content;

    private final String version;

    LogRecord(int id, String content, String version) {
        this.id = id;
        this.content = content;
        this.version = version;
    }

    int getId() {
        return id;
    }

    String getContent() {
        return content;
    }

    /**
     * Stored by this version of the SDK.
     */
    boolean isCurrentVersion() {
        return LogStore.VERSION.equals(version);
    }
}
