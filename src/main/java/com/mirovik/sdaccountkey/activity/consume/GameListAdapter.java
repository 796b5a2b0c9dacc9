/*
 * Lists the games of one account. Each row has a name, a lock message and a SlipButton switch.
 * getView binds a row from a ConsumeProtectUser: status 1 shows the switch on with the allowed
 * message, and any other status shows it off with the blocked message. Each bind attaches a new
 * SwitchChangeListener, which flips the item's status and calls the add or delete method of this
 * adapter's protectManager for accountId.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectUser;
import com.mirovik.sdaccountkey.net.consumeprotect.ConsumeProtectApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import java.util.List;

public class GameListAdapter extends BaseAdapter {
	/**
	 * Package-visible together with accountId so that SwitchChangeListener can send changes for
	 * this account.
	 */
	ConsumeProtectApi protectManager;
	String accountId;
	private Context context;
	private List items = null;
	private LayoutInflater inflater = null;
	public GameListAdapter(Context c, String accountId, List list) {
		context = c;
		items = list;
		this.accountId = accountId;
		protectManager = new ConsumeProtectApi(c);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Builds a listener tied to the item the reused row shows now, not the item it showed before.
	 */
	private SlipButton.OnChangedListener createSwitchListener(final GameViewHolder viewHolder, final ConsumeProtectUser user) {
		return new SwitchChangeListener(this, user, viewHolder);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		GameViewHolder viewHolder;
		//重用convertView
		if (view == null) {//重新创建ConverView并设置缓存
		         
               viewHolder = new GameViewHolder(this);
               view = inflater.inflate(R.layout.consume_protect_game_list_item, null);
               viewHolder.nameText = (TextView) view.findViewById(R.id.tvGameName);

               viewHolder.lockText = (TextView)view.findViewById(R.id.tvGameLockText);
               
               viewHolder.switchButton = (SlipButton) view.findViewById(R.id.sbLockBtn);
               
               //将viewHolder存到convertView的tag中。
               view.setTag(viewHolder);
          }else {/*ConvertView存在，通过tag获取viewHolder*/
        	   viewHolder = (GameViewHolder) view.getTag();
          }
		
		ConsumeProtectUser info = (ConsumeProtectUser)items.get(position);
		// An empty name clears whatever text the reused row showed before.
		if (!TextUtils.isEmpty(info.getDisplayName())) {
			viewHolder.nameText.setText(info.getDisplayName());
		} else {
			viewHolder.nameText.setText("");
		}
		
		viewHolder.switchButton.setTag(viewHolder);
		viewHolder.lockText.setTag(viewHolder);
		// The listener is replaced on every bind, so a recycled row never keeps the listener of
		// its earlier item.
		viewHolder.switchButton.SetOnChangedListener(createSwitchListener(viewHolder, info));
		
		// Only status 1 counts as allowed; 0 or any other value shows the switch off. The enabled
		// flag mirrors this choice on the holder.
		if (1 == info.getConsumeProtectStatus()) {
			viewHolder.enabled = true;
			
			viewHolder.switchButton.setNowChoose(true);

			viewHolder.lockText.setText("已设置允许本游戏点券消费，快去玩吧！");
		} else {
			viewHolder.enabled = false;

			viewHolder.switchButton.setNowChoose(false);
			
			viewHolder.lockText.setText("已禁止游戏点券消费，如需点券消费请开启");
		}

		return view;
	}
}
