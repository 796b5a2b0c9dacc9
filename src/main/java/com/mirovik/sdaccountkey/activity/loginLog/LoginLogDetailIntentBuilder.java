/*
 * Builds the intent that opens the login-log detail screen, carrying the chosen record's position
 * as the dataIndex extra.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LoginLogDetailIntentBuilder extends ActivityIntentBuilder
{
    private android.support.v4.app.Fragment fragment;

    public LoginLogDetailIntentBuilder(Context paramContext)
    {
        super(paramContext, LoginLogDetailActivity_.class);
    }


	public LoginLogDetailIntentBuilder(Fragment fragment)
    {
        super(fragment.getActivity(), LoginLogDetailActivity_.class);
        this.fragment = fragment;
    }

    public LoginLogDetailIntentBuilder setDataIndex(int dataIndex)
    {
    	
        return (LoginLogDetailIntentBuilder)super.extra("dataIndex", dataIndex);
    }

    /**
     * When built from a fragment, the request goes through that fragment so the result is
     * delivered to its onActivityResult rather than the host activity's; otherwise the base
     * builder starts it.
     */
    @Override
    public void startForResult(int paramInt)
    {
        if (this.fragment != null)
        {
            this.fragment.startActivityForResult(this.intent, paramInt);
            return;
        }
        super.startForResult(paramInt);
    }
  
}
