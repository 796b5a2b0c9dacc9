/*
 * Applies a help-content load result to the key verification fragment. On code 0, the entry keyed
 * 1 becomes helpModel and its text becomes the tip; any other code sets a fixed fallback tip.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpModel;
import com.mirovik.sdaccountkey.help.HelpCallback;

import java.util.Map;

class KeyVerificationCallback
    implements HelpCallback
{

    KeyVerificationCallback(KeyVerificationFragment keyverificationfragment)
    {
        fragment = keyverificationfragment;
    }

    @Override
    public void onHelpLoaded(int code, String s, Map map)
    {
        if (code == 0)
        {
            fragment.helpModel = (LoginHelpModel)map.get(Integer.valueOf(1));
            if (fragment.helpModel != null)
            {
                fragment.tipText.setText(fragment.helpModel.getContent().getText());
            }
        } else
        {
            fragment.tipText.setText("\u600E\u4E48\u4F7F\u7528\u4E00\u952E\u9A8C\u8BC1\uFF1F\r\n\u6233\u6211\uFF01\uFF01");
        }
        // The tip animation starts after either branch. This includes the case where key 1 was
        // missing and the tip text was left unchanged.
        fragment.startTipAnimation();
    }

    final KeyVerificationFragment fragment;
}
