package com.quararex.qrcode;

import java.io.Serializable;

/**
 * A scanned code as it is handed between the scan, account and processing screens: its text, the
 * result type and the account it is used for.
 */
public class Code2xInfo implements Serializable {

    /**
     * Device orientation while scanning, kept up to date by the accelerometer listener.
     */
    public static boolean isLandscape = false;
    public static boolean isReversed = false;
    public static boolean isStable = false;

    private String content;
    private String resultType;
    private String loginSnid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getLoginSnid() {
        return loginSnid;
    }

    public void setLoginSnid(String loginSnid) {
        this.loginSnid = loginSnid;
    }
}
