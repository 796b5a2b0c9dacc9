/*
 * Applies a help-content load result to the dynamic password fragment. On success it stores the
 * model and shows that model's text as the tip; on failure it shows a fixed fallback tip.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpModel;
import com.mirovik.sdaccountkey.help.HelpCallback;

import java.util.Map;

class DynamicPasswordCallback
    implements HelpCallback
{

    DynamicPasswordCallback(DynamicPasswordFragment dynamicpasswordfragment)
    {
        fragment = dynamicpasswordfragment;
    }

    @Override
    public void onHelpLoaded(int code, String s, Map map)
    {
        if (code == 0)
        {
            // Looks up key 2. If the key is absent, accountInfo becomes null and the tip text is
            // left as it was.
            fragment.accountInfo = (LoginHelpModel)map.get(Integer.valueOf(2));
            if (fragment.accountInfo != null)
            {
                fragment.tipText.setText(fragment.accountInfo.getContent().getText());
            }
        } else
        {
            fragment.tipText.setText("\u600E\u4E48\u4F7F\u7528\u52A8\u6001\u5BC6\u7801\uFF1F\r\n\u6233\u6211\uFF01\uFF01");
        }
    }

    final DynamicPasswordFragment fragment;
}
