/*
 * Plain holder for one dialog button's type, label and click listener, which the code that builds
 * the dialog reads back.
 */
package com.mirovik.sdaccountkey.activity.common.dialog;

import android.view.View;

public class DialogButton
{
    /**
     * Defaults are type 1, empty text and no listener until a setter is called.
     */
    private int type = 1;

    private String text = "";

    private View.OnClickListener listener = null;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setListener(View.OnClickListener listener)
    {
        this.listener = listener;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public View.OnClickListener getListener()
    {
        return listener;
    }
}
