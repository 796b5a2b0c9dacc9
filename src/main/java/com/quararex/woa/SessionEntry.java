package com.quararex.woa;

/**
 * A passport session key kept for the account it belongs to, for the next login without a
 * password (request code 205).
 */
public class SessionEntry {

    final String pt;

    final String sessionKey;

    final long savedTime;

    private SessionEntry(String pt, String sessionKey, long savedTime) {
        this.pt = pt;
        this.sessionKey = sessionKey;
        this.savedTime = savedTime;
    }

    /**
     * savedTime 0 means now.
     */
    public static SessionEntry build(String pt, String sessionKey, long savedTime) {
        return new SessionEntry(pt, sessionKey, savedTime == 0L ? System.currentTimeMillis() : savedTime);
    }

    String encode() {
        return savedTime + "|" + sessionKey + "|" + pt;
    }

    /**
     * The entry encode wrote, or null.
     */
    static SessionEntry decode(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split("\\|", 3);
        if (parts.length < 3) {
            return null;
        }
        try {
            return new SessionEntry(parts[2], parts[1], Long.parseLong(parts[0]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
