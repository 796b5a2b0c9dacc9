/*
 * Reports a menu pick to the function named by the listener's callbackName. The first two
 * arguments are always the fixed values '0' and 'success', followed by the escaped name and value.
 */
package com.mirovik.sdaccountkey.activity;

/**
 * js菜单点回调Runnable
 *
 */
class JsMenuCallbackRunnable
    implements Runnable
{

    JsMenuCallbackRunnable(JsMenuItemClickListener listener, String s, String s1)
    {
        owner = listener;
        name = s;
        value = s1;
    }

    public void run()
    {
        owner.activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(owner.callbackName).append("('0','success', '").append(escapeJs(name)).append("', '").append(escapeJs(value)).append("')").toString());
    }

    /**
     * Rewrites backslash, quotes, angle brackets, percent, control characters below 0x20 and
     * U+2028/U+2029 as backslash-u escapes, so a name like O'Neil arrives intact inside its
     * quotes. Null becomes the text null.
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

    final String name;
    final JsMenuItemClickListener owner;
    final String value;
}
