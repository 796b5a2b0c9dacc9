/*
 * Passes one escaped string value to the function named by the activity's callbackStr through a
 * javascript: URL. Because it touches the WebView, run() belongs on the UI thread.
 */
package com.mirovik.sdaccountkey.activity;

class JsCallValueRunnable
    implements Runnable
{

    JsCallValueRunnable(BaseWebviewActivity basewebviewactivity, String s)
    {
        activity = basewebviewactivity;
        value = s;
    }

    public void run()
    {
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(activity.callbackStr).append("('").append(escapeJs(value)).append("')").toString());
    }

    /**
     * Escapes backslash, both quotes, angle brackets, percent, control characters below 0x20,
     * U+2028 and U+2029 as backslash-u plus four hex digits. A null value yields null, which
     * appears in the page call as 'null'.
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

    final String value;
    final BaseWebviewActivity activity;
}
