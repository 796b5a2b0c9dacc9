/*
 * Maps a list tap to a privilege entry. Because of the header, the list position minus one indexes
 * privilegeItems: position 3 picks item 2. The entry is stored as selectedItem before
 * handleItemClick, so onActivityResult can use it later.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.mirovik.sdaccountkey.model.GameEventInfo;

class PrivilegeItemClickListener implements AdapterView.OnItemClickListener
{
	final MinePrivilegeActivity activity;
	PrivilegeItemClickListener(MinePrivilegeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// position 0 is the banner header added to the list
		if (position > 0 && activity.privilegeItems.size() > 0) {
			GameEventInfo selectedItem = (GameEventInfo) activity.privilegeItems
					.get(position - 1);

			activity.selectedItem = selectedItem;
			activity.handleItemClick(selectedItem);
		}
	}
}
