/*
 * Click handler for one account row: on click it reads the account at its stored position from the
 * adapter's shared list. It then opens the consume-protection detail screen, passing that
 * account's display name, protection status and account id as extras.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;

class AccountClickListener implements View.OnClickListener {
	final int position;
	final AccountSectionAdapter adapter;
	AccountClickListener(AccountSectionAdapter a, int p) {
		this.adapter = a;
		this.position = p;
	}
	
	@Override
	public void onClick(View arg0) {
		AkApplication.getAccountStore().sendEvent("账号", "进入消费保护详情");
		
		Intent intent = new Intent(adapter.context, ConsumeProtectTotalSwitchActivity_.class);
		// The position is fixed when the row is bound, but the list is read at click time, so the
		// extras describe whichever account sits at that index when the click happens.
		intent.putExtra("account", ((ConsumeProtectInfo)(adapter.accounts.get(position))).getDisplayName());
		intent.putExtra("status", ((ConsumeProtectInfo)(adapter.accounts.get(position))).getConsumeProtectStatus());
		intent.putExtra("sndaId", ((ConsumeProtectInfo)(adapter.accounts.get(position))).getAccountId());
		adapter.context.startActivity(intent);
	}
}
