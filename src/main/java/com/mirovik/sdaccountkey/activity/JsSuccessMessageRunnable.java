/*
 * Calls the function named by this runnable's callbackName, not the activity's callbackStr, with
 * '0', a fixed non-ASCII literal and the escaped message as three quoted arguments.
 */
package com.mirovik.sdaccountkey.activity;

class JsSuccessMessageRunnable
    implements Runnable
{

    JsSuccessMessageRunnable(BaseWebviewActivity baseoldwebviewactivity, String s, String s1)
    {
        activity = baseoldwebviewactivity;
        callbackName = s;
        message = s1;
    }

    public void run()
    {
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(callbackName).append("('0','\u6210\u529F','").append(escapeJs(message)).append("')").toString());
    }

    /**
     * Replaces backslash, both quotes, angle brackets, percent, every control character below
     * 0x20, U+2028 and U+2029 with backslash-u hex escapes, so an apostrophe becomes
     * backslash-u0027. A null message returns null and reaches the page as 'null'.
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

    final String callbackName;
    final BaseWebviewActivity activity;
    final String message;
}
