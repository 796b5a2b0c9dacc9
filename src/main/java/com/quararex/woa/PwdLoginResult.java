package com.quararex.woa;

/**
 * Outcome of a passport login (PtLoginService): the code and message, the session and passport
 * id on success, or what the second factor the server asks for needs.
 */
public class PwdLoginResult {

    public int code;

    public String message;

    public String sessionId;

    public String sndaId;

    /** GUID the next request of the same login must carry. */
    public String guid;

    /** Security-card cells to ask for (code -10801030). */
    public String[] ecardPositions;

    /** A8 e-key challenge (code -10801020). */
    public String challenge;

    /** E-key random number (code -10801010). */
    public String randomNum;

    /** Check-code image (code -10801040). */
    public String checkCodeUrl;

    public PwdLoginResult(int code) {
        this.code = code;
    }

    public PwdLoginResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
