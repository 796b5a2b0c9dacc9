package com.quararex.woa;

import org.json.JSONObject;

/**
 * Reply of the SDK server to LoginClient: the code with its text, "data" (the session, or the
 * server's detail) and sessionId.
 */
public class LoginResult {

    public int code;

    public String data;

    public String message;

    public String sessionId;

    /** The whole reply, for the fields a call reads besides these. */
    JSONObject reply;

    public LoginResult(int code) {
        this.code = code;
    }

    LoginResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
