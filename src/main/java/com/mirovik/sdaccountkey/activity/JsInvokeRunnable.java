/*
 * Calls the function named by this runnable's own callbackName, rather than the activity's
 * callbackStr, with one escaped value in single quotes, via a javascript: URL loaded into the
 * WebView.
 */
package com.mirovik.sdaccountkey.activity;

class JsInvokeRunnable
    implements Runnable
{

    JsInvokeRunnable(BaseWebviewActivity basewebviewactivity, String s, String s1)
    {
        activity = basewebviewactivity;
        callbackName = s;
        value = s1;
    }

    public void run()
    {
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(callbackName).append("('").append(escapeJs(value)).append("')").toString());
    }

    /**
     * Each backslash, quote, angle bracket, percent sign, control character below 0x20, U+2028 or
     * U+2029 becomes a four-hex-digit backslash-u escape, so it cannot break the literal. Null
     * input returns null.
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
    final String value;
    final BaseWebviewActivity activity;
}
