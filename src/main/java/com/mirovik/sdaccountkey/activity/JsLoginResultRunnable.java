/*
 * Calls the function named by the owning AutoLoginCallback's callbackName with the login code and
 * the two strings from callBack, in callBack's order, each in single quotes. For code 0 the call
 * reads name('0','first','second').
 */
package com.mirovik.sdaccountkey.activity;

class JsLoginResultRunnable
    implements Runnable
{

    JsLoginResultRunnable(AutoLoginCallback callback, int i, String s, String s1)
    {
        owner = callback;
        code = i;
        sessionId = s;
        sessionData = s1;
    }

    public void run()
    {
        owner.activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(owner.callbackName).append("('").append(code).append("','").append(escapeJs(sessionId)).append("','").append(escapeJs(sessionData)).append("')").toString());
    }

    /**
     * The code is an int and needs no escaping. The two strings have backslash, quotes, angle
     * brackets, percent, control characters and U+2028/U+2029 replaced by backslash-u hex escapes,
     * and a null string is appended as null.
     */
    private static String escapeJs(String s)
    {
        if(s == null)
            return null;
        StringBuilder sb = new StringBuilder(s.length());
        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if(c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%' || c < 0x20 || c == 0x2028 || c == 0x2029)
                sb.append(String.format("\\u%04x", (int)c));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    final int code;
    final String sessionData;
    final String sessionId;
    final AutoLoginCallback owner;
}
