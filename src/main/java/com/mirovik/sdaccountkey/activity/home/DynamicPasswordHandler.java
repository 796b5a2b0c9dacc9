/*
 * Handler bound to the dynamic password fragment that acts only on message code 6, calling
 * refreshPassword(false).
 */
package com.mirovik.sdaccountkey.activity.home;

import android.os.Handler;
import android.os.Message;

class DynamicPasswordHandler extends Handler
{
    final DynamicPasswordFragment fragment;

    DynamicPasswordHandler(DynamicPasswordFragment f)
    {
        fragment = f;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Codes 0 to 5 and any unknown code reach the default branch and return without effect.
        switch (message.what)
        {
            case 0:
            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 4: // '\004'
            case 5: // '\005'
            default:
                return;

            case 6: // '\006'
                fragment.refreshPassword(false);
                break;
        }
    }
}
