/*
 * Holds the child views of one login-log row so the adapter can rebind a recycled row without
 * repeating its findViewById lookups.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoginLogViewHolder
{
	final LoginLogAdapter adapter;
    public LoginLogViewHolder(LoginLogAdapter adapter)
    {
        this.adapter = adapter;
      
    }
      TextView timeView;
      TextView logTimeView;
      RelativeLayout timeLayout;
      RelativeLayout contentLayout;
      ImageView loginTypeIcon;
      TextView accountNameView;
      TextView appNameView;
      TextView cityView;
      TextView whiteBgView;
      
}
