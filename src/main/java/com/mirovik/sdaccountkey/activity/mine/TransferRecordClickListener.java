/*
 * Click handler for the transfer-record entry. It logs one analytics event and starts the common
 * HTML container with app id 293, account type 2 and the record page as its plugin URL.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;

class TransferRecordClickListener implements View.OnClickListener {

    final GcoinPinnedHeaderAdapter adapter;

    TransferRecordClickListener(GcoinPinnedHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AkApplication.getAccountStore().sendEvent("点券宝", "进入明细");
        // Unlike the recharge and transfer actions, no sndaId is passed, so every row opens the
        // same page.
        CommonHtmlContainerActivity_.builder(adapter.context).setAppId(293).setAccountType(2).setPluginUrl(
                "http://wallet.example/enter.aspx?target=/transfer/record.aspx").setPluginName("明细").start();
    }
}
