/*
 * Toggles one game's consume permission when its row switch changes. It decides by the item's
 * current status, not by the check state it receives. It first updates the switch, the text and
 * the status locally, then calls the delete or add method on the adapter's protectManager with the
 * adapter's account id and the item's id.
 */
package com.mirovik.sdaccountkey.activity.consume;

import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectUser;
import com.mirovik.sdaccountkey.util.view.SlipButton;

class SwitchChangeListener implements SlipButton.OnChangedListener {
	final GameListAdapter adapter;
	final ConsumeProtectUser item;
	final GameViewHolder holder;
	SwitchChangeListener(GameListAdapter a, ConsumeProtectUser i, GameViewHolder vh) {
		this.adapter = a;
		this.item = i;
		this.holder = vh;
	}
	
	@Override
	public void OnChanged(boolean checkState) {
		if (1 == item.getConsumeProtectStatus()) {//允许消费
			holder.switchButton.setNowChoose(false);
			holder.lockText.setText("已禁止游戏点券消费，如需点券消费请开启");
			
			// The status flips before the request is sent, so a later rebind by GameListAdapter
			// already shows the new state.
			item.setConsumeProtectStatus(0);
			
			adapter.protectManager.delAccountGameId(adapter.accountId, item.getAccountId(), new ProtectOffCallback(this));
		} else {//不允许消费
			holder.switchButton.setNowChoose(true);
			holder.lockText.setText("已设置允许本游戏点券消费，快去玩吧！");
			
			item.setConsumeProtectStatus(1);
			
			adapter.protectManager.addAccountGameId(adapter.accountId, item.getAccountId(), new ProtectOnCallback(this));
		}
	}
}
