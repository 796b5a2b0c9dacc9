package com.mirovik.sdaccountkey.activity.mine;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;

class RechargeClickListener implements View.OnClickListener {

    final GcoinPinnedHeaderAdapter adapter;
    final int position;

    RechargeClickListener(GcoinPinnedHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AkApplication.getAccountStore().trackEvent("点券宝", "进入充值");
        AkApplication.getAccountStore().trackEvent("点券宝", "充值");
        Intent intent = new Intent(adapter.context, CommonNavigationActivity_.class);
        intent.putExtra("protocolStr",
                "ghome_openPage_rechargeDianquan?sndaId=" + ((GcoinAccountItem) adapter.items.get(position))
                        .getAccount().getSndaId());
        adapter.context.startActivity(intent);
    }
}
