/*
 * Handles the login result before the recharge page opens. Code 0 starts CommonNavigationActivity_
 * with the extra protocolStr set to ghome_openPage_rechargeDianquan. Code -10801005 shows a
 * two-button dialog whose confirm calls clearLoginInfoAndGotoLoginFirstActivity and finishes the
 * activity. Other codes show the message in a one-button dialog. Unlike AutoLoginCallback, nothing
 * is sent to the page.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Intent;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.quararex.woa.android.callback.AutoLoginCallBack;

class RechargeLoginCallback
    implements AutoLoginCallBack
{

    RechargeLoginCallback(BaseWebviewActivity baseoldwebviewactivity)
    {
        activity = baseoldwebviewactivity;
    }

    public void callBack(int i, String s, String s1)
    {
        if(i == 0)
        {
            Intent intent = new Intent(activity, CommonNavigationActivity_.class);
            intent.putExtra("protocolStr", "ghome_openPage_rechargeDianquan");
            activity.startActivity(intent);
        } else
        if(i == -10801005)
            activity.showSimpleContentDialog("\u63D0\u793A", "\u60A8\u7684\u767B\u5F55\u6001\u5DF2\u5931\u6548\uFF0C\u8981\u7EE7\u7EED\u4F7F\u7528\u8BE5\u529F\u80FD\uFF0C\u9700\u8981\u91CD\u65B0\u9A8C\u8BC1\u624B\u673A!", new RechargeLoginExpiredConfirmListener(this), new RechargeLoginExpiredCancelListener(this));
        else
            activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), s);
    }

    final BaseWebviewActivity activity;
}
