/*
 * Click handler for a row's recharge action. It records two analytics events, then opens the
 * common navigation activity on a bridge page that carries the sndaId of the item at the bound
 * position.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;

class RechargeClickListener implements View.OnClickListener {

    final GcoinPinnedHeaderAdapter adapter;
    /**
     * Index into adapter.items, captured when the listener is created. The item there must be a
     * GcoinItem or the cast in onClick fails.
     */
    final int position;

    RechargeClickListener(GcoinPinnedHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AkApplication.getAccountStore().sendEvent("点券宝", "进入充值");
        AkApplication.getAccountStore().sendEvent("点券宝", "充值");
        Intent intent = new Intent(adapter.context, CommonNavigationActivity_.class);
        // Example: an sndaId of 123 yields a page string ending in "?sndaId=123".
        intent.putExtra("navigationModel", new JsBridgeUrl(
                "ghome_openPage_rechargeDianquan?sndaId=" + ((GcoinItem) adapter.items.get(position))
                        .getItem().getSndaId()));
        adapter.context.startActivity(intent);
    }
}
