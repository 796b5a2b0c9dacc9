/*
 * Calls the function named by the activity's callbackStr with the integer code unquoted and the
 * escaped message quoted, for example cb(3, 'done'), by loading a javascript: URL into the
 * WebView.
 */
package com.mirovik.sdaccountkey.activity;

class JsCallCodeRunnable
    implements Runnable
{

    JsCallCodeRunnable(BaseWebviewActivity basewebviewactivity, int i, String s)
    {
        activity = basewebviewactivity;
        code = i;
        message = s;
    }

    public void run()
    {
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(activity.callbackStr).append("(").append(code).append(", '").append(escapeJs(message)).append("')").toString());
    }

    /**
     * Turns backslash, quotes, angle brackets, percent, control characters below 0x20 and the
     * U+2028/U+2029 separators into backslash-u hex escapes, keeping the message inside its
     * quotes. A null message is appended as null.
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
    final String message;
    final BaseWebviewActivity activity;
}
