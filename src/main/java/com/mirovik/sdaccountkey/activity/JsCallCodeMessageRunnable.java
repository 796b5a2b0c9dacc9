/*
 * Calls the page function named by the activity's callbackStr with code and message as two
 * single-quoted string arguments, by loading a javascript: URL into the WebView.
 */
package com.mirovik.sdaccountkey.activity;

class JsCallCodeMessageRunnable
    implements Runnable
{

    JsCallCodeMessageRunnable(BaseWebviewActivity basewebviewactivity, String s, String s1)
    {
        activity = basewebviewactivity;
        code = s;
        message = s1;
    }

    public void run()
    {
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(activity.callbackStr).append("('").append(escapeJs(code)).append("','").append(escapeJs(message)).append("')").toString());
    }

    /**
     * Replaces backslash, both quote marks, angle brackets, percent, control characters below
     * 0x20, U+2028 and U+2029 with backslash-u escapes of four hex digits, so an apostrophe
     * becomes backslash-u0027 and cannot end the literal. Null returns null, which the builder
     * appends as the text null.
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

    final String code;
    final String message;
    final BaseWebviewActivity activity;
}
