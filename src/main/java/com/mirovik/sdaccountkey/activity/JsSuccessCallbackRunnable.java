/*
 * Calls the function named by the activity's callbackStr with the fixed values '0' and 'success'
 * followed by the escaped result string, through a javascript: URL.
 */
package com.mirovik.sdaccountkey.activity;

class JsSuccessCallbackRunnable
    implements Runnable
{

    JsSuccessCallbackRunnable(BaseWebviewActivity baseoldwebviewactivity, String s)
    {
        activity = baseoldwebviewactivity;
        result = s;
    }

    public void run()
    {
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(activity.callbackStr).append("('0','success','").append(escapeJs(result)).append("')").toString());
    }

    /**
     * Converts backslash, quotes, angle brackets, percent, control characters below 0x20 and the
     * U+2028/U+2029 separators into backslash-u escapes of four hex digits, so the result cannot
     * end its literal early. Null passes through and is appended as null.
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

    final BaseWebviewActivity activity;
    final String result;
}
