package com.quararex.woa;

/**
 * One reply of HttpHelper: code 0 with the body, or an SDK error code with no body.
 */
public class HttpResult {

    private final int code;

    private final String body;

    HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "HttpResult[code=" + code + ", body=" + body + "]";
    }
}
